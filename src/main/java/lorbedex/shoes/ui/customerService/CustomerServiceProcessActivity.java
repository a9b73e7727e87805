/*
 * Lists the processing steps of one after-sale record. onCreate takes the record passed under
 * PARAM_BASE_DATA and closes at once if there is none. Otherwise it binds the views, sets up the
 * action bar and requests the steps with AfterSaleProcessTask using the record's service number. A
 * successful reply is shown through a ProcessAdapter on the list view.
 */
package lorbedex.shoes.ui.customerService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.ProcessAdapter;
import lorbedex.shoes.bean.CustomerProcessBean;
import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AfterSaleProcessTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.util.List;

public class CustomerServiceProcessActivity extends BaseActivity {


    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listView)
    ListView mListView;

    private CustomerServiceListItemBean serviceItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_process);
        // The null check runs before ButterKnife.bind and the request, so a missing extra never
        // reaches serviceItem.getSerNo().
        serviceItem = (CustomerServiceListItemBean) getIntent().getSerializableExtra("PARAM_BASE_DATA");
        if (serviceItem == null) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        initActionBar();
        loadProcess();

    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("处理过程");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity by finishing what sits above
        // it, and this screen finishes as well.
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerServiceProcessActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    private void loadProcess() {
        // The request is sent only when the current user has a token. Without one the list stays
        // empty and no message appears.
        if (MApplication.getInstance().getCurrentUser().getToken() != null) {
            AfterSaleProcessTask task = new AfterSaleProcessTask(CustomerServiceProcessActivity.this, serviceItem.getSerNo());
            task.setCallback(true, new HttpCallback<List<CustomerProcessBean>>() {
                @Override
                public void onSuccess(List<CustomerProcessBean> o) {
                    // Each successful reply builds a new adapter over the returned list instead of
                    // updating an existing one.
                    ProcessAdapter adapter = new ProcessAdapter(CustomerServiceProcessActivity.this, o);
                    mListView.setAdapter(adapter);
                }

                @Override
                public void onFailure(String code, String msg) {
                    // E000034 means the login was taken over or timed out, so the user is logged
                    // out, all activities are finished and login starts. Any other code just shows
                    // the server message.
                    if (code.equals("E000034")) {
                        // 账号已在别处被登录或超时
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(CustomerServiceProcessActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(msg);
                    }
                }
            });
            task.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
