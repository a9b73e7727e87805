/*
 * Shows a three-page swipeable introduction and then opens the login screen. onCreate binds the
 * annotated views. initPages then inflates the three pages and loads a full-size asset image into
 * each page's WebView. initViewPager puts those pages into the pager, so initPages must run first.
 * Login opens from the skip label, from a button on the third page, or from swiping again on the
 * last page. PageChangeListener tracks drag state in pageIdle and updates the three indicator
 * dots, and onDestroy detaches and destroys the WebViews.
 */
package lorbedex.shoes.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;

import java.util.ArrayList;

public class GuidanceActivity extends BaseActivity {

    /**
     * Inflated once in initPages and kept so that onDestroy can detach each page's WebView.
     */
    private RelativeLayout guidePage1;
    private RelativeLayout guidePage2;
    private RelativeLayout guidePage3;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.m_ProgressView)
    TextView mProgressView;
    private WebView webView1;
    private WebView webView2;
    private WebView webView3;
    private ViewListPagerAdapter adapter;
    private ArrayList<View> pageViews;
    // 页面指示点
    @Bind(R.id.page0)
    ImageView pointImage0;
    @Bind(R.id.page1)
    ImageView pointImage1;
    @Bind(R.id.page2)
    ImageView pointImage2;

    /**
     * False while a drag is under way and no settling has followed it. It is read when the pager
     * returns to idle, to tell a stuck drag on the last page from a swipe that changed pages.
     */
    private boolean pageIdle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guidance);
        // Must come before initPages, which sets a listener on mProgressView and would otherwise
        // find the field null.
        ButterKnife.bind(this);
        initPages();
        initViewPager();
    }

    private void initPages() {
        //设置跳过
        mProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToLogin();
            }
        });

        // 一次性初始化三个页面
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; initViewPager later hands them to the pager through pageViews.
        guidePage1 = (RelativeLayout) inflater.inflate(R.layout.view_guide1, null);
        guidePage2 = (RelativeLayout) inflater.inflate(R.layout.view_guide2, null);
        guidePage3 = (RelativeLayout) inflater.inflate(R.layout.view_guide3, null);

        webView1 = (WebView) guidePage1.findViewById(R.id.web_view);
        // A colour with zero alpha is fully transparent, so only the loaded image shows on the
        // page.
        webView1.setBackgroundColor(Color.parseColor("#00000000"));
        // Minimal HTML that stretches one asset image over the whole page with no margins.
        String data = "<html><head></head>" +
                "<body style=\"margin:0;padding:0;width:100%;height:100%;\">" +
                "<img src=\"" + "file:///android_asset/" + "bg_guide1.png" + "\"" +
                " style=\"width:100%;height:100%;\"/>" +
                "</body></html>";
        webView1.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        webView2 = (WebView) guidePage2.findViewById(R.id.web_view);
        webView2.setBackgroundColor(Color.parseColor("#00000000"));
        String data1 = "<html><head></head>" +
                "<body style=\"margin:0;padding:0;width:100%;height:100%;\">" +
                "<img src=\"" + "file:///android_asset/" + "bg_guide2.png" + "\"" +
                " style=\"width:100%;height:100%;\"/>" +
                "</body></head></html>";
        webView2.loadDataWithBaseURL(null, data1, "text/html", "utf-8", null);

        webView3 = (WebView) guidePage3.findViewById(R.id.web_view);
        webView3.setBackgroundColor(Color.parseColor("#00000000"));
        String data3 = "<html><head></head>" +
                "<body style=\"margin:0;padding:0;width:100%;height:100%;\">" +
                "<img src=\"" + "file:///android_asset/" + "bg_guide3.png" + "\"" +
                " style=\"width:100%;height:100%;\"/>" +
                "</body></html>";
        webView3.loadDataWithBaseURL(null, data3, "text/html", "utf-8", null);

        // Looked up in the third page only; tapping it opens login, the same as the skip label.
        guidePage3.findViewById(R.id.btn_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToLogin();
            }
        });
    }

    private void initViewPager() {
        // Re-reads the view that ButterKnife already bound, so both refer to the same pager.
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        pageViews = new ArrayList<View>();

        adapter = new ViewListPagerAdapter(pageViews);
        mViewpager.setAdapter(adapter);
        mViewpager.setOnPageChangeListener(new PageChangeListener());

        //每次添加进来的View都需要通过调用PagerAdapter的notifyDataSetChanged()方法来刷新列表的数据。
        pageViews.add(guidePage1);
        pageViews.add(guidePage2);
        pageViews.add(guidePage3);
        // Pages are added after setAdapter, so this call is what makes the pager re-read the
        // adapter's count after the three adds.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void navigateToLogin() {
        // Opens LoginActivity with a fade-in and fade-out transition. The skip label, the third
        // page's button and the swipe past the last page all share this one call.
        ActivityUtils.startActivityWithAnim(this, LoginActivity.class, null, -1, R.anim.fade_in, R.anim.fade_out, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each WebView is removed from its page, emptied and only then destroyed, so destroy runs
        // on a view that is no longer attached. The field is nulled afterwards.
        guidePage1.removeView(webView1);
        webView1.removeAllViews();
        webView1.destroy();
        webView1 = null;

        guidePage2.removeView(webView2);
        webView2.removeAllViews();
        webView2.destroy();
        webView2 = null;

        guidePage3.removeView(webView3);
        webView3.removeAllViews();
        webView3.destroy();
        webView3 = null;
    }

    // 指引页面更改事件监听器
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // 设置底部小点选中状态
            switch (position) {
                // Focuses the dot of the selected page and unfocuses the other two; for example,
                // position 1 focuses pointImage1 only.
                case 0:
                    pointImage0
                            .setImageResource(R.drawable.page_indicator_focused);
                    pointImage1
                            .setImageResource(R.drawable.page_indicator_unfocused);
                    pointImage2
                            .setImageResource(R.drawable.page_indicator_unfocused);
                    break;
                case 1:
                    pointImage0.setImageResource(R.drawable.page_indicator_unfocused);
                    pointImage1.setImageResource(R.drawable.page_indicator_focused);
                    pointImage2.setImageResource(R.drawable.page_indicator_unfocused);
                    break;
                case 2:
                    pointImage0.setImageResource(R.drawable.page_indicator_unfocused);
                    pointImage1.setImageResource(R.drawable.page_indicator_unfocused);
                    pointImage2.setImageResource(R.drawable.page_indicator_focused);
                    break;
                case 3:
                    pointImage0.setImageResource(R.drawable.page_indicator_unfocused);
                    pointImage1.setImageResource(R.drawable.page_indicator_unfocused);
                    pointImage2.setImageResource(R.drawable.page_indicator_unfocused);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The states follow ViewPager's constants: 0 is idle, 1 is dragging and 2 is settling.
            switch (state) {
                // Here the pager has come to idle straight after a drag, with no settling in
                // between. On the last page (count 3, item 2) that is a swipe that could not move,
                // so login opens. A swipe that lands on page 2 passes through settling first,
                // which sets pageIdle to true, so arriving there does not trigger it.
                case 0:
                    // 当前页在最后一页，再次滑动进入登录页面
                    if (mViewpager.getCurrentItem() == mViewpager.getAdapter()
                            .getCount() - 1 && !pageIdle) {
                        navigateToLogin();
                    }
                    pageIdle = true;
                    break;
                case 1:
                    pageIdle = false;
                    break;
                case 2:
                    pageIdle = true;
                    break;
            }
        }

        /**
         * Scroll offsets are not needed here; the dots change only when a page is selected.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }
}
