/*
 * Shows the outcome of registering a member on a salesman's behalf. onCreate reads the member
 * number passed in the intent, shows it, and then asks the server for the salesman linked to that
 * number, putting the name into textName when the reply arrives. Views are bound by ButterKnife
 * only after setContentView, so any code that touches the bound fields must come after that call.
 * The back and confirm buttons close only this screen, while the right action-bar button returns
 * to MainActivity. An E000034 failure logs the user out and sends them to the login screen.
 */
package lorbedex.shoes.ui.vipRegister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.SalesmanInfoRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class VipRegisterSuccessActivity extends BaseActivity {
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.succeed_layout)
    LinearLayout succeedLayout;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.content_layout)
    ScrollView contentLayout;

    /**
     * This is null when the starting intent carried no PARAM_BASE_DATA extra; it is then shown as
     * empty text and still passed to the request.
     */
    private String memberNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The number is read before the layout exists because it is only stored here and is
        // displayed later.
        memberNumber = getIntent().getStringExtra("PARAM_BASE_DATA");
        setContentView(R.layout.activity_vip_register_success);
        // Every bound field is null until this call, so nothing above it may use a view.
        ButterKnife.bind(this);
        commonActionBar.setActionBarTitle("会员代注册");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VipRegisterSuccessActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished and it is brought back to the front instead of being stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        textNumber.setText(memberNumber);
        // This is called last so that textName is already bound when the success callback writes
        // to it.
        loadSalesUser();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        finish();
    }


    private void loadSalesUser() {
        SalesmanInfoRequest task = new SalesmanInfoRequest(this, memberNumber);
        task.setCallback(false, new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                // Only the salesman name is taken from the returned User; the member number on
                // screen comes from the intent.
                textName.setText(data.getSalesName());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // E000034: session was logged in elsewhere or timed out
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    // The session is cleared and the open screens are closed before LoginActivity
                    // is started, so the user lands on login with no stale session behind it.
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipRegisterSuccessActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }

            }
        });
        task.execute();
    }

}
