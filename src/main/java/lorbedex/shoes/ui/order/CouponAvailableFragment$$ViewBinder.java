/*
 * Connects CouponAvailableFragment to its inflated view. bind finds and casts the list, the bottom
 * bar and the total-price text by id. It also attaches a debouncing click listener to the settle
 * button that calls onViewClicked. unbind clears the three fields; the button has no field and
 * keeps its listener as long as its view exists.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.xlistview.XListView;

public class CouponAvailableFragment$$ViewBinder<T extends CouponAvailableFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.m_bottom_bar, "field 'mBottomBar'");
        target.mBottomBar = finder.castView(view, R.id.m_bottom_bar, "field 'mBottomBar'");
        view = finder.findRequiredView(source, R.id.m_tv_price_total, "field 'm_tv_price_total'");
        target.m_tv_price_total = finder.castView(view, R.id.m_tv_price_total, "field 'm_tv_price_total'");
        // The description names a method, not a field, because this view is looked up only to hang
        // the click listener on it.
        view = finder.findRequiredView(source, R.id.m_btn_jiesuan, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast
            // double tap reaches onViewClicked once.
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mXListView = null;
        target.mBottomBar = null;
        target.m_tv_price_total = null;
    }
}
