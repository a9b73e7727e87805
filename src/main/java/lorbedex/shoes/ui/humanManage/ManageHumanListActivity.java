/*
 * Shows the people of the current user's shop as a paged pull-to-refresh list, with keyword search
 * and a button to add a person. pageNo, pageSize and keyword are shared state: onRefresh,
 * onLoadMore and the search field each adjust them and then call loadData. loadData sends a
 * HumanListRequest and hands the returned users to the XListView together with the page number
 * that was asked for. The first page loads from initXListView at the end of onCreate, after the
 * views are bound.
 */
package lorbedex.shoes.ui.humanManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.HumanManageAdapter;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.HumanListRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

/**
 * 人员管理
 */
public class ManageHumanListActivity extends BaseActivity implements XListView.XListViewListener {
    @Bind(R.id.img_btn_left)
    ImageButton imgBtnLeft;
    @Bind(R.id.img_btn_right)
    ImageView imgBtnRight;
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
    @Bind(R.id.add_people)
    LinearLayout addPeople;

    /**
     * 1-based index of the last page requested; load-more increments it, while refresh or a
     * non-empty search resets it to 1.
     */
    private int pageNo = 1;// 当前页
    /**
     * Sent as a string with every request and also given to the list through setPageSize.
     */
    private int pageSize = 10;// 每页显示的数据
    /**
     * Search text sent with each request; it is null until the user searches and is set to an
     * empty string on refresh.
     */
    private String keyword;
    private HumanManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_human_list);
        ButterKnife.bind(this);
        imgBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManageHumanListActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        initXListView();
        goodsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyword is overwritten before the empty check, so an empty search does not
                // reload, but later load-more requests then carry the empty text.
                keyword = goodsSearchEt.getText().toString();
                if (StringUtils.isNotEmpty(keyword)) {
                    pageNo = 1;
                    loadData();
                }
                // Returning false leaves the editor action unconsumed, so the field's default
                // handling still runs.
                return false;
            }
        });
    }

    private void initXListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setAutoLoadMoreEnable(true);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);
        // The adapter starts with a null list; loaded users reach it through setPageData in
        // loadData's callback.
        adapter = new HumanManageAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        // Loads page 1 with a null keyword as soon as the list is set up.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Refresh drops any search filter and goes back to page 1.
        keyword="";
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before loading; onFailure rolls it back if that page fails.
        pageNo++;
        loadData();
    }

    @OnClick(R.id.add_people)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BASE_DATA", 0);
        ActivityUtils.startActivity(this, AddNewHumanActivity.class, bundle, false);
    }

    /**
     * 请求人员列表
     */
    private void loadData() {
        User user = MApplication.getInstance().getCurrentUser();
        // Without a current user no request is sent.
        if(user!=null){
            // requestPage holds the page this request asks for, since pageNo may change before the
            // callback runs.
            final int requestPage = pageNo;
            HumanListRequest request = new HumanListRequest(this, keyword, user.getShopNo(), pageSize + "", requestPage + "");
            request.setCallback(true, new HttpCallback<List<User>>() {
                @Override
                public void onSuccess(final List<User> userList) {
                    xlistview.stopRefresh();
                    xlistview.setPageData(adapter, userList, requestPage);
                }

                @Override
                public void onFailure(String errorTitle, String msg) {
                    xlistview.stopRefresh();
                    // Rolls back a failed load-more so the next one retries that page: with pageNo
                    // 2, load-more asks for page 3, and if that fails pageNo returns to 2 so the
                    // next load-more asks for 3 again. If a refresh has since reset pageNo to 1,
                    // the check fails and the reset stands.
                    if (requestPage > 1 && pageNo == requestPage) {
                        pageNo = requestPage - 1;
                    }
                    // Error code E000034 logs the user out, finishes every activity tracked by
                    // AppManager and opens login; other errors only show their message.
                    if (errorTitle.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(ManageHumanListActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(msg);
                    }
                }
            });
            request.execute();
        }

    }
}
