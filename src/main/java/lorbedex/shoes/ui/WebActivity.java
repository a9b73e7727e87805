/*
 * Shows one web page in a WebView under a common action bar, and titles the bar from each loaded
 * page. Back presses and the left button step back through the page history first, and they close
 * the activity only when no history is left. The right button either opens TiChengActivity or
 * returns to the main screen.
 */
package lorbedex.shoes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.ui.user.TiChengActivity;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * 网页界面: 打开 extra "web_url"; extra "PARAM_WEB_SHOW_TC" 为 true 时右上按钮打开提成规则。
 */
public class WebActivity extends BaseActivity {

    private CommonActionBar mActionBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mActionBar = (CommonActionBar) findViewById(R.id.m_action_bar);
        webView = (WebView) findViewById(R.id.web_view);

        // Read once and captured by the listener, so the right button's action stays fixed for the
        // life of this screen.
        final boolean showTiCheng = getIntent().getBooleanExtra("PARAM_WEB_SHOW_TC", false);
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showTiCheng) {
                    startActivity(new Intent(WebActivity.this, TiChengActivity.class));
                } else {
                    // CLEAR_TOP closes every activity above an existing MainActivity in the task,
                    // and finish also closes this one, so the user lands back on the main screen.
                    Intent intent = new Intent(WebActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });

        WebSettings settings = webView.getSettings();
        // Pages that rely on scripts and DOM storage would not work with these left at their
        // defaults.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接留在本界面打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the app handled the navigation itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs for each page that reports a title, so the bar follows in-page navigation
                // too.
                mActionBar.setActionBarTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    /**
     * 网页能后退就后退, 否则关闭界面
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key lets it walk the page history instead of closing the activity at
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
