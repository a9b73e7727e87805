/*
 * Tab bar for a ViewPager: setViewPager builds one equal-width TextView tab per page and installs
 * an internal page listener. While the pager scrolls, the listener updates currentPosition and
 * currentPositionOffset, scrolls the strip, redraws, and forwards each event to an optional
 * outside listener. onDraw reads those two fields to place an underline under the current tab,
 * sliding it toward the next tab during a swipe.
 */
package lorbedex.shoes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏: 每页一个等宽标签(文字取适配器的getPageTitle), 点击切换页面, 当前页下方画指示线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Outside listener that receives every page event after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * Index of the left page in view, which is the indicator's base tab.
     */
    private int currentPosition = 0;
    /**
     * Fraction 0..1 scrolled toward the next page; 0 when a page is settled.
     */
    private float currentPositionOffset = 0f;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator thickness in px, set to 2dp in the constructor.
     */
    private int indicatorHeight;
    private int tabTextColor = 0xff333333;
    /**
     * Tab text size in sp, applied by updateTabStyles.
     */
    private int tabTextSize = 14;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets weighted tabs stretch across the strip when they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(0xfff23030);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定ViewPager(须已设置适配器)并按页数建立标签
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces the pager's single listener; outside code must register through
        // setOnPageChangeListener on the strip.
        pager.setOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Tabs are rebuilt from the adapter on each call; the adapter must already be set.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts the indicator at the pager's current page.
        currentPosition = pager.getCurrentItem();
        // New tabs get the current color and size.
        updateTabStyles();
    }

    /**
     * 页面切换事件(ViewPager的监听由标签栏占用, 外部监听经此转交)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setTextColor(int color) {
        tabTextColor = color;
        updateTabStyles();
    }

    /**
     * @param size 标签文字大小, 单位sp
     */
    public void setTextSize(int size) {
        tabTextSize = size;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(tabTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        if (tabCount == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // 滑动中时指示线在当前与下一个标签之间按偏移插值
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend between the two tabs: offset 0.25, current left 0 and next left 200
            // give left 50.
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // Tab bounds are relative to the container at x 0 of the scrolled content, so the bar
        // moves with the tabs.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly during a swipe; position is the page at the left of the view.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls the strip so the current tab's left edge is at the strip's left edge.
                smoothScrollTo(tab.getLeft(), 0);
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // Clearing the offset snaps the indicator fully under the selected tab.
            currentPositionOffset = 0f;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The strip needs no state change here and only forwards the event.
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
