/*
 * Shows price-change details for the signed-in user's city as a paged list, headed by a title and
 * description taken from the first returned row. One request method builds its query from shared
 * fields (filters, sortType, productNo and page). That method runs on first list setup, on the two
 * sort toggles, on a filter result from ValenceChooseActivity, and on pull-to-refresh and
 * load-more. A separate startup request fetches the filter options that are handed to the chooser
 * screen. Failed list loads roll the page counter back, and a session error from either request
 * sends the user to login.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.ValenceDetailAdapter;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.ValenceShaiXuan;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.ProductAdjustPriceTask;
import lorbedex.shoes.http.request.SeasonYearTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

public class ValenceDetailActivity extends BaseActivity implements XListView.XListViewListener {
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.activity_content)
    TextView activityContent;
    @Bind(R.id.sales_bq_up)
    ImageView salesBqUp;
    @Bind(R.id.sales_bq_down)
    ImageView salesBqDown;
    @Bind(R.id.bq_sales)
    LinearLayout bqSales;
    @Bind(R.id.sales_gq_up)
    ImageView salesGqUp;
    @Bind(R.id.sales_gq_down)
    ImageView salesGqDown;
    @Bind(R.id.gq_sales)
    LinearLayout gqSales;
    @Bind(R.id.fenlei_sales)
    TextView fenleiSales;
    @Bind(R.id.m_iv_screen)
    ImageView mIvScreen;
    @Bind(R.id.sx_sales)
    RelativeLayout sxSales;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.sales_bq_text)
    TextView salesBqText;
    @Bind(R.id.sales_gq_text)
    TextView salesGqText;
    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;
    /**
     * page is 1-based and is sent on every request; pageSize 10 is both the request's page length
     * and the size the list view is told to expect.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filters start empty and are replaced by the chooser screen's result or cleared by
     * pull-to-refresh; productNo starts null until one of those paths sets it.
     */
    private String year = "";
    private String second = "";
    private String category = "";
    private String startDate = "";
    private String endDate = "";
    /* "0"/"1" toggled by bq_sales, "2"/"3" toggled by gq_sales */
    private String sortType = "0";
    private String productNo;
    private ValenceDetailAdapter adapter;
    private ValenceShaiXuan shaiXuan;//筛选项


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valence_detail);
        ButterKnife.bind(this);
        commonActionBar.setActionBarTitle("变价详情");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has the activities
        // above it closed, and this screen finishes itself as well.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(ValenceDetailActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        });
        // initXListView already sends the first list request, so the list request and the
        // filter-option request run side by side at startup.
        initXListView();

        loadScreenOptions();
    }

    private void initXListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setAutoLoadMoreEnable(true);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);
        // The empty view is added to the list's parent so that it exists in the layout;
        // setEmptyView then lets the list show it while the adapter has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);
        ((ViewGroup) xlistview.getParent()).addView(emptyView);
        xlistview.setEmptyView(emptyView);
        adapter = new ValenceDetailAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        loadSalesPromotions();
    }

    @OnClick({R.id.bq_sales, R.id.gq_sales, R.id.fenlei_sales, R.id.sx_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenlei_sales:
                break;
            case R.id.bq_sales:
                // Any sort other than "0", including "2" or "3" from the other toggle, switches to
                // "0" first. For example, a tap on "3" gives "0", a second tap gives "1", and a
                // third gives "0". Page is reset so the new order loads from the top.
                if (!"0".equals(sortType)) {
                    sortType = "0";
                } else {
                    sortType = "1";
                }
                page = 1;
                loadSalesPromotions();
                break;
            case R.id.gq_sales:
                if (!"2".equals(sortType)) {
                    sortType = "2";
                } else {
                    sortType = "3";
                }
                page = 1;
                loadSalesPromotions();
                break;
            case R.id.sx_sales:
                Bundle bundle = new Bundle();
                // shaiXuan stays null until the filter-option request succeeds, so a tap before
                // then passes null; request code 1 is matched in onActivityResult.
                bundle.putSerializable("PARAM_BASE_DATA", shaiXuan);
                ActivityUtils.startActivityForResult(ValenceDetailActivity.this, ValenceChooseActivity.class, bundle, 1);
                break;
        }
    }

    private void loadSalesPromotions() {
        final User user = MApplication.getInstance().getCurrentUser();
        // Without a signed-in user, no request is sent and the list is left as it is.
        if (user == null) {
            return;
        }
        // Every value is read from fields at call time, and the ints become strings by
        // concatenation, for example pageSize 10 becomes "10".
        ProductAdjustPriceTask task = new ProductAdjustPriceTask(this, user.getCityCode(), year, second, category, startDate, endDate, sortType, productNo, pageSize + "", page + "");
        task.setCallback(true, new HttpCallback<List<SalesPromotionBean>>() {
            @Override
            public void onSuccess(List<SalesPromotionBean> response) {
                // remark1 of the first row becomes the title and remark2 the content. A null or
                // empty response leaves the previous texts but still goes to setPageData.
                if (response != null && response.size() > 0) {
                    SalesPromotionBean salesPromotionBean = response.get(0);
                    activityTitle.setText(salesPromotionBean.getRemark1());
                    activityContent.setText(salesPromotionBean.getRemark2());
                }
                xlistview.setPageData(adapter, response, page);
            }

            @Override
            public void onFailure(String errorType, String errorMsg) {
                xlistview.stopRefresh();
                // Undoes onLoadMore's increment so the same page is asked for again. For example,
                // a failure on page 3 sets page back to 2, and the next load-more requests 3.
                if (page > 1) {
                    page--;
                }
                // This error type is paired with a message saying the account was logged in
                // elsewhere or timed out. The user is logged out, all activities are finished and
                // the login screen opens.
                if (errorType.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(ValenceDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMsg);
                }
            }
        });
        task.execute();
    }

    private void loadScreenOptions() {
        SeasonYearTask task = new SeasonYearTask(this);
        task.setCallback(true, new HttpCallback<ValenceShaiXuan>() {
            @Override
            public void onSuccess(ValenceShaiXuan response) {
                shaiXuan = response;
            }

            @Override
            public void onFailure(String errorType, String errorMsg) {
                xlistview.stopRefresh();
                if (errorType.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(ValenceDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMsg);
                }
            }
        });
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the filter screen launched with request code 1 are applied.
        // Bundle.getString returns null for a missing key, so an absent value sets that filter to
        // null rather than empty. Without extras, the old filters stay and the list still reloads
        // from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                year = extras.getString("yearStr");
                second = extras.getString("seconStr");
                category = extras.getString("categorStr");
                startDate = extras.getString("startDateStr");
                endDate = extras.getString("endDateStr");
                productNo = extras.getString("productNo");
            }
            page = 1;
            loadSalesPromotions();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops all filters and the chosen sort, back to their defaults, before
        // loading page 1.
        year = "";
        second = "";
        category = "";
        startDate = "";
        endDate = "";
        sortType = "0";
        productNo = "";
        page = 1;
        loadSalesPromotions();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and onFailure rolls it back if the load fails.
        page++;
        loadSalesPromotions();
    }


}
