/*
 * Shows a pull-to-refresh, paged list of price-change entries under an action bar whose left
 * button closes the screen and whose right button returns to MainActivity. Views are bound right
 * after the layout is set, and initXListView then sets up paging, the empty view, an adapter with
 * no data and the row click handler. Tapping a row sends its SalesPromotionBean to
 * ValenceDetailActivity.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.adapter.ValenceListAdapter;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class ValenceListActivity extends BaseActivity implements XListView.XListViewListener {
    @Bind(R.id.common_action_bar)
    CommonActionBar actionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;
    /**
     * page is 1-based; pageSize 10 is handed to the list view as its expected page length.
     */
    private int page = 1;
    private int pageSize = 10;
    private ValenceListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bease_list);
        ButterKnife.bind(this);
        actionBar.setActionBarTitle("变价信息");
        actionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(ValenceListActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        });
        initXListView();
    }

    private void initXListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setAutoLoadMoreEnable(true);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);
        // Adding the empty view to the list's parent puts it in the layout, so setEmptyView can
        // show it while the adapter has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);
        ((ViewGroup) xlistview.getParent()).addView(emptyView);
        xlistview.setEmptyView(emptyView);
        adapter = new ValenceListAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is lowered by one before the adapter is read, for example
                // position 1 reads item 0.
                SalesPromotionBean sale = adapter.getItemAt(position - 1);
                Bundle bundle = new Bundle();
                // The row's bean travels in the bundle together with a search flag set to true,
                // and the detail screen is opened with request code -1.
                bundle.putSerializable("PARAM_ENTER_GOODLES_DETAIL", sale);
                bundle.putBoolean("search", true);
                ActivityUtils.startActivityForResult(ValenceListActivity.this, ValenceDetailActivity.class,
                        bundle, -1);
            }
        });

    }

    /**
     * Pull-to-refresh and load-more here only move the page counter: refresh resets it to 1 and
     * load-more advances it by one.
     */
    @Override
    public void onRefresh() {
        page = 1;
    }

    @Override
    public void onLoadMore() {
        page++;
    }
}
