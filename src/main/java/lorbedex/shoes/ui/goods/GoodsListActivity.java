/*
 * Shows a two-column, pull-to-refresh grid of goods, either for a category id taken from the
 * launching intent or for a typed keyword, and lets the user sort, filter and page through the
 * results. Every reload goes through loadGoods or searchGoods. Both read the shared state fields
 * (sort key, page number, price range and attribute filters) and send them as one request, and
 * their callbacks either replace or append the adapter's items. The sort tabs, the search box, the
 * pull gestures and the filter screen's result each change that state and then rerun whichever
 * request ran last, as recorded in searchMode.
 */
package lorbedex.shoes.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.GoodsGirdlistAdapter;
import lorbedex.shoes.bean.ChooseGoodsParams;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsAttr;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.SerializableMap;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GoodsListRequest;
import lorbedex.shoes.http.request.GoodsSearchRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.DataLoadingLayout;
import lorbedex.shoes.widget.xlistview.XListRefreshType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品列表界面
 */
public class GoodsListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;           //返回
    @Bind(R.id.m_et_content)
    EditText mEtContent;        //搜索内容
    @Bind(R.id.iv_search)
    ImageView ivSearch;         //搜索查询
    @Bind(R.id.img_btn_right)
    ImageView imgBtnRight;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;    //搜索框
    @Bind(R.id.m_view_line)
    View mViewLine;             //线
    @Bind(R.id.m_tv_recommend)
    TextView mTvRecommend;      //推荐
    @Bind(R.id.m_tv_new)
    TextView mTvNew;            //新品
    @Bind(R.id.m_tv_sales)
    TextView mTvSales;          //人气
    @Bind(R.id.m_iv_sales_up)
    ImageView mIvSalesUp;       //升序
    @Bind(R.id.m_iv_sales_down)
    ImageView mIvSalesDown;     //降序
    @Bind(R.id.rl_sales)
    LinearLayout rlSales;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;          //价格
    @Bind(R.id.m_iv_price_up)
    ImageView mIvPriceUp;       //升序
    @Bind(R.id.m_iv_price_down)
    ImageView mIvPriceDown;     //降序
    @Bind(R.id.rl_price)
    LinearLayout rlPrice;
    @Bind(R.id.m_tv_screen)
    TextView mTvScreen;         //筛选
    @Bind(R.id.m_iv_screen)
    ImageView mIvScreen;        //筛选图标
    @Bind(R.id.rl_screen)
    LinearLayout rlScreen;
    @Bind(R.id.m_lin_tool)
    LinearLayout mLinTool;      //工具栏
    @Bind(R.id.m_gridView)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;


    /**
     * The 1-based page to fetch. A pull-up raises it before the request, a failed load-more lowers
     * it again, and every other reload resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Items per page. It is sent with every request and also serves as the end-of-data test: a
     * page shorter than this turns pull-up off.
     */
    private int pageSize = 10;
    private String categoryId;
    /**
     * Sort key sent to the server. Empty means the recommended order; otherwise the tabs set it to
     * new_1, sales_0, sales_1, price_0 or price_1.
     */
    private String sortType = "";

    /**
     * Created once in initParams and only read after that; its company code, size and color go
     * into every request.
     */
    private ChooseGoodsParams chooseParams;

    /**
     * Flips on each tap of the sales tab and decides which of the two sales sort keys the tap
     * sends. The price flag below works the same way.
     */
    private boolean salesDescending = false;
    private boolean priceDescending = false;

    private GoodsGirdlistAdapter adapter;

    private String keyword;
    private String minPrice;
    private String maxPrice;
    /**
     * Maps each attribute key to its chosen values. It is set only from the filter screen's result
     * and turned into the filter expression by buildFilterParam, and it stays null until that
     * screen first returns a map.
     */
    private Map<String, Set<String>> selectedFilters;
    /**
     * True after searchGoods runs and false after loadGoods runs, so every later reload repeats
     * the last kind of request.
     */
    private boolean searchMode;
   /**
    * The attribute list from the last successful response, handed to the filter screen so it can
    * offer choices.
    */
   private  List<GoodsAttr> productAttrs;
    private String categoryName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams only reads the intent, so it can run before the layout is set.
        // ButterKnife.bind must come after setContentView and before initViews, because initViews
        // uses the bound fields.
        initParams();
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initParams() {
        chooseParams = new ChooseGoodsParams();
        // The category to list on first load. A missing extra leaves it null, and that null is
        // passed on to the request unchanged.
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("name");

    }


    private void initViews() {
        mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        // Column width in pixels is half the screen width after 30dp is taken away. For example,
        // with 30dp at 90px on a 1080px screen, (1080 - 90) / 2 = 495. The same value is computed
        // again below for the grid itself.
        adapter = new GoodsGirdlistAdapter(this, null, (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30.0F)) / 2);
        mPullToRefreshGridView.setAdapter(adapter);

        int px;
        px = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30.0F)) / 2;
        GridView gridView = mPullToRefreshGridView.getRefreshableView();
        gridView.setVerticalSpacing(ScreenUtils.dp2px(this, 10.0F));
        // Two columns of that width, with 10dp between rows.
        gridView.setNumColumns(2);
        gridView.setColumnWidth(px);
        

        mPullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's item list directly, and the item itself goes into
                // the bundle under the key "id".
                GoodListItemBean productBean = adapter.getItems().get(position);
                // Only items whose point threshold is null or the string "0" open the detail
                // screen; with any other value the tap does nothing.
                if (productBean.getPointThreshold() == null) {
                    bundle.putSerializable("id", productBean);
                    ActivityUtils.startActivityForResult(GoodsListActivity.this, GoodsDetailActivity.class, bundle, -1);
                } else if (productBean.getPointThreshold().equals("0")) {
                    bundle.putSerializable("id", productBean);
                    ActivityUtils.startActivityForResult(GoodsListActivity.this, GoodsDetailActivity.class, bundle, -1);
                }
            }
        });


        // Both pull directions rerun the last kind of request. Pull-down first clears keyword,
        // price range and attribute filters and restarts at page 1, so in search mode it searches
        // with an empty keyword. Pull-up only moves to the next page, so its results are appended.
        mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                //清除过滤条件
                keyword = "";
                minPrice = "";
                maxPrice = "";
                if (selectedFilters != null) {
                    selectedFilters.clear();
                }
                pageNumber = 1;
                if (searchMode) {
                    searchGoods(XListRefreshType.ON_PULL_REFRESH, keyword);
                } else {
                    loadGoods(XListRefreshType.ON_PULL_REFRESH,categoryId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Raised before the request goes out; onFailure undoes this for ON_LOAD_MORE so
                // the same page is requested again next time.
                pageNumber++;
                if (searchMode) {
                    searchGoods(XListRefreshType.ON_LOAD_MORE, keyword);
                } else {
                    loadGoods(XListRefreshType.ON_LOAD_MORE,categoryId);
                }
            }
        });

        // Fires on any editor action and does the same as the search icon: it drops the price and
        // attribute filters, takes the typed text as the keyword and searches from page 1.
        // Returning false leaves the key's default handling in place.
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                minPrice="";
                maxPrice="";
                if (selectedFilters!=null){
                    selectedFilters.clear();
                }
                keyword =mEtContent.getText().toString();
                pageNumber=1;
                searchGoods(XListRefreshType.ON_PULL_REFRESH,keyword);
                return false;
            }
        });

        // Goes back to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities
        // above an existing MainActivity instance, then closes this screen.
        imgBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent=new Intent(GoodsListActivity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }
        });

        //根据分类ID加载商品
        loadGoods(XListRefreshType.ON_PULL_REFRESH, categoryId);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the clicks that the binder wires up, keyed by view id. Each sort tab sets sortType,
     * resets to page 1 and reloads in the current mode, which replaces the grid's items.
     */
    @OnClick({R.id.iv_search, R.id.rl_screen, R.id.iv_back, R.id.m_tv_recommend, R.id.m_tv_new, R.id.rl_sales, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {//返回
                finish();
            }
            break;
            case R.id.iv_search: {//搜索
                minPrice="";
                maxPrice="";
                if (selectedFilters!=null){
                    selectedFilters.clear();
                }
                keyword =mEtContent.getText().toString();
                pageNumber=1;
                searchGoods(XListRefreshType.ON_PULL_REFRESH,keyword);
                //根据关键字查询商品
            }
            break;
            case R.id.rl_screen: {//筛选
                // Opening the filter screen greys the recommend and new tabs. The current filters,
                // attributes and price range go along with it, and request code 1 is what
                // onActivityResult checks for.
                mTvRecommend.setTextColor(Color.parseColor("#4d4d4d"));
                mTvNew.setTextColor(Color.parseColor("#4d4d4d"));
                Bundle bundle = new Bundle();
                if (selectedFilters!=null){
                    SerializableMap tmpmap=new SerializableMap();
                    tmpmap.setMapObj(selectedFilters);
                    bundle.putSerializable("select_map",tmpmap);

                }
                if (productAttrs!=null){
                    bundle.putSerializable("object", (Serializable) productAttrs);
                }
                bundle.putString("min_price",minPrice);
                bundle.putString("max_price",maxPrice);
                ActivityUtils.startActivityForResult(this, GoodsChooseActivity.class,bundle,1);
            }
            break;
            case R.id.m_tv_recommend:   //推荐
                // The highlight colour marks the active tab and the other tab is greyed. An empty
                // sortType asks for the default order.
                mTvRecommend.setTextColor(Color.parseColor("#ea5362"));
                mTvNew.setTextColor(Color.parseColor("#4d4d4d"));
                sortType ="";
                pageNumber = 1;
                if (searchMode) {
                    searchGoods(XListRefreshType.ON_PULL_REFRESH, keyword);
                }else {
                    loadGoods(XListRefreshType.ON_PULL_REFRESH,categoryId);
                }
            break;
            case R.id.m_tv_new:   //新品
                mTvRecommend.setTextColor(Color.parseColor("#4d4d4d"));
                mTvNew.setTextColor(Color.parseColor("#ea5362"));
                sortType ="new_1";
                pageNumber = 1;
                if (searchMode) {
                    searchGoods(XListRefreshType.ON_PULL_REFRESH, keyword);
                }else {
                    loadGoods(XListRefreshType.ON_PULL_REFRESH,categoryId);
                }
            break;
            case R.id.rl_sales:   //人气
                mTvRecommend.setTextColor(Color.parseColor("#4d4d4d"));
                mTvNew.setTextColor(Color.parseColor("#4d4d4d"));
                // Choosing the sales sort turns both price arrows off, since only one sort applies
                // at a time.
                mIvPriceUp.setImageResource(R.drawable.icon_arrow_shang_off);
                mIvPriceDown.setImageResource(R.drawable.icon_arrow_xia_off);
                // Alternates on each tap. The first tap (flag false) lights the up arrow and sends
                // sales_0, the next lights the down arrow and sends sales_1, and so on.
                if (salesDescending) {
                    mIvSalesUp.setImageResource(R.drawable.icon_arrow_shang_off);
                    mIvSalesDown.setImageResource(R.drawable.icon_arrow_xia_on);
                    salesDescending = false;
                    sortType ="sales_1";
                } else {
                    mIvSalesUp.setImageResource(R.drawable.icon_arrow_shang_on);
                    mIvSalesDown.setImageResource(R.drawable.icon_arrow_xia_off);
                    salesDescending = true;
                    sortType ="sales_0";
                }
                pageNumber = 1;
                if (searchMode) {
                    searchGoods(XListRefreshType.ON_PULL_REFRESH, keyword);
                }else {
                    loadGoods(XListRefreshType.ON_PULL_REFRESH,categoryId);
                }
            break;
            case R.id.rl_price:   //金额
                mTvRecommend.setTextColor(Color.parseColor("#4d4d4d"));
                mTvNew.setTextColor(Color.parseColor("#4d4d4d"));
                mIvSalesUp.setImageResource(R.drawable.icon_arrow_shang_off);
                mIvSalesDown.setImageResource(R.drawable.icon_arrow_xia_off);
                // Same alternation as the sales tab: the first tap sends price_0 with the up arrow
                // lit, the next sends price_1 with the down arrow lit.
                if (priceDescending) {
                    mIvPriceUp.setImageResource(R.drawable.icon_arrow_shang_off);
                    mIvPriceDown.setImageResource(R.drawable.icon_arrow_xia_on);
                    priceDescending = false;
                    sortType = "price_1";
                } else {
                    mIvPriceUp.setImageResource(R.drawable.icon_arrow_shang_on);
                    mIvPriceDown.setImageResource(R.drawable.icon_arrow_xia_off);
                    priceDescending = true;
                    sortType = "price_0";
                }
                pageNumber = 1;
                if (searchMode) {
                    searchGoods(XListRefreshType.ON_PULL_REFRESH, keyword);
                }else {
                    loadGoods(XListRefreshType.ON_PULL_REFRESH,categoryId);
                }
            break;
        }
    }

    private void loadGoods(final XListRefreshType refreshType, String categoryId) {
        // Set before the request, so later refreshes, sorts and filter results repeat a category
        // load.
        searchMode = false;
        User user=MApplication.getInstance().getCurrentUser();
        // Built from the shared state at call time, with page size and page number sent as
        // strings. buildFilterParam runs now, so filters changed later only apply on the next
        // call.
        GoodsListRequest request = new GoodsListRequest(this, categoryId, "2",
               user.getCityCode(),sortType, buildFilterParam(),
                minPrice, maxPrice, chooseParams.getCompanyCode(),
                chooseParams.getSize(), chooseParams.getColor(),
                "" + pageSize, "" + pageNumber);
        request.setCallback(true, new HttpCallback<GoodsSearchResultBean>() {

            @Override
            public void onSuccess(GoodsSearchResultBean bean) {
                mPullToRefreshGridView.onRefreshComplete();
                // Kept for the filter screen and replaced on every success.
                productAttrs=bean.getProductAttr();
                // ON_PULL_REFRESH replaces the grid's items; any other refresh type appends the
                // new page to them.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.setItems(bean.getProduct());
                } else {
                    adapter.appendItems(bean.getProduct());
                }
                adapter.notifyDataSetChanged();
                // A short page means there is no more data. For example, with pageSize 10, a page
                // of 7 items switches to PULL_FROM_START, which disables pull-up; a full page of
                // 10 turns both directions back on.
                if (bean.getProduct().size() < pageSize) {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                mPullToRefreshGridView.onRefreshComplete();
                // This error code logs the user out, closes every activity and opens the login
                // screen. Any other failure just shows the server's message.
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsListActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(message);
                }
                // Undoes the page increment from pull-up, so the next pull-up retries that same
                // page.
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh indicator whichever way the request finished.
                mPullToRefreshGridView.onRefreshComplete();
            }


        });
        request.execute();
    }

    /**
     * 构造搜索商品过滤条件
     */
    private String buildFilterParam() {
        // Each key with values becomes an OR group in parentheses, and the groups are joined with
        // AND. For {color: [red]}, the inner loop gives "product_attribute:color-red OR ".
        // Dropping the last 3 characters and trimming leaves "product_attribute:color-red". The
        // outer text "(product_attribute:color-red) AND " then trims to end in "AND" and loses its
        // last 3 characters, leaving "(product_attribute:color-red) " with a trailing space.
        StringBuffer tempResult = new StringBuffer();
        if (selectedFilters != null) {
            for (Map.Entry<String, Set<String>> entry : selectedFilters.entrySet()) {
                String key = entry.getKey();
                Set<String> selectedValues = entry.getValue();
                StringBuffer valueEntryBuffer = new StringBuffer();
                for (String value : selectedValues) {
                    valueEntryBuffer.append("product_attribute:").append(key).append("-").append(value).append(" OR ");
                }
                String valueExpr = valueEntryBuffer.toString();
                // A key whose value set is empty adds nothing here, so it never produces an empty
                // group.
                if (StringUtils.isNotEmpty(valueExpr)) {
                    valueExpr = valueExpr.substring(0, valueExpr.length() - 3).trim();
                    tempResult.append("(").append(valueExpr).append(")").append(" AND ");
                }
            }
        }
        // With no map, or no values in it, the result is the empty string.
        String result = tempResult.toString().trim();
        if (StringUtils.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 3);
        }
        return result;
    }

    /**
     * 根据搜索条件搜索商品
     */
    private void searchGoods(final XListRefreshType refreshType, String keyword) {
        // Marks search mode before the request goes out, the same way loadGoods clears it.
        searchMode = true;
        User user=MApplication.getInstance().getCurrentUser();
        // Same parameters as loadGoods except that the keyword takes the place of the category id.
        // The callbacks below handle results, paging and errors in the same way as in loadGoods.
        GoodsSearchRequest request = new GoodsSearchRequest(this, keyword, "2",
                user.getCityCode(), sortType, buildFilterParam(), minPrice, maxPrice,
                chooseParams.getCompanyCode(), chooseParams.getSize(), chooseParams.getColor(),
                "" + pageSize, "" + pageNumber);
        request.setCallback(true, new HttpCallback<GoodsSearchResultBean>() {
            @Override
            public void onSuccess(GoodsSearchResultBean beans) {
            mPullToRefreshGridView.onRefreshComplete();
                productAttrs=beans.getProductAttr();
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.setItems(beans.getProduct());
                } else {
                    adapter.appendItems(beans.getProduct());
                }
                adapter.notifyDataSetChanged();
                if (beans.getProduct().size() < pageSize) {
                mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                mPullToRefreshGridView.onRefreshComplete();
                if (errorCode.equals("E000034")) {
                   showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsListActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(message);
                }
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mPullToRefreshGridView.onRefreshComplete();
            }
        });
        request.execute();
    }


    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the filter screen (request code 1) that come with data are used;
        // cancelling that screen leaves the state as it was.
        if (Activity.RESULT_OK==resultCode&&1==requestCode&&data!=null){
            // A returned map replaces the filters; without one, the existing filters are emptied
            // rather than kept.
            if (data.getSerializableExtra("select_map")!=null){
                SerializableMap serializableMap = (SerializableMap) data.getSerializableExtra("select_map");
                  selectedFilters = serializableMap.getMapObj();
            }else {
                if (selectedFilters!=null){
                    selectedFilters.clear();
                }
            }
            
           // The price bounds are taken exactly as returned and are null when those extras are
           // absent.
           minPrice= data.getStringExtra("min_price");
           maxPrice= data.getStringExtra("max_price");
            // Reloads from page 1 in whichever mode ran last, replacing the grid's items.
            pageNumber=1;
            if (searchMode){
                searchGoods(XListRefreshType.ON_PULL_REFRESH,keyword);
            }else {
                loadGoods(XListRefreshType.ON_PULL_REFRESH,categoryId);
            }

        }
    }
}
