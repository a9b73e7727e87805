/*
 * Connects HelpOrderActivity's fields to its layout for ButterKnife. bind finds each of five views
 * by resource id in the source and casts it into the matching field of the target. It also
 * attaches click listeners that forward taps on the search field, scan image and goods text to the
 * target's onViewClicked(View), and unbind later sets the same five fields back to null.
 */
package lorbedex.shoes.ui.helpOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class HelpOrderActivity$$ViewBinder<T extends HelpOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source, so a layout lacking any of these views cannot bind.
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing listener drops further taps until the main thread runs the re-enable step
    // queued by the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_scan, "field 'mImgScan' and method 'onViewClicked'");
    target.mImgScan = finder.castView(view, R.id.m_img_scan, "field 'mImgScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    target.mLlCenterContent = finder.castView(view, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    view = finder.findRequiredView(source, R.id.m_tv_goods, "field 'mTvGoods' and method 'onViewClicked'");
    target.mTvGoods = finder.castView(view, R.id.m_tv_goods, "field 'mTvGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.tvSearch = null;
    target.mImgScan = null;
    target.mLlCenterContent = null;
    target.mTvGoods = null;
  }
}
