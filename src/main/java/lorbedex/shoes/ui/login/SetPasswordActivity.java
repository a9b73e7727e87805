/*
 * Sets a new password for a phone number whose code was verified on GetPasswordActivity, which
 * passes the phone and code as extras. onCreate reads them and closes the screen when there are no
 * extras or the phone is empty. The submit button sends the phone, the new password and the stored
 * code in a reset request and closes the screen on success. The eye icon toggles masking of the
 * new password.
 */
package lorbedex.shoes.ui.login;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.ResetPasswordRequest;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;

public class SetPasswordActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.action_bar_line)
    View actionBarLine;

    @Bind(R.id.m_user_name)
    TextView mUserName;

    @Bind(R.id.new_password)
    EditText newPassword;

    @Bind(R.id.show_password)
    ImageView showPassword;

    @Bind(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            code = bundle.getString("code");
            // Only the phone is checked; a missing code stays null and is still sent with the
            // reset request.
            if (StringUtils.isEmpty(phone)) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Both are set only from the launching extras in onCreate and are read later by the reset
     * request.
     */
    private String phone;
    private String code;

    private boolean passwordVisible;     //密码是否可见

    @OnClick({R.id.btn_login, R.id.show_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (TextUtils.isEmpty(newPassword.getText().toString())) {
                    showToast("请输入密码");
                } else {
                    // A rapid repeat tap, as judged by isFastClick, sends nothing.
                    if (!PriceUtils.isFastClick()) {
                        resetPassword(phone, newPassword.getText().toString());
                    }
                }
                break;
            case R.id.show_password:
                // passwordVisible starts false, so the first tap reveals the text with
                // HideReturnsTransformationMethod and the next tap masks it again.
                if (passwordVisible) {
//               密码不可见
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setImageResource(R.drawable.icon_sliding_menu_followed_bar_h);
                } else {
//                    密码可见
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setImageResource(R.drawable.icon_sliding_menu_followed_bar);
                }
                passwordVisible = !passwordVisible;
                newPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = newPassword.getText();
                // An EditText's text is an Editable and therefore Spannable, so this test only
                // guards the cast.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    private void resetPassword(String phone, String password) {
        // The phone parameter shadows the field, while code is read from the field set in
        // onCreate.
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(SetPasswordActivity.this, phone, password, code);
        resetPasswordRequest.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String object) {
                showToast("密码修改成功");
                // Success closes this screen. Failure keeps it open and shows the callback's
                // message so the user can retry.
                finish();
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
        resetPasswordRequest.execute();
    }
}
