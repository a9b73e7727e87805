/*
 * Binds SearchStockActivity's views to its fields and sends taps on the search field, the scan
 * image and the shop entry to its onViewClicked(View), using ButterKnife's finder to look up each
 * id in the given source. findRequiredView throws when an id is missing, so bind only works after
 * the activity's layout has been set. unbind clears the four fields but leaves the click listeners
 * on the views.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class SearchStockActivity$$ViewBinder<T extends SearchStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_scan, "field 'mImgScan' and method 'onViewClicked'");
    target.mImgScan = finder.castView(view, R.id.m_img_scan, "field 'mImgScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    target.mLlCenterContent = finder.castView(view, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    // The shop entry gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_tv_shop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commonActionBar = null;
    target.tvSearch = null;
    target.mImgScan = null;
    target.mLlCenterContent = null;
  }
}
