/*
 * Lets the user find goods by typing a keyword, scanning a code or browsing goods by
 * classification. onCreate inflates the layout, binds the views through ButterKnife and only then
 * runs initView, because its listeners use the bound fields. A send action or Enter in the search
 * field calls searchGoods, which sends a GoodsSearchRequest2 for the current user's city and opens
 * GoodsSearchActivity with any results found. A session error logs the user out and returns to
 * login, and clicks routed through onViewClicked start the scanner or the goods classification
 * screen.
 */
package lorbedex.shoes.ui.helpOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GoodsSearchRequest2;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.goods.GoodsClassificationActivity;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

/**
 * 代客下单
 */
public class HelpOrderActivity extends BaseActivity {
    /**
     * These are filled by ButterKnife.bind in onCreate and are null until that call.
     */
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.tv_search)
    EditText tvSearch;
    @Bind(R.id.m_img_scan)
    ImageView mImgScan;
    @Bind(R.id.m_ll_center_content)
    LinearLayout mLlCenterContent;
    @Bind(R.id.m_tv_goods)
    TextView mTvGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commonActionBar.setActionBarTitle("代客下单");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clear-top brings an existing MainActivity to the front and closes the activities above
        // it; finish() then also closes this screen.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpOrderActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                /**
                 * 判断是否是发送键或回车键
                 */
                boolean flag = false;
                // Matches either a send action or an Enter key event, and returning true consumes
                // the event in both cases so the field does not also process it.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    flag = true;
                    // A null event is treated as key-up so a send action searches once; for a
                    // hardware Enter the down event is consumed without searching and only the up
                    // event runs the search, so one press searches once rather than twice.
                    switch (keyEvent == null ? KeyEvent.ACTION_UP : keyEvent.getAction()) {
                        case KeyEvent.ACTION_UP:
                            String keyWord = tvSearch.getText().toString();
                            searchGoods(keyWord);
                            hideKeyboard();
                            break;
                        default:
                            break;
                    }

                }
                return flag;
            }
        });
    }

    /**
     * 搜索商品
     *
     * @param keyWord
     */
    private void searchGoods(final String keyWord) {
        // The logged-in user's city code is sent with the keyword, and the last two arguments are
        // passed as empty strings.
        User user = MApplication.getInstance().getCurrentUser();
        GoodsSearchRequest2 searchRequest = new GoodsSearchRequest2(this, keyWord, user.getCityCode(), "", "");
        searchRequest.setCallback(true, new HttpCallback<GoodsSearchResultBean>() {
            @Override
            public void onSuccess(GoodsSearchResultBean resultBean) {
                // Only a non-empty product list opens the results screen; a null bean, a null list
                // or zero products leaves the user here with no message.
                if (resultBean != null && resultBean.getProduct() != null && resultBean.getProduct().size() > 0) {
                    Bundle bundle = new Bundle();
                    // GoodsSearchActivity gets the whole result under PARAM_BASE_DATA and the
                    // typed text under keyWord, so it must read these same keys.
                    bundle.putSerializable("PARAM_BASE_DATA", resultBean);
                    bundle.putString("keyWord", keyWord);
                    ActivityUtils.startActivity(HelpOrderActivity.this, GoodsSearchActivity.class, bundle, false);
                }
            }

            @Override
            public void onFailure(String errorTitle, String msg) {
                // On error code E000034 the app logs out and finishes all activities tracked by
                // AppManager before starting the login screen; any other error only shows its
                // message.
                if (errorTitle.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(HelpOrderActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(msg);
                }
            }
        });
        searchRequest.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.tv_search, R.id.m_img_scan, R.id.m_tv_goods})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Every bound id shares this handler: the scan image passes scanType 3 to the capture
        // screen, the goods text opens the classification screen, and the search field's id has no
        // case, so tapping it does nothing here.
        switch (view.getId()) {
            case R.id.m_img_scan:
                bundle.putInt("scanType", 3);
                ActivityUtils.startActivity(this, CaptureActivity.class, bundle, false);
                break;
            case R.id.m_tv_goods:
                ActivityUtils.startActivity(this, GoodsClassificationActivity.class, null, false);
                break;
        }
    }
}
