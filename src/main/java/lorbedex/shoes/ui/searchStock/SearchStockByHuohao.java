/*
 * Runs the screen where the user enters an item number and searches for it. Both the keyboard
 * action and the confirm button call searchGoods with the field's text. searchGoods sends a
 * GoodsSearchRequest2 with the keyword, the user's city code, the page size and the page number as
 * strings. On success it opens SearchStockByNoActivity with only the keyword, and the returned
 * result is not passed on. Failure code E000034 logs out, closes all activities and opens login,
 * and any other failure shows the server message.
 */
package lorbedex.shoes.ui.searchStock;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class SearchStockByHuohao extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_user_name)
    TextView mUserName;
    @Bind(R.id.m_et_name)
    EditText mEtName;
    @Bind(R.id.btn_sure)
    Button btnSure;
    /**
     * Neither page nor pageSize is changed in this class, so every request asks for page 1 with 10
     * items.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_stock_huohao);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mActionBar.setActionBarTitle("输货号");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchStockByHuohao.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        mEtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on any editor action, whatever its action id or key event, and searches
                // with the field's current text.
                String keyWord = mEtName.getText().toString();
                searchGoods(keyWord);
                // Returning false leaves the event unconsumed, so the field's default handling
                // still runs afterwards.
                return false;
            }
        });
    }

    private void searchGoods(String key) {
        User user = MApplication.getInstance().getCurrentUser();//设置用户信息相关参数
        // String concatenation turns the numbers into the strings the request takes, for example
        // "10" and "1".
        GoodsSearchRequest2 request = new GoodsSearchRequest2(this, key, user.getCityCode(), "" + pageSize, "" + page);
        request.setCallback(true, new HttpCallback<GoodsSearchResultBean>() {

            @Override
            public void onSuccess(GoodsSearchResultBean value) {
                // The bundle carries no PARAM_BASE_DATA, so the next screen skips filling its grid
                // from the extras and only puts the keyword into its text field.
                Bundle b = new Bundle();
                b.putString("keyWord", key);
                ActivityUtils.startActivity(SearchStockByHuohao.this, SearchStockByNoActivity.class, b, false);
            }

            @Override
            public void onFailure(String errorNo, String message) {
                // As on the other search screens, a session-expired code clears the login state
                // before the login screen opens.
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(SearchStockByHuohao.this, LoginActivity.class, null, true);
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

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        searchGoods(mEtName.getText().toString());
    }
}
