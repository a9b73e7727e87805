/*
 * Shows goods search results in a two-column pull-to-refresh grid and lets the user search again
 * from this screen. The grid is first filled from the list in the extras, when one is passed,
 * together with the keyword. keyWord is state shared by the handlers: the extras, the editor
 * action and the search icon set it, and pull-down and pull-up searches reuse it. searchGoods
 * sends a SearchAllGoodsRequest and gives the results to the adapter, and onFinish ends the
 * refresh indicator. Tapping an item copies its fields into a GoodListItemBean and opens
 * SearchGoodsDetailActivity with it.
 */
package lorbedex.shoes.ui.searchStock;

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
import lorbedex.shoes.base.adapter.GoodsGirdlistAllAdapter;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsSearchAllBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.SearchAllGoodsRequest;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

/**
 * Description : 商品查询结果页面
 */

public class SearchStockByNoActivity extends BaseActivity {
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
    // 商品列表适配器
    private GoodsGirdlistAllAdapter adapter;
    // 商品编号-关键字
    private String keyWord;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_stock_by_no);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Each column's width is the screen width minus 30 dp of margins, halved; on a 1080 px
        // screen where 30 dp is 90 px, that gives (1080 - 90) / 2 = 495 px.
        adapter = new GoodsGirdlistAllAdapter(this, null, (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30)) / 2);
        mPullToRefreshGridView.setAdapter(adapter);
        // This repeats the adapter's width formula so the grid's column width matches the cell
        // width the adapter was given.
        int widthPixels = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30)) / 2;
        GridView gridView = mPullToRefreshGridView.getRefreshableView();
        // 设置行间距
        int verticalSpacing = ScreenUtils.dp2px(this, 10);
        gridView.setVerticalSpacing(verticalSpacing);
        // The two columns match the halved width above, and a different count would no longer fit
        // the screen.
        gridView.setNumColumns(2);
        gridView.setColumnWidth(widthPixels);
        mPullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own list, so it must be the same list the
                // grid is showing.
                GoodsSearchAllBean t = adapter.getItems().get(position);
                // 商品信息：productCode、productName、price[市场价]、productID、buyPrice[购买价]
                GoodListItemBean entity = new GoodListItemBean();
                entity.setProductCode(t.getPart_number());
                entity.setProductName(t.getProduct_name());
                entity.setPrice(t.getProduct_market_price());
                entity.setBuyPrice(t.getProduct_price());
                entity.setProductID(t.getProduct_id());
                Bundle b = new Bundle();
                b.putSerializable("object", entity);
                // The detail screen gets only the copied bean, not the whole search item.
                ActivityUtils.startActivityForResult(SearchStockByNoActivity.this, SearchGoodsDetailActivity.class, b, -1);
            }
        });
        mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A pull-down resets the page counter to the first page before searching with the
                // stored keyword.
                page = 1;
                searchGoods(keyWord);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // A pull-up advances the page counter before searching again with the stored
                // keyword.
                page++;
                searchGoods(keyWord);
            }
        });

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action stores the current text as keyWord before searching, so later
                // pulls repeat this search.
                keyWord = mEtContent.getText().toString();
                searchGoods(keyWord);
                return false;
            }
        });

        // The extras can be absent or partial; SearchStockByHuohao passes only the keyword, so
        // baseData is null in that case.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            // An unchecked cast: the extra is assumed to hold a list of GoodsSearchAllBean, as
            // SearchStockActivity puts it.
            List<GoodsSearchAllBean> baseData = (List<GoodsSearchAllBean>) bd.getSerializable("PARAM_BASE_DATA");
            keyWord = bd.getString("keyWord");
            // The field is filled only for a non-empty keyword, so an empty extra leaves its hint
            // or default text in place.
            if (StringUtils.isNotEmpty(keyWord)) {
                mEtContent.setText(keyWord);
            }
            if (baseData != null) {
                // The adapter is told to redraw after its items are replaced, so the passed-in
                // results appear at once.
                adapter.setItems(baseData);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void searchGoods(String key) {
        User user = MApplication.getInstance().getCurrentUser();//设置用户信息相关参数
        // Uses the same request as SearchStockActivity, with the current user's city code.
        SearchAllGoodsRequest request = new SearchAllGoodsRequest(this, key, user.getCityCode(), "", "");

        request.setCallback(true, new HttpCallback<List<GoodsSearchAllBean>>() {

            @Override
            public void onSuccess(List<GoodsSearchAllBean> value) {
                // The response list goes straight to the adapter.
                adapter.setItems(value);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh animation so the grid can take another pull.
                mPullToRefreshGridView.onRefreshComplete();
            }

            @Override
            public void onFailure(String errorNo, String message) {
                // A session-expired code clears the login state, closes every activity and opens
                // the login screen, and any other code shows the server's message.
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(SearchStockByNoActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(message);
                }
            }
        });
        request.execute();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Stores the field's current text in keyWord so later pull refreshes reuse it.
                keyWord = mEtContent.getText().toString();
                searchGoods(keyWord);
                break;
            // The back image finishes this screen, returning to whichever screen opened it.
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
