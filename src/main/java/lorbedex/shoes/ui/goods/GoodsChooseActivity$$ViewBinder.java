/*
 * Wires the filter screen's views into a GoodsChooseActivity. bind looks up each required view by
 * id, casts it into the matching field, and sends clicks on the reset and confirm views to the
 * activity's single onViewClicked. unbind clears the same five fields.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class GoodsChooseActivity$$ViewBinder<T extends GoodsChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed id shows up as
    // soon as the screen opens rather than as a null field later.
    view = finder.findRequiredView(source, R.id.m_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.m_et_min_price, "field 'mEtMinPrice'");
    target.mEtMinPrice = finder.castView(view, R.id.m_et_min_price, "field 'mEtMinPrice'");
    view = finder.findRequiredView(source, R.id.m_et_max_price, "field 'mEtMaxPrice'");
    target.mEtMaxPrice = finder.castView(view, R.id.m_et_max_price, "field 'mEtMaxPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.m_tv_reset, "field 'mTvReset'");
    // Both the reset and confirm views get this same wrapper, so onViewClicked has to tell them
    // apart by view id. ButterKnife's debouncing listener drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = finder.castView(view, R.id.m_tv_sure, "field 'mTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEtMinPrice = null;
    target.mEtMaxPrice = null;
    target.mTvReset = null;
    target.mTvSure = null;
  }
}
