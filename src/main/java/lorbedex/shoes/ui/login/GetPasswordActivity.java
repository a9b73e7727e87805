/*
 * Lets a user prove ownership of a phone number before choosing a new password. Tapping the
 * check-code view requests a code, and on success a background thread counts down from 60, posting
 * each value to a main-thread Handler that shows the number on a disabled view. Tapping the button
 * checks the inputs and asks for the code to be verified; on success the phone and code go to
 * SetPasswordActivity. onDestroy stops the thread and clears pending messages, so no update lands
 * after the activity is gone.
 */
package lorbedex.shoes.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CodeGainTask;
import lorbedex.shoes.http.request.VerifyCodeTask;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;

public class GetPasswordActivity extends BaseActivity {

    @Bind(R.id.m_et_name)
    EditText mEtName;

    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;

    @Bind(R.id.btn_login)
    Button btnLogin;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.action_bar_line)
    View actionBarLine;

    @Bind(R.id.m_user_name)
    TextView mUserName;

    @Bind(R.id.get_check_code)
    TextView getCheckCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Interrupting either wakes the thread from its sleep, after which it returns, or makes
        // its loop condition fail on the next pass.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        // A null token removes every pending countdown message, since handleMessage would
        // otherwise update getCheckCode after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Seconds left. The countdown thread decrements it, and sendCode's success callback resets it
     * to 60 before each new countdown.
     */
    private int countdown = 60;

    private Thread countdownThread;

    @OnClick({R.id.btn_login, R.id.get_check_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入手机号");
                } else if (mEtName.getTag() == null && !PriceUtils.isPhoneNumber(mEtName.getText().toString())) {
                    showToast("手机号格式不正确");
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                    if (!PriceUtils.isFastClick()) {
                        verifyCode(mEtName.getTag() == null ? mEtName.getText().toString() : mEtName.getTag().toString(), mEtPwd.getText().toString());
                    }
                }
                break;
            case R.id.get_check_code:
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入手机号");
                } else {
                    // Only emptiness is checked here, and the typed text is always sent, never the
                    // tag.
                    sendCode(mEtName.getText().toString());
                }
                break;
        }
    }


    private void sendCode(String phone) {
        CodeGainTask codeGainTask = new CodeGainTask(this, phone);
        codeGainTask.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                showToast("验证码发送成功");
                countdown = 60;
                startCountdown();
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
        codeGainTask.execute();
    }


    private void startCountdown() {
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: starting from 60, the values 60 down to 0 are posted one second apart,
                // 61 messages in all. After 0 is posted the field becomes -1 and the loop ends.
                while (countdown >= 0 && !Thread.currentThread().isInterrupted()) {

                    Message message = new Message();

                    message.what = 1;

                    message.obj = countdown;

                    handler.sendMessage(message);

                    countdown--;

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt during sleep clears the interrupted flag, so returning here
                        // is what ends the thread.
                        return;
                    }
                }
            }
        });
        countdownThread.start();
    }


    /**
     * The Handler is created while the activity is constructed on the main thread, so messages are
     * handled there and can change views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                int count = (int) msg.obj;

                // Any count above 0 shows the number and keeps the view disabled. A count of 0
                // restores the send-code label and re-enables the view.
                if (count > 0) {
                    getCheckCode.setEnabled(false);
                    getCheckCode.setText(count + "");
                } else {
                    getCheckCode.setText("发送验证码");
                    getCheckCode.setEnabled(true);
                }
            }
            return true;
        }
    });


    private void verifyCode(String phone, String code) {
        VerifyCodeTask verifyCodeTask = new VerifyCodeTask(this, phone, code);
        verifyCodeTask.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                // SetPasswordActivity needs both the phone and the verified code for the reset
                // request, and it closes itself when the phone is missing.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putBoolean("isGoFromLogin", true);
                bundle.putString("code", code);
                ActivityUtils.startActivity(GetPasswordActivity.this, SetPasswordActivity.class, bundle, true);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
        verifyCodeTask.execute();
    }
}
