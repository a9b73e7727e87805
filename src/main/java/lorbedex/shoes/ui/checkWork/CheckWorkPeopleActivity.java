/*
 * Lets the user pick one person from a paged staff list of the logged-in user's shop and returns
 * that person to the caller. initListView sets up the list, an empty-state view and single
 * selection by tapping an item, then loads the first page. Refresh resets page and load-more
 * advances it; both call loadPeople, which drops users with certain status codes before showing
 * the page. The tv_right click returns the selected User with RESULT_OK, or shows a toast when
 * nothing is selected.
 */
package lorbedex.shoes.ui.checkWork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.CheckPeopleListAdapter;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.HumanListRequest;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CheckWorkPeopleActivity extends BaseActivity implements XListView.XListViewListener {
	@Bind(R.id.img_btn_left)
	ImageButton imgBtnLeft;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_right)
	TextView tvRight;
	@Bind(R.id.rl_container)
	RelativeLayout rlContainer;
	@Bind(R.id.xlistview)
	XListView xlistview;

	private CheckPeopleListAdapter adapter;
	private int page = 1;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_work_people);
		ButterKnife.bind(this);

		initListView();

		imgBtnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initListView() {
		xlistview.setHeaderDividersEnabled(false);
		xlistview.setPullRefreshEnable(true);
		xlistview.setPullLoadEnable(true);
		xlistview.setAutoLoadMoreEnable(true);
		xlistview.setAutoRefreshEnable(false);
		xlistview.setPageSize(pageSize);
		xlistview.setXListViewListener(this);
		// 设置空值
		View emptyView = LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);
		((ViewGroup) xlistview.getParent()).addView(emptyView);
		xlistview.setEmptyView(emptyView);

		adapter = new CheckPeopleListAdapter(this, null, null);
		xlistview.setAdapter(adapter);

		xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos, long arg3) {
				// The click position is reduced by one before lookup, treating it as offset by one
				// leading row. Tapping another item replaces the single selection.
				User user = adapter.getItemAt(pos-1);
				adapter.setSelectedUser(user);
				adapter.notifyDataSetChanged();
			}
		});

		loadPeople();
	}

	@Override
	public void onRefresh() {
		// Refresh always restarts from the first page.
		page = 1;
		loadPeople();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before loading, and a failed load steps it back.
		page++;
		loadPeople();
	}

	private void loadPeople() {
		User user = MApplication.getInstance().getCurrentUser();
		if (user != null) {
			// Paging values are sent as strings, with pageSize rows per request for the current
			// page.
			HumanListRequest humanListRequest = new HumanListRequest(this, "", user.getShopNo(), pageSize + "", page + "");
			humanListRequest.setCallback(true, new HttpCallback<List<User>>() {
				@Override
				public void onSuccess(List<User> list) {
					xlistview.stopRefresh();
					List<User> datas = new ArrayList<>();
					if (list != null) {
						for (User user : list) {
							// Users whose status is 1, 11, 3, 13, 14 or 18 are skipped, and all
							// others are kept. Comparing from the literal side means a null status
							// is kept rather than throwing.
							if ("1".equals(user.getStatus()) || "11".equals(user.getStatus())
									|| "3".equals(user.getStatus()) || "13".equals(user.getStatus())
									|| "14".equals(user.getStatus()) || "18".equals(user.getStatus())) {
							} else {
								datas.add(user);
							}
						}
						list = datas;
					}
					// The first page is handed over as a new ArrayList copy.
					if (page == 1 && list != null) {
						List<User> roomList = new ArrayList<>();
						roomList.addAll(list);
						list = roomList;
					}
					xlistview.setPageData(adapter, list, page);
				}

				@Override
				public void onFailure(String errorCode, String errorMessage) {
					xlistview.stopRefresh();
					// Stepping back means the next load-more asks for the same page again.
					if (page > 1) {
						page--;
					}
					// Same session-expired handling as the record list: log out, clear activities
					// and open login.
					if (errorCode.equals("E000034")) {
						showToast("账号已在别处被登录或超时");
						MApplication.getInstance().logout();
						AppManager.getInstance().finishAllActivities();
						ActivityUtils.startActivity(CheckWorkPeopleActivity.this, LoginActivity.class, null, true);
					} else {
						showToast(errorMessage);
					}
				}
			});
			humanListRequest.execute();
		} else if (page > 1) {
			page--;
		}
	}

	@OnClick(R.id.tv_right)
	public void onViewClicked() {
		// Only the item tapped last counts as selected.
		User selectedUser = adapter.getSelectedUser();
		if (selectedUser == null) {
			showToast("您还没有选择人员");
		} else {
			Bundle bundle = new Bundle();
			// CheckWorkListActivity reads the chosen User under this same key.
			bundle.putSerializable("PARAM_BASE_DATA", selectedUser);
			ActivityUtils.finishWithResult(CheckWorkPeopleActivity.this, RESULT_OK, bundle);
		}
	}
}
