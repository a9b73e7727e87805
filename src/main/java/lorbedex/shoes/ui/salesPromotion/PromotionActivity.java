/*
 * Shows a paged sales-promotion list for the current user's shop in a pull-to-refresh list.
 * Tapping a row opens a detail screen, and two header layouts open the coupon list and
 * ValenceDetailActivity. onCreate binds the views, sets up the action bar, then calls initView,
 * which configures the list and starts the first load. pageIndex is shared state: onRefresh resets
 * it to 1, onLoadMore advances it, and a failed load steps it back. One error code logs the user
 * out and returns to the login screen.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.SalesPromotionAdapter;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.request.PromotionListTask;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

public class PromotionActivity extends BaseActivity implements XListView.XListViewListener {
    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.common_action_bar)
    CommonActionBar actionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;
    @Bind(R.id.youhui_image_gw)
    ImageView youhuiImageGw;
    @Bind(R.id.youhui_message_count)
    TextView youhuiMessageCount;
    @Bind(R.id.youhui_goods_sort_item_name_tv)
    TextView youhuiGoodsSortItemNameTv;
    @Bind(R.id.youhui_first_layout)
    RelativeLayout youhuiFirstLayout;
    @Bind(R.id.youhui_layout)
    LinearLayout youhuiLayout;
    @Bind(R.id.image_gw)
    ImageView imageGw;
    @Bind(R.id.message_count)
    TextView messageCount;
    @Bind(R.id.goods_sort_item_name_tv)
    TextView goodsSortItemNameTv;
    @Bind(R.id.first_layout)
    RelativeLayout firstLayout;
    @Bind(R.id.jianjia_layout)
    LinearLayout jianjiaLayout;
    private SalesPromotionAdapter adapter;//促销列表适配器
    /**
     * A 1-based page number, sent with each request and passed to setPageData. Only refresh,
     * load-more and a failed load change it.
     */
    private int pageIndex = 1;
    /**
     * The same value goes to the list and to each request, so both use one page length.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. actionBar is first used on the next line.
        ButterKnife.bind(this);
        actionBar.setActionBarTitle("促销列表");
        actionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳到主界面
                Intent i = new Intent(PromotionActivity.this, MainActivity.class);
                // With CLEAR_TOP, activities above an existing MainActivity in the task are
                // finished instead of a new copy being stacked on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        initView();
    }

    private void initView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);//下拉刷新
        xlistview.setPullLoadEnable(true);//加载更多
        xlistview.setAutoLoadMoreEnable(true);//是否能自动加载更多
        xlistview.setAutoRefreshEnable(false);//是否能自动刷新
        xlistview.setPageSize(pageSize);//设置一页要加载的数据
        xlistview.setXListViewListener(this);
        // The adapter starts with null data. Rows arrive only through setPageData in loadData.
        adapter = new SalesPromotionAdapter(this, null);
        xlistview.setAdapter(adapter);//适配器,设置数据
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//条目点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting 1 skips the list's leading row, so a tap on position 1 reads adapter
                // item 0.
                SalesPromotionBean bean = adapter.getItemAt(position - 1);
                Bundle b = new Bundle();
                b.putSerializable("PARAM_ENTER_GOODLES_DETAIL", bean);
                b.putBoolean("search", true);
                ActivityUtils.startActivityForResult(PromotionActivity.this, PromotionDetailActivity.class, b, -1);
            }
        });
        // Auto-refresh is off, so this call is the only initial load, and it uses pageIndex 1.
        loadData();
    }

    @Override
    public void onRefresh() {//刷新
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {//加载更多
        // For example, after page 1 has loaded, a load-more requests page 2.
        pageIndex += 1;
        loadData();
    }

    /**
     * Loading happens only when a user is logged in. Without one, nothing is requested and the
     * refresh indicator is not stopped.
     */
    private void loadData() {
        User user = MApplication.getInstance().getCurrentUser();//通过全局的APP获取用户信息
        if (user != null) {
            // Size and page are sent as strings, for example "10" and "2".
            PromotionListTask promotionTask = new PromotionListTask(this, user.getShopID(), user.getShopNo(), (pageSize + ""), (pageIndex + ""));
            //传参数:门店ID,门店代码,每页条数,页码
            promotionTask.setCallback(true, new HttpCallback<List<SalesPromotionBean>>() {
                @Override
                public void onSuccess(List<SalesPromotionBean> data) {
                    xlistview.stopRefresh();
                    // pageIndex is read when the response arrives, not when the request started,
                    // so any change made in between affects this call.
                    xlistview.setPageData(adapter, data, pageIndex);
                    //成功:停止刷新,更新列表
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    xlistview.stopRefresh();//停止刷新
                    // This undoes onLoadMore's increment so the next load-more asks for the same
                    // page again. For example, if loading page 3 fails, pageIndex drops back to 2
                    // and the next load-more requests 3. Page 1 never goes below 1.
                    if (pageIndex > 1) {
                        pageIndex -= 1;
                    }
                    // This code ends the session: the user is logged out, every activity is
                    // closed, then the login screen opens. Any other error only shows the server's
                    // message.
                    if (errorCode.equals("E000034")) {//如果没有登陆
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();//退出登陆
                        AppManager.getInstance().finishAllActivities();//关闭所有的Activity
                        ActivityUtils.startActivity(PromotionActivity.this, LoginActivity.class, null, true);
                        //重新跳到登陆界面
                    } else {
                        showToast(msg);
                    }
                }
            });
            promotionTask.execute();
        }
    }

    @OnClick({R.id.youhui_layout, R.id.jianjia_layout})
    public void onViewClicked(View view) {//点击事件
        // Clicks from any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.youhui_layout://跳到优惠券列表
                ActivityUtils.startActivity(this, CouponListActivity.class, null, false);
                break;
            case R.id.jianjia_layout://跳到减价详情
                ActivityUtils.startActivity(this, ValenceDetailActivity.class, null, false);
                break;
        }
    }
}
