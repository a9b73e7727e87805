/*
 * Searches shops near the current user's stored location and lets the user either pick one shop to
 * return to the caller or tick several and relate them to the user's own shop. onCreate reads the
 * isSelectShop extra before binding views, then setupViews fixes the list's mode and runs an
 * empty-name search that fills the adapter. selectMode stays fixed for the activity's life, while
 * showAll toggles between the plain list and the checkbox list and is handed to the adapter. Both
 * network calls handle failure the same way, sending an expired session back to the login screen.
 */
package lorbedex.shoes.ui.searchStock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.AddShopAdapter;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.bean.SearchShopItemBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.SearchShopTask;
import lorbedex.shoes.http.request.ShopOptionTask;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.DataLoadingLayout;
import lorbedex.shoes.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 搜索添加门店
 */
public class AddShopActivity extends BaseActivity {


    @Bind(R.id.btn_right)
    Button btnRight;
    private AddShopAdapter adapter;
    @Bind(R.id.m_view_line)
    View mViewLine;
    @Bind(R.id.m_et_content)
    EditText mEtContent;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.xlistview)
    XListView mXListView;
    @Bind(R.id.m_ll_add_address)
    LinearLayout mLlAddAddress;
    @Bind(R.id.img_btn_left)
    ImageButton imgBtnLeft;
    @Bind(R.id.m_tv_add_shop)
    TextView mTvAddShop;

    /**
     * True while checkboxes are hidden, because the adapter receives this value as its hide-check
     * flag.
     */
    private boolean showAll = true;
    /**
     * Set only from the intent extra in onCreate and read once in setupViews.
     */
    private boolean selectMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取参数
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays in relate mode.
        if (bundle != null) {
            selectMode = bundle.getBoolean("isSelectShop", false);
        }
        setContentView(R.layout.activity_add_shop);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and setupViews needs them bound.
        ButterKnife.bind(this);
        setupViews();
    }


    private void setupViews() {
        // In select mode the toggle button and the relate row are hidden. showAll is cleared
        // before the adapter is built below, so the adapter receives false.
        if (selectMode) {
            btnRight.setVisibility(View.GONE);
            showAll = false;
            mLlAddAddress.setVisibility(View.GONE);
            mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 减去列表头的位置
                    SearchShopItemBean itemBean = adapter.getItemAt(position - 1);
                    Bundle data = new Bundle();
                    data.putSerializable("PARAM_ENTER_GOODLES_DETAIL", itemBean);
                    // Returns RESULT_OK with the chosen bean under PARAM_ENTER_GOODLES_DETAIL and
                    // finishes the screen.
                    ActivityUtils.finishWithResult(AddShopActivity.this, RESULT_OK, data);
                }
            });
        }
        imgBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with no items, and the first search fills it.
        adapter = new AddShopAdapter(AddShopActivity.this, null, showAll, handler);
        btnRight.setText("选择");
        // The flag flips only after the branch, so the branch reads the old value. Starting from
        // true, the click enters checkbox mode, showAll becomes false, and the adapter gets
        // setHideCheck(false).
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showAll) {
                    btnRight.setText("取消");
                    mTvAddShop.setText("关联所选门店");
                    mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            SearchShopItemBean item = adapter.getItemAt(position - 1);
                            if (item.isChecked()) {
                                item.setChecked(false);
                            } else {
                                item.setChecked(true);
                            }
                            // Redraws the rows so each checkbox shows the item's new checked
                            // state.
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    btnRight.setText("选择");
                    mTvAddShop.setText("关联所有门店");
                    // Removing the listener makes taps do nothing once checkbox mode is left.
                    mXListView.setOnItemClickListener(null);
                }
                showAll = !showAll;
                adapter.setHideCheck(showAll);
            }
        });
        mXListView.setAdapter(adapter);
        mXListView.setHeaderDividersEnabled(false);
        // Only pull-to-refresh is enabled. onRefresh just ends the refresh animation through
        // onLoad and does not fetch again.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                onLoad();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Any editor action, such as the keyboard's search key, searches with the trimmed text.
        // Returning false lets the default action handling continue.
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String shopName = mEtContent.getText().toString().trim();
                searchShops(shopName);
                return false;
            }
        });
        // Runs an initial search with an empty name so the list is filled when the screen opens.
        searchShops("");
    }

    /**
     * 关联多个门店
     */
    private void relateShops() {
        // Uses the logged-in user's shop number as the shop the checked shops are related to.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject object = new JSONObject();
        object.put("shopNo", user.getShopNo());
        object.put("status", "0");
        object.put("relationShopList", adapter.getCheckedShops());
        ShopOptionTask task = new ShopOptionTask(this, object);
        task.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                showToast("门店关联成功");
                // On success an event is posted so EventBus subscribers can react. This screen's
                // own list is not reloaded here.
                EventBus.getDefault().post(new MessageEvent("MESSAGE_GUANLIAN_SHOP", null));
            }

            @Override
            public void onFailure(String code, String info) {
                // For E000034 the user is logged out, every activity is finished, and the login
                // screen is opened, in that order.
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();// 清空用户
                    AppManager.getInstance().finishAllActivities();// 退出所有activity
                    ActivityUtils.startActivity(AddShopActivity.this,
                            LoginActivity.class, null, true);// 回到登录界面
                } else {
                    showToast(info);
                }
            }
        });
        task.execute();
    }


    private void onLoad() {
        mXListView.stopRefresh();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * 搜索门店
     */
    private void searchShops(String name) {
        User user = MApplication.getInstance().getCurrentUser();
        // Coordinates are sent as strings by appending "", so a longitude of 113.5 becomes
        // "113.5".
        SearchShopTask task = new SearchShopTask(this, name,
                user.getLongitude() + "", user.getLatitude() + "");
        task.setCallback(true, new HttpCallback<List<SearchShopItemBean>>() {
            @Override
            public void onSuccess(List<SearchShopItemBean> data) {
                // Each successful search replaces the adapter's items with the returned list.
                adapter.setItems(data);
            }

            @Override
            public void onFailure(String code, String info) {
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();// 清空用户
                    AppManager.getInstance().finishAllActivities();// 退出所有activity
                    ActivityUtils.startActivity(AddShopActivity.this,
                            LoginActivity.class, null, true);// 回到登录界面
                } else {
                    showToast(info);
                }
            }
        });
        task.execute();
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
     * Clicks reach this method through the listeners wired in the view binder for these same two
     * ids.
     */
    @OnClick({R.id.m_ll_add_address, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                String shopName = mEtContent.getText().toString().trim();
                searchShops(shopName);
                break;
            case R.id.m_ll_add_address:
                // Relating needs at least one checked shop. With an empty selection the user only
                // gets a toast and no request is sent.
                if (adapter.getCheckedShops().size() == 0) {
                    showToast("未选择门店");
                } else {
                    relateShops();
                }
                break;
        }
    }
}
