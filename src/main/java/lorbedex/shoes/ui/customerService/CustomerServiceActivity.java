/*
 * Shows the signed-in user's after-sales list. onCreate reads the current user from MApplication
 * before binding views, and initViews then sets up the action bar and the list and starts the
 * first load. loadServiceList sends a request with the user's shop and sales numbers and also runs
 * on each pull-to-refresh. Results replace the adapter's items, and a session error sends the user
 * back to the login screen.
 */
package lorbedex.shoes.ui.customerService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.CostomerServiceAdapter;
import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AfterSalesListTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

public class CustomerServiceActivity extends BaseActivity {
	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.xlistview)
	XListView mXListView;
	private User user;
	private CostomerServiceAdapter serviceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);
		// The user must be read before initViews, because loadServiceList, called at the end of
		// initViews, takes the shop and sales numbers from it.
		user = MApplication.getInstance().getCurrentUser();
		ButterKnife.bind(this);

		initViews();
	}

	private void initViews() {
		mActionBar.setActionBarTitle("售后");
		mActionBar.setLeftImgBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mActionBar.setRightImgBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(CustomerServiceActivity.this,
						MainActivity.class);
				// CLEAR_TOP finishes any activities stacked above an existing MainActivity so that
				// it comes back to the top; this screen then finishes itself too.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mIntent);
				finish();
			}
		});

		mXListView.setHeaderDividersEnabled(false);
		mXListView.setPullRefreshEnable(true);
		mXListView.setPullLoadEnable(false);
		mXListView.setAutoLoadMoreEnable(false);
		mXListView.setAutoRefreshEnable(false);
		mXListView.setXListViewListener(new XListView.XListViewListener() {

			@Override
			public void onRefresh() {
				loadServiceList();
			}

			@Override
			public void onLoadMore() {
			}
		});

		// The adapter starts with no items, so the list fills only when the request succeeds.
		serviceAdapter = new CostomerServiceAdapter(CustomerServiceActivity.this, null);
		mXListView.setAdapter(serviceAdapter);
		loadServiceList();
	}

	private void loadServiceList() {
		AfterSalesListTask afterSalesTask = new AfterSalesListTask(CustomerServiceActivity.this, user.getShopNo(), user.getSalesNo());
		afterSalesTask.setCallback(true, new HttpCallback<List<CustomerServiceListItemBean>>() {
			@Override
			public void onSuccess(List<CustomerServiceListItemBean> result) {
				// Refresh is stopped on both success and failure, so the pull-to-refresh header
				// does not stay in its refreshing state.
				mXListView.stopRefresh();
				serviceAdapter.setItems(result);
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				mXListView.stopRefresh();
				// 登录失效：清除登录信息并返回登录页
				if (errorNo.equals("E000034")) {
					showToast("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(CustomerServiceActivity.this,
							LoginActivity.class, null, true);
				} else {
					showToast(strMsg);
				}
			}
		});
		afterSalesTask.execute();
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
