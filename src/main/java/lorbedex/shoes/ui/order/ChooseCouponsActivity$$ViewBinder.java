/*
 * Wires ChooseCouponsActivity's three view fields to views inside the given source. bind looks up
 * each required view by resource id and casts it to the field's type, in the order action bar, tab
 * strip, pager. unbind clears the same three fields, so the target stops holding those views.
 */
package lorbedex.shoes.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.PagerSlidingTabStrip;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class ChooseCouponsActivity$$ViewBinder<T extends ChooseCouponsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id, so
        // every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabIndicator'");
        target.mTabIndicator = finder.castView(view, R.id.tab_indicator, "field 'mTabIndicator'");
        view = finder.findRequiredView(source, R.id.m_view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.m_view_pager, "field 'mViewPager'");
    }

    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.mTabIndicator = null;
        target.mViewPager = null;
    }
}
