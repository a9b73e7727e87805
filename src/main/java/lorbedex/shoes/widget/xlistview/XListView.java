/*
 * Adds a pull-down refresh header and a load-more footer to ListView; the footer loads on pull-up,
 * tap, or when scrolling stops at the bottom. Touch moves resize the header's inner content height
 * or the footer's bottom margin, and a Scroller animates them back through computeScroll.
 * startRefresh and startLoadMore set the refreshing and loading flags, each blocking the other,
 * then call the listener. The caller answers with setPageData, or stopRefresh on failure, and
 * either clears both flags. hasMore, derived from the last page's size, hides the footer and
 * blocks further loads.
 */
package lorbedex.shoes.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import lorbedex.shoes.R;
import lorbedex.shoes.base.adapter.BeanListAdapter;
import lorbedex.shoes.bean.BaseBean;

import java.util.List;

/**
 * 下拉刷新、上拉(或滑到底部自动)加载更多的ListView.
 * 刷新头部固定为第一个header, 所以条目位置比适配器下标大1.
 * 每页数据经setPageData交给列表: 第1页替换, 之后追加; 返回条数少于页大小即没有下一页.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Snap-back animation length in milliseconds for the header and footer.
     */
    private static final int SCROLL_DURATION = 400;
    /** 上拉超过此距离(dp)松开即加载更多 */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /** 手指移动距离与拉出距离之比 */
    private static final float OFFSET_RADIO = 1.8f;

    private XListViewListener listener;
    /**
     * The scroller's Y carries the current header height or footer margin.
     */
    private Scroller scroller;
    /** scroller正在收回的是头部(true)还是底部(false) */
    private boolean scrollBackHeader;
    /**
     * -1 means no gesture is tracked; onTouchEvent resets it at the end of each gesture, so the
     * next first event sets a fresh base.
     */
    private float lastY = -1;

    private View headerView;
    private View headerContent;
    private TextView headerHint;
    private View headerProgress;
    /**
     * Full header height, 60dp. A release beyond it starts a refresh, and while refreshing the
     * header rests at this height.
     */
    private int headerHeight;

    private View footerContent;
    private TextView footerHint;
    private View footerProgress;
    /**
     * 50dp in pixels, e.g. 150 on a density-3 screen.
     */
    private int loadMoreDelta;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadMoreEnable = true;
    private boolean refreshing;
    private boolean loading;
    /**
     * Starts true, so the footer shows before the first page arrives.
     */
    private boolean hasMore = true;
    /**
     * With the default of 10, a page of 9 items ends loading more.
     */
    private int pageSize = 10;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers this view for scroll-state changes, which drive the automatic load more.
        super.setOnScrollListener(this);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        loadMoreDelta = (int) (PULL_LOAD_MORE_DELTA * density);

        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.xlistview_header, this, false);
        headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint);
        headerProgress = headerView.findViewById(R.id.xlistview_header_progress);
        // A list child of height 0 is measured at its full size, so the shown height is the inner content's.
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        // The header starts collapsed.
        setHeaderVisibleHeight(0);
        // Added first, with no data and not selectable, so it is list position 0; onTouchEvent
        // tests that position with getFirstVisiblePosition.
        addHeaderView(headerView, null, false);

        View footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint);
        footerProgress = footerView.findViewById(R.id.xlistview_footer_progress);
        // Tapping the footer is the third way to load more, with the same guards.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // As the last child, the footer is position getCount()-1, which the pull and automatic
        // loads test.
        addFooterView(footerView, null, false);
        updateFooter();
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    /**
     * 滑动停在底部时自动加载下一页
     */
    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMoreEnable = enable;
    }

    /**
     * 为true时列表显示后自动开始一次刷新
     */
    public void setAutoRefreshEnable(boolean enable) {
        if (enable) {
            // Posted, so the refresh runs after this call returns rather than during setup;
            // passing false does nothing.
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 交付一页数据: 第1页替换适配器数据, 之后的页追加; 少于页大小时不再加载更多. 同时结束刷新/加载状态.
     */
    public void setPageData(BeanListAdapter<?> adapter, List<? extends BaseBean> list, int pageNo) {
        // Clears refreshing and loading first, so the next pull or load can start.
        stopRefresh();
        if (pageNo <= 1) {
            adapter.setItems(list);
        } else {
            adapter.appendItems(list);
        }
        // A null list or a short page ends paging. With pageSize 10, a page of 10 items keeps
        // hasMore and a page of 7 clears it.
        hasMore = list != null && list.size() >= pageSize;
        updateFooter();
    }

    /**
     * 结束下拉刷新和加载更多
     */
    public void stopRefresh() {
        // The header is reset only if a refresh was running. Because refreshing is already false,
        // resetHeaderHeight animates the header to 0.
        if (refreshing) {
            refreshing = false;
            headerProgress.setVisibility(GONE);
            headerHint.setText("下拉刷新");
            resetHeaderHeight();
        }
        loading = false;
        updateFooter();
    }

    private void startRefresh() {
        // Refresh and load more are exclusive; a second start while either runs is ignored.
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        headerProgress.setVisibility(VISIBLE);
        headerHint.setText("正在刷新...");
        // Opens the header to full height even when the refresh was started from code rather than
        // a pull.
        setHeaderVisibleHeight(headerHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Every load path goes through these guards: load more enabled, more pages left, and
        // nothing already running.
        if (!pullLoadEnable || !hasMore || refreshing || loading) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void updateFooter() {
        // Only the inner content is hidden; the footer view stays in the list as its last
        // position.
        footerContent.setVisibility(pullLoadEnable && hasMore ? VISIBLE : GONE);
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        footerHint.setText(loading ? "正在加载..." : "查看更多");
    }

    private int getHeaderVisibleHeight() {
        // The inner content's layout height, not the header view's, is the visible height.
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Negative heights from upward moves clamp to 0.
        lp.height = Math.max(height, 0);
        headerContent.setLayoutParams(lp);
    }

    /**
     * The bottom margin of the footer content is the pull-up distance; the cast assumes that
     * content sits in a LinearLayout.
     */
    private int getFooterMargin() {
        return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        lp.bottomMargin = Math.max(margin, 0);
        footerContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // The delta arrives already divided by OFFSET_RADIO; the int cast drops the fraction on
        // each move.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        headerHint.setText(getHeaderVisibleHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
        // Keeps the list at its top while the header grows.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // 刷新中且头部未拉出超过其高度时保持不动
        if (height == 0 || (refreshing && height <= headerHeight)) {
            return;
        }
        // While refreshing, a release beyond the full height settles at headerHeight; otherwise
        // the header collapses to 0. At 250 with headerHeight 180 during a refresh, it scrolls by
        // -70.
        int finalHeight = refreshing ? headerHeight : 0;
        scrollBackHeader = true;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterMargin(float delta) {
        setFooterMargin((int) delta + getFooterMargin());
        if (!loading) {
            footerHint.setText(getFooterMargin() > loadMoreDelta ? "松开载入更多" : "查看更多");
        }
    }

    private void resetFooterMargin() {
        int margin = getFooterMargin();
        if (margin > 0) {
            scrollBackHeader = false;
            // The footer margin always animates back to 0, whether or not a load started.
            scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives a base Y even when this view never saw the ACTION_DOWN of the gesture.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A 90-pixel drag down grows the header by 90/1.8=50 pixels.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header takes priority. It changes only while the top is showing and it is
                // already open or the finger moves down, so an upward move can shrink an open
                // header.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (pullLoadEnable && hasMore && getLastVisiblePosition() == getCount() - 1
                        && (getFooterMargin() > 0 || deltaY < 0)) {
                    // Upward moves give a negative deltaY, which is negated to grow the margin.
                    updateFooterMargin(-deltaY / OFFSET_RADIO);
                }
                break;
            // Up, cancel and any other action end the gesture. A pull past the header height
            // starts a refresh, a pull past loadMoreDelta starts a load, and both parts then
            // animate back.
            default:
                lastY = -1;
                // startRefresh runs before resetHeaderHeight, so the reset sees refreshing and
                // stops at headerHeight instead of 0.
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnable && getHeaderVisibleHeight() > headerHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (getFooterMargin() > loadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterMargin();
                }
                break;
        }
        // ListView still handles the scrolling and flinging for every event.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // On each frame, applies the Scroller's Y to the part scrollBackHeader names, and keeps
        // invalidating until the animation ends.
        if (scroller.computeScrollOffset()) {
            if (scrollBackHeader) {
                setHeaderVisibleHeight(scroller.getCurrY());
            } else {
                setFooterMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads when scrolling comes to rest with the footer position visible; startLoadMore still
        // applies its guards.
        if (scrollState == SCROLL_STATE_IDLE && autoLoadMoreEnable
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 下拉刷新与加载更多的回调
     */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
