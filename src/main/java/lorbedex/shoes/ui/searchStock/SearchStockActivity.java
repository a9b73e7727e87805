/*
 * Runs the stock-lookup entry screen, where the user types a keyword and sends it from the
 * keyboard, or opens the scanner or the shop screen. searchGoods sends a SearchAllGoodsRequest
 * with the keyword and the current user's city code. A non-empty result list and the keyword go to
 * SearchStockByNoActivity, and an empty or null list only shows a toast. Failure code E000034 logs
 * the user out, closes every activity and opens the login screen, while any other failure shows
 * the server's message. ButterKnife must bind the views in onCreate before initViews, because the
 * listeners it sets use the bound fields.
 */
package lorbedex.shoes.ui.searchStock;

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
import lorbedex.shoes.bean.GoodsSearchAllBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.SearchAllGoodsRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import java.io.Serializable;
import java.util.List;

public class SearchStockActivity extends BaseActivity {
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.tv_search)
    EditText tvSearch;
    @Bind(R.id.m_img_scan)
    ImageView mImgScan;
    @Bind(R.id.m_ll_center_content)
    LinearLayout mLlCenterContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_stock);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        commonActionBar.setActionBarTitle("查库存");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CLEAR_TOP brings an existing MainActivity forward and removes the activities above it,
        // and finishing this screen keeps it from staying on the back stack.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchStockActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key, so both soft and hardware
                // keyboards can start a search.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // the IME send action may come without a key event
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        // A hardware Enter delivers both ACTION_DOWN and ACTION_UP, and only the
                        // up event searches, so one key press sends one request.
                        case KeyEvent.ACTION_UP:
                            String keyWord = tvSearch.getText().toString();
                            searchGoods(keyWord);
                            // 关闭软键盘
                            hideKeyboard();
                            break;
                        default:
                            break;
                    }
                    // Returning true consumes the matched event, including the ACTION_DOWN that
                    // did nothing, so the field does not also apply its default Enter handling.
                    return true;
                }
                // Other editor actions are left unconsumed so the system handles them as usual.
                return false;
            }
        });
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
     * The search field is bound here too but falls through to default, so tapping it only focuses
     * it, and searching happens through the editor action.
     */
    @OnClick({R.id.m_img_scan, R.id.m_tv_shop, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_img_scan:
                Bundle bundleScan = new Bundle();
                bundleScan.putInt("scanType", 0);
                ActivityUtils.startActivity(this, CaptureActivity.class, bundleScan, false);
                break;
            case R.id.m_tv_shop:
                ActivityUtils.startActivity(this, ShopActivity.class, null, false);
                break;
            default:
                break;
        }
    }

    private void searchGoods(final String keyWord) {
        //设置用户信息相关参数
        final User user = MApplication.getInstance().getCurrentUser();
        // The keyword goes out exactly as typed, with no trimming or empty check.
        SearchAllGoodsRequest request = new SearchAllGoodsRequest(this, keyWord, user.getCityCode(), "", "");

        request.setCallback(true, new HttpCallback<List<GoodsSearchAllBean>>() {

            @Override
            public void onSuccess(List<GoodsSearchAllBean> value) {
                if (value != null && value.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The cast assumes the list class returned by the request implements
                    // Serializable, and otherwise it throws ClassCastException before the next
                    // screen opens.
                    bundle.putSerializable("PARAM_BASE_DATA", (Serializable) value);
                    bundle.putString("keyWord", keyWord);
                    ActivityUtils.startActivity(SearchStockActivity.this, SearchStockByNoActivity.class, bundle, false);
                } else {
                    showToast("抱歉，没有找到相关商品！");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(String errorNo, String message) {
                // Order matters here: the session is cleared and all activities are closed before
                // the login screen starts, so back cannot return to a logged-out screen.
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(SearchStockActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(message);
                }
            }
        });
        request.execute();
    }
}
