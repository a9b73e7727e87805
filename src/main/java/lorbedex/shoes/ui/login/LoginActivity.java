/*
 * Signs a user in with a phone number and password and remembers the number for the next visit.
 * onCreate fills the phone field from shared preferences under the key "phone", which a successful
 * login writes back. The login button checks the fields and then sends a login request. On success
 * the returned user gets the token and phone attached, is saved through the application object,
 * and MainActivity is opened. The eye icon toggles password masking, and the forgot-password text
 * opens GetPasswordActivity.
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
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.LoginBaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.LoginRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.SharedPrefs;
import lorbedex.shoes.utils.StringUtils;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.m_et_name)
    EditText mEtName;

    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;

    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @Bind(R.id.btn_login)
    Button btnLogin;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.action_bar_line)
    View actionBarLine;

    @Bind(R.id.m_et_pwd_des)
    TextView mEtPwdDes;

    @Bind(R.id.show_password)
    ImageView showPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        String phone = SharedPrefs.getInstance().getString("phone");
        if (StringUtils.isNotEmpty(phone)) {
            mEtName.setText(phone);
        }
    }

    @OnClick({R.id.tv_forget_pwd, R.id.btn_login, R.id.show_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                ActivityUtils.startActivity(LoginActivity.this, GetPasswordActivity.class, null, false);
                break;
            case R.id.btn_login:
                // Only emptiness is checked here, with no phone format check, unlike the
                // code-verification screen.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    showToast("请输入密码");
                } else {
                    if (!PriceUtils.isFastClick()) {
                        // A non-null tag on the phone field replaces the typed text as the number
                        // sent.
                        login(mEtName.getTag() == null ? mEtName.getText().toString() : mEtName.getTag().toString(), mEtPwd.getText().toString());
                    }
                }
                break;
            case R.id.show_password:
                // passwordVisible starts false, so the first tap switches to
                // HideReturnsTransformationMethod, showing the characters, and sets the icon
                // without the _h suffix. The next tap masks them again.
                if (passwordVisible) {
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setImageResource(R.drawable.icon_sliding_menu_followed_bar_h);
                } else {
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setImageResource(R.drawable.icon_sliding_menu_followed_bar);
                }
                passwordVisible = !passwordVisible;
                mEtPwd.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mEtPwd.getText();
                // getText on an EditText returns an Editable, which is Spannable, so this check
                // only guards the cast.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    private boolean passwordVisible;     //密码是否可见

    private void login(final String phone, final String password) {
        LoginRequest loginRequest = new LoginRequest(LoginActivity.this, phone, password);
        loginRequest.setCallback(true, new HttpCallback<LoginBaseBean>() {
            @Override
            public void onSuccess(LoginBaseBean object) {
                // When the body or its sales info is null, nothing happens: no toast and no
                // navigation, so the user stays on this screen.
                if (object != null && object.getSalesInfo() != null) {
                    showToast("登录成功");
                    User user = object.getSalesInfo();
                    // The token comes from the response and the phone from the request, so both
                    // are set on the user before it is saved.
                    user.setToken(object.getToken());
                    user.setPhone(phone);
                    MApplication.getInstance().saveUser(user);
                    // onCreate reads this saved phone back to prefill the field.
                    SharedPrefs.getInstance().putString("phone", phone);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isGoFromLogin", true);
                    ActivityUtils.startActivity(LoginActivity.this, MainActivity.class, bundle, true);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // The error code E000021 gets a fixed message about the phone's clock; any other
                // code shows the callback's message.
                if (errorNo.equals("E000021")) {
                    showToast("请确认手机的时间正确");
                } else {
                    showToast(strMsg);
                }
            }
        });
        loginRequest.execute();
    }
}
