/*
 * Shows products in a two-column pull-to-refresh grid, in one of two modes chosen by whether the
 * launching intent carries a promotion. With a promotion, the search bar is hidden and the gift
 * entries for that promotion are fetched page by page, and their product ids are then resolved
 * into full product items. Without one, the action bar is hidden and items come from a keyword
 * search, optionally seeded from intent extras. The page, keyWord and promotion fields are shared
 * by the refresh listener, the editor action, the click handler and the network callbacks. An
 * event-bus message of the prize-selection type closes the screen.
 */
package lorbedex.shoes.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.GoodsGirdlistAdapter;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.SalesPromotionGiftBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GoodsSearchRequest2;
import lorbedex.shoes.http.request.ProductInfoByIdsTask;
import lorbedex.shoes.http.request.PromotionGiftRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListRefreshType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.m_et_content)
    EditText mEtContent;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.m_view_line)
    View mViewLine;
    @Bind(R.id.m_pull_gridview)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    private GoodsGirdlistAdapter adapter;
    private User user;
    private String keyWord;
    /**
     * One-based page number. It is reset to 1 on each fresh search or pull-down and raised before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Sent with each request and also compared with the returned count. A page shorter than this
     * ends paging by disabling pull-up.
     */
    private int pageSize = 10;
    /**
     * Non-null only when the intent carried the PARAM_IS_SELECT_PRIZE extra. Its presence switches
     * every loading path and item click to the gift flow.
     */
    private CartItemTotalPromotionListBean promotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        // Registered so onEventMainThread receives MessageEvents; onDestroy unregisters.
        EventBus.getDefault().register(this);
        promotion = (CartItemTotalPromotionListBean) getIntent().getSerializableExtra("PARAM_IS_SELECT_PRIZE");
        user = MApplication.getInstance().getCurrentUser();
        // Must run before the mode branch, because loadPromotionGifts and its callbacks use the
        // adapter and grid set up there.
        initViews();

        if (promotion != null) {
            mActionBar.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
            loadPromotionGifts(XListRefreshType.ON_PULL_REFRESH);

        } else {
            mActionBar.setVisibility(View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
        }
        // The title and both buttons are configured in either mode, though the action bar is only
        // visible in gift mode.
        mActionBar.setActionBarTitle("赠品列表");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(GoodsSearchActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task to the front by closing
                // the activities above it, and finish closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

    }


    private void initViews() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int horizontalPadding = ScreenUtils.dp2px(this, 50.0F);
        // Example: on a 1080 px wide screen where 50 dp is 150 px, each column is (1080 - 150) / 2
        // = 465 px.
        int imageWidth = (screenWidth - horizontalPadding) / 2;
        // The adapter starts with no items; the intent extras below may fill it.
        adapter = new GoodsGirdlistAdapter(this, null, imageWidth);
        // BOTH allows pull-down refresh and pull-up load-more. The callbacks narrow this to
        // PULL_FROM_START when a short page comes back.
        mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshGridView.setAdapter(adapter);

        GridView gdv = mPullToRefreshGridView.getRefreshableView();
        gdv.setVerticalSpacing(ScreenUtils.dp2px(this, 10.0F));
        gdv.setNumColumns(2);
        gdv.setColumnWidth(imageWidth);
        mPullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                GoodListItemBean item = adapter.getItems().get(position);
                bundle.putSerializable("id", item);

                // In gift mode the tapped item is tagged with the promotion and opened in the gift
                // detail screen.
                if (promotion != null) {//赠品列表
                    item.setCartItemPromotionBean(promotion);
                    ActivityUtils.startActivity(GoodsSearchActivity.this, GoodsPrizeDetailActivity.class, bundle, false);
                } else {
                    // Outside gift mode, only items whose point threshold is null or exactly "0"
                    // open the detail screen; any other value makes the tap do nothing.
                    if(item.getPointThreshold()==null){
                        ActivityUtils.startActivity(GoodsSearchActivity.this, GoodsDetailActivity.class, bundle, false);
                    }else if (item.getPointThreshold().equals("0")){
                        ActivityUtils.startActivity(GoodsSearchActivity.this, GoodsDetailActivity.class, bundle, false);
                    }
                }


            }
        });

        mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A pull-down clears the keyword, so the refreshed search runs with an empty
                // keyword while the text box keeps its old text.
                keyWord = "";
                page = 1;
                if (promotion != null) {
                    loadPromotionGifts(XListRefreshType.ON_PULL_REFRESH);
                } else {
                    searchGoods(XListRefreshType.ON_PULL_REFRESH, keyWord);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page moves forward before the request; each flow steps it back if that
                // request fails.
                page++;
                if (promotion != null) {
                    loadPromotionGifts(XListRefreshType.ON_LOAD_MORE);
                } else {
                    searchGoods(XListRefreshType.ON_LOAD_MORE, keyWord);
                }
            }
        });
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                keyWord = mEtContent.getText().toString();
                // Reacts to the keyboard's send action or to an Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // IME actions may arrive without a key event
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        // Only the key-up half of an Enter press searches, so one press does not
                        // start two requests. Both halves still return true, so the editor does
                        // not handle them itself.
                        case KeyEvent.ACTION_UP:
                            page = 1;
                            searchGoods(XListRefreshType.ON_PULL_REFRESH, keyWord);

                            hideKeyboard();
                            break;
                    }
                    return true;
                }

                return false;
            }
        });

        // Extras may carry an earlier search's result and keyword. They are shown without a
        // request, and keyWord then feeds later load-more calls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            GoodsSearchResultBean data = (GoodsSearchResultBean) bundle.getSerializable("PARAM_BASE_DATA");
            keyWord = bundle.getString("keyWord");

            if (StringUtils.isNotEmpty(keyWord)) {
                mEtContent.setText(keyWord);
            }

            if (data != null) {
                // page stays at 1, so the first pull-up asks for page 2.
                adapter.setItems(data.getProduct());
            }
        }
    }


    private void loadPromotionGifts(final XListRefreshType refreshType) {

        // Page size and page are sent as strings; for example, after three pull-ups the request
        // carries "10" and "4".
        PromotionGiftRequest r = new PromotionGiftRequest(this,
                promotion.getPromotionID(), promotion.getPromotionType(),
                pageSize + "", page + ""
        );

        r.setCallback(true, new HttpCallback<List<SalesPromotionGiftBean>>() {
            @Override
            public void onSuccess(List<SalesPromotionGiftBean> data) {
                // Gift entries carry only product ids. These are collected into a JSON array
                // string and resolved by loadGoods, which fills the grid. A null or empty list
                // makes no second request, so the grid keeps its current items.
                if (data != null && data.size() > 0) {
                    List<String> gIds = new ArrayList<String>();
                    for (SalesPromotionGiftBean g : data) {


                        gIds.add(g.getProductID());
                    }
                    loadGoods(refreshType, JSON.toJSONString(gIds));//获取商品详情列表
                }
                // A null list or fewer entries than pageSize means no further page, so only
                // pull-down remains. A full page of 10 re-enables pull-up.
                if (data == null || data.size() < pageSize) {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // This error code logs the user out, finishes all activities and opens the login
                // screen; any other code just shows the server's message.
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsSearchActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(msg);
                }
                // Only load-more advanced page, so only load-more is undone, leaving page on the
                // last page that loaded.
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Ends the refresh indicator for the gift request itself. When gifts lead on to
                // loadGoods, that request's callbacks end it again.
                mPullToRefreshGridView.onRefreshComplete();
            }

        });
        r.execute();
    }


    private void loadGoods(final XListRefreshType refreshType, String ids) {
        // Reads the current user afresh at request time to get the city code, rather than using
        // the field cached in onCreate.
        User user = MApplication.getInstance().getCurrentUser();
        ProductInfoByIdsTask r = new ProductInfoByIdsTask(this, ids, user.getCityCode());
        r.setCallback(true, new HttpCallback<List<GoodListItemBean>>() {
            @Override
            public void onSuccess(List<GoodListItemBean> data) {
                mPullToRefreshGridView.onRefreshComplete();

                // A pull refresh replaces the adapter's items; load-more appends to them.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.setItems(data);
                } else {
                    adapter.appendItems(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                mPullToRefreshGridView.onRefreshComplete();
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsSearchActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(msg);
                }
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    page--;
                }
            }
        });
        r.execute();
    }


    private void searchGoods(final XListRefreshType refreshType, String keyWord) {
        User user = MApplication.getInstance().getCurrentUser();
        GoodsSearchRequest2 gdsSearch2Req = new GoodsSearchRequest2(this,
                keyWord,
                user.getCityCode(), pageSize + "", page + "");
        gdsSearch2Req.setCallback(true, new HttpCallback<GoodsSearchResultBean>() {
            @Override
            public void onSuccess(GoodsSearchResultBean data) {
                mPullToRefreshGridView.onRefreshComplete();

                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.setItems(data.getProduct());
                } else {
                    adapter.appendItems(data.getProduct());
                }
                adapter.notifyDataSetChanged();
                // Example: a keyword with 7 matches returns 7 < 10, so pull-up stays off until a
                // later pull-down or search returns a full page.
                if (data.getProduct().size() < pageSize) {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                mPullToRefreshGridView.onRefreshComplete();
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsSearchActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(msg);
                }
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    page--;
                }
            }
        });

        gdsSearch2Req.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering MessageEvents to this finished activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The search icon starts a fresh search from page 1 with the box's current text. Unlike the
     * editor action, it does not hide the keyboard.
     */
    @OnClick({R.id.iv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                keyWord = mEtContent.getText().toString();
                page = 1;
                searchGoods(XListRefreshType.ON_PULL_REFRESH, keyWord);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Called on the main thread by EventBus for each MessageEvent posted while registered. The
     * MESSAGE_SELECT_PRIZE type closes this screen; other types are ignored.
     */
    public void onEventMainThread(MessageEvent event) {

        if (event != null && TextUtils.equals(event.getType(), "MESSAGE_SELECT_PRIZE")) {
            finish();
        }


    }
}
