/*
 * Shows one stock transfer: a header with its direction, shop, status, dates and totals, above a
 * paged list of its line items. onCreate reads the AllocationBean that AllocationActivity puts in
 * the extras, and finishes at once if it is absent. Otherwise it binds the views, and initListView
 * builds the header and the adapter and starts loadDetail. Refresh and load-more change pageNo and
 * call loadDetail, which asks for one page by the transfer number. Each successful response fills
 * the header again through bindHeader and passes its detail rows to the list.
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
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.AllocationDetailAdapter;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.bean.AllocationBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AllocationDetailTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

/**
 * 商品调拨详情
 */
public class AllocationDetailActivity extends BaseActivity implements XListView.XListViewListener {

    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;

    private AllocationDetailAdapter adapter;

    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * The transfer passed in by the list screen. Only its allocation number is used, for the
     * requests; the header shows the server's response instead.
     */
    private AllocationBean allocation;

    /**
     * The header text views are looked up in initListView and filled by bindHeader, so they stay
     * null until initListView has run.
     */
    private TextView typeText;//拨入拨出标志
    private TextView shopNameText;//店铺名称
    private TextView statusText;//处理状态
    private TextView applyTimeText;//申请时间
    private TextView applyQuantityText;//申请数量
    private TextView confirmText;//确认时间
    private TextView actualQuantityText;//实际数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras may return null when the activity is started without a bundle, so the transfer
        // stays null and the check below ends the screen.
        Bundle b = getIntent().getExtras();
        if (b != null)
            allocation = (AllocationBean) b.getSerializable("PARAM_ENTER_GOODLES_DETAIL");

        // Finishing before setContentView means no layout is set and no view is bound, so
        // initListView and loadDetail never run without a transfer.
        if (allocation == null) {
            finish();
        } else {
            setContentView(R.layout.activity_allocation_detail);
            ButterKnife.bind(this);

            commonActionBar.setActionBarTitle("调拨详情");
            commonActionBar.setLeftImgBtn(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            commonActionBar.setRightImgBtn( new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(AllocationDetailActivity.this,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });

            initListView();
        }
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
        ((ViewGroup)xlistview.getParent()).addView(view);
        // As on the list screen, the empty view is added to the list's parent first, because
        // setEmptyView only switches its visibility.
        xlistview.setEmptyView(view);

        //listView头部
        View headerView = LayoutInflater.from(this).inflate(R.layout.widget_allocation_detail_header, null);
        typeText = (TextView) headerView.findViewById(R.id.allocation_type);
        shopNameText = (TextView) headerView.findViewById(R.id.shop_name);
        statusText = (TextView) headerView.findViewById(R.id.shop_status);
        applyTimeText = (TextView) headerView.findViewById(R.id.shenqong_time);
        applyQuantityText = (TextView) headerView.findViewById(R.id.shenqong_shuliang);
        confirmText = (TextView) headerView.findViewById(R.id.shenqong_queren);
        actualQuantityText = (TextView) headerView.findViewById(R.id.shiji_shuliang);
        // The header is added before setAdapter, which older ListView versions require; it then
        // scrolls together with the detail rows.
        xlistview.addHeaderView(headerView);
        adapter = new AllocationDetailAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // Every row opens the same screen with an empty bundle, whichever row is tapped.
                ActivityUtils.startActivityForResult(AllocationDetailActivity.this, PromotionDetailActivity.class, b, -1);
            }
        });
        loadDetail();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads from the first page.
        pageNo = 1;
        loadDetail();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised first; onFailure lowers it again, so a retry asks for the same
        // page.
        pageNo++;
        loadDetail();
    }

    private void loadDetail() {
        User user = MApplication.getInstance().getCurrentUser();
        if (user != null){
            // The page size and page number are sent as strings together with the transfer's
            // allocation number.
            AllocationDetailTask task = new AllocationDetailTask(this, allocation.getAllocationNo(), pageSize + "", pageNo + "");
            task.setCallback(true, new HttpCallback<AllocationBean>() {

                @Override
                public void onSuccess(AllocationBean result) {
                    xlistview.stopRefresh();
                    // The header is filled again from every response, including load-more pages.
                    bindHeader(result);
                    // Only the detail list of the response is paged into the list; the transfer
                    // fields go to the header.
                    xlistview.setPageData(adapter, result.getDetails(), pageNo);
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    xlistview.stopRefresh();
                    // The page number never drops below 1; for example, a failed load of page 2
                    // returns it to 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    // E000034 ends the session: the user is logged out, all activities are closed
                    // and the login screen is opened; any other error only shows the server
                    // message.
                    if (errorNo.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(AllocationDetailActivity.this, LoginActivity.class, null, true);
                    } else
                        showToast(strMsg);
                }
            });
            task.execute();
        }
    }

    private void bindHeader(AllocationBean data) {
        // The direction is set by comparing the current user's shop number with the transfer's
        // outgoing warehouse id. If they match, the transfer is shown as outgoing (调出) with a
        // yellow badge; otherwise it is shown as incoming (调入) with a red one. loadDetail has
        // already checked that a user exists before sending the request.
        if (MApplication.getInstance().getCurrentUser().getShopNo().equals(data.getWarehouseOutID())){
            typeText.setText("调出");
            typeText.setBackgroundResource(R.drawable.bg_yellow_small);
        }else{
            typeText.setText("调入");
            typeText.setBackgroundResource(R.drawable.bg_cricle_red_small);
        }
        shopNameText.setText(data.getShopName());
        statusText.setText(data.getStatus());
        applyTimeText.setText(data.getCreateDate());
        // The totals are joined to fixed labels for requested quantity and actual quantity, so
        // each one appears as label plus number in a single text view.
        applyQuantityText.setText("申请总数量：" + data.getTranferTotalCount());
        confirmText.setText(data.getInDate());
        actualQuantityText.setText("实际总数量：" + data.getReceiveTotalCount());
    }

}
