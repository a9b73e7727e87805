/*
 * Opens a screen that asks the server for commission rules once its layout is bound, passing the
 * current user's shop and sales numbers. A successful reply leaves the screen unchanged. A failure
 * with code E000034 logs the user out, closes the tracked activities and opens login; any other
 * failure shows the server's message as a toast.
 */
package lorbedex.shoes.ui.user;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.LoginBaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CommissionRulesTask;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class TiChengActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_cheng);
        ButterKnife.bind(this);
        loadCommission();
    }

    private void loadCommission() {
        User user = MApplication.getInstance().getCurrentUser();
        CommissionRulesTask getVipCountTask = new CommissionRulesTask(this, user.getShopNo(), user.getSalesNo());
        getVipCountTask.setCallback(true, new HttpCallback<LoginBaseBean>() {
            @Override
            public void onSuccess(LoginBaseBean result) {
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Calling equals on errorCode requires it to be non-null. The order matters: the
                // session is cleared and all tracked activities are finished before the login
                // screen is started from this one.
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(TiChengActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(msg);
                }
            }
        });
        getVipCountTask.execute();
    }
}
