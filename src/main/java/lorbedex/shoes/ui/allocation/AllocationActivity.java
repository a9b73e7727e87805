/*
 * Shows a paged list of stock transfers for the current user's shop, switched between incoming and
 * outgoing transfers by two tabs. onCreate sets the layout, binds the views, wires the action bar
 * and the tabs, and then initListView configures the XListView and starts the first load. Tab
 * clicks, pull-to-refresh and load-more all change the shared allocateType and pageNo state before
 * calling loadList. loadList passes the server result to the list, or takes pageNo back one step
 * when the request fails. Tapping a row opens AllocationDetailActivity with the selected transfer.
 */
package lorbedex.shoes.ui.allocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.AllocationAdapter;
import lorbedex.shoes.bean.AllocationBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AllocationListTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

/**
 * 商品调拨主页面
 */
public class AllocationActivity extends BaseActivity implements XListView.XListViewListener {
    // 标题条
    @Bind(R.id.common_action_bar)
    CommonActionBar actionBar;
    // 调入按钮
    @Bind(R.id.allocate_in)
    TextView allocate_in;
    // 调出按钮
    @Bind(R.id.allocate_out)
    TextView allocate_out;
    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;
    // 调入或调出下面的那条线
    @Bind(R.id.underline)
    View underline;
    // 调拨信息列表
    @Bind(R.id.xlistview)
    XListView xlistview;

    // listView设配器
    private AllocationAdapter adapter;
    // 调拨信息类型tag
    private String allocateType = "in";
    // pageNo
    private int pageNo = 1;
    // pageSize
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation);
        // Must follow setContentView, because the views are looked up in the layout that has just
        // been inflated.
        ButterKnife.bind(this);

        actionBar.setActionBarTitle("商品调拨");
        actionBar.setLeftImgBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightImgBtn( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AllocationActivity.this,MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in
                // the task, so the user returns to that screen and not to a new copy of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        allocate_in.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moves the indicator line to 30 px left of the tapped tab, then starts again from
                // page 1 so rows of the other direction are not added to the old list.
                underline.setX(allocate_in.getX() - 30);
                allocateType = "in";
                pageNo = 1;
                loadList();
            }
        });

        allocate_out.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                underline.setX(allocate_out.getX() - 30);
                allocateType = "out";
                pageNo = 1;
                loadList();
            }
        });

        initListView();
    }

    private void initListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setAutoLoadMoreEnable(true);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);

        //设置空白显示
        View view = LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);
        ((ViewGroup) xlistview.getParent()).addView(view);
        xlistview.setEmptyView(view);

        adapter = new AllocationAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is one less than the clicked list position, so position 1
                // gives the first adapter item.
                AllocationBean allocation = adapter.getItemAt(position - 1);
                Bundle b = new Bundle();
                // AllocationDetailActivity reads the transfer under this same key and finishes at
                // once if it is missing.
                b.putSerializable("PARAM_ENTER_GOODLES_DETAIL", allocation);
                b.putBoolean("search", true);
                ActivityUtils.startActivityForResult(AllocationActivity.this, AllocationDetailActivity.class, b, -1);
            }
        });
        loadList();
    }

    @Override
    public void onRefresh() {
        // A refresh always loads the first page again.
        pageNo = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; onFailure lowers it again, so a retry asks
        // for the same page.
        pageNo++;
        loadList();
    }

    private void loadList() {
        // Nothing is requested when there is no current user.
        User user = MApplication.getInstance().getCurrentUser();
        if (user != null){
            AllocationListTask task = new AllocationListTask(this, user.getShopNo(), allocateType, pageSize + "", pageNo + "");
            task.setCallback(true, new HttpCallback<List<AllocationBean>>() {

                @Override
                public void onSuccess(List<AllocationBean> result) {
                    xlistview.stopRefresh();
                    // pageNo is read when the response arrives, so it is the value set by the
                    // refresh, load-more or tab click that started this request.
                    xlistview.setPageData(adapter, result, pageNo);
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    xlistview.stopRefresh();
                    // The page number is taken back only above 1, so a failed first page stays at
                    // 1; for example, a failed load of page 3 returns pageNo to 2.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    // E000034 is handled as a lost session: the user is logged out, all activities
                    // are closed and the login screen is opened; any other error only shows the
                    // server message.
                    if (errorNo.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(AllocationActivity.this, LoginActivity.class, null, true);
                    } else
                        showToast(strMsg);
                }
            });
            task.execute();
        }

    }


}
