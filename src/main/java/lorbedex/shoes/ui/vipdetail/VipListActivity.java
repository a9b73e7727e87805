/*
 * Lists the members of the current user's shop and sales number page by page, with
 * pull-to-refresh, load-more and a keyword search. onCreate binds the views, wires the title
 * buttons and the list, then sets the search listener; initList triggers the first load. Every
 * load goes through loadList, which reads the shared pageNo, pageSize and keyword fields, so
 * callers must set those first. Success hands the page to the list, while failure rolls the page
 * back and may force a re-login.
 */
package lorbedex.shoes.ui.vipdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.VipDetailAdapter;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipListItemBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.VipListTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

public class VipListActivity extends BaseActivity implements XListView.XListViewListener {

    @Bind(R.id.img_btn_left)
    ImageButton imgBtnLeft;
    @Bind(R.id.img_btn_right)
    ImageButton imgBtnRight;
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.goods_search_et)
    EditText goodsSearchEt;
    @Bind(R.id.action_bar_line)
    View actionBarLine;
    @Bind(R.id.xlistview)
    XListView xlistview;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Pages count from 1. pageNo is the page last requested and is also passed to setPageData
     * together with its result.
     */
    private int pageNo = 1;
    /**
     * This is the number of rows per request; it is also given to the list through setPageSize, so
     * both use the same value.
     */
    private int pageSize = 10;
    /**
     * This is the search text sent with each request; it is null until the user searches and is
     * reset to empty on pull-to-refresh.
     */
    private String keyword;

    private VipDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        ButterKnife.bind(this);
        imgBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipListActivity.this.finish();
            }
        });
        imgBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipListActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        initList();
        goodsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a fresh search from page 1 with the current text;
                // returning false leaves the action to default handling as well.
                keyword = goodsSearchEt.getText().toString();
                pageNo = 1;
                loadList();
                return false;
            }
        });
    }

    private void initList() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setAutoLoadMoreEnable(true);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);
        LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);

        // The adapter is created here without data; rows arrive through setPageData in loadList's
        // callback.
        adapter = new VipDetailAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
        // This runs after the listener and adapter are set, so the first page's result has an
        // adapter to land in.
        loadList();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Refresh clears any search, so it reloads the unfiltered list from page 1.
        keyword = "";
        loadList();
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request and is rolled back on failure, so the next
        // load-more asks for the same page again.
        pageNo++;
        loadList();
    }

    private void loadList() {
        User user = MApplication.getInstance().getCurrentUser();
        // Page size and number are sent as strings; for example, pageSize 10 and pageNo 3 send
        // "10" and "3".
        VipListTask task = new VipListTask(this, user.getShopNo(), user.getSalesNo(), keyword, pageSize + "", pageNo + "");
        task.setCallback(true, new HttpCallback<List<VipListItemBean>>() {
            @Override
            public void onSuccess(List<VipListItemBean> data) {
                // stopRefresh is called on both outcomes, so the refresh indicator is ended either
                // way.
                xlistview.stopRefresh();
                xlistview.setPageData(adapter, data, pageNo);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                xlistview.stopRefresh();
                // For example, load-more from page 2 sets pageNo to 3, and if that request fails
                // pageNo returns to 2. A failed page 1 stays at 1, so pageNo never drops below the
                // first page.
                if (pageNo > 1) {
                    pageNo--;
                }
                // session expired or logged in elsewhere: back to login
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipListActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(strMsg);
                }
            }
        });
        task.execute();
    }
}
