/*
 * Binds SearchStockByNoActivity's back and search images, text field, content layout, divider line
 * and pull-to-refresh grid to its fields. Clicks on both images go to the same
 * onViewClicked(View), which tells them apart by view id. Each lookup throws when its id is
 * missing, and unbind nulls all six fields.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class SearchStockByNoActivity$$ViewBinder<T extends SearchStockByNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.m_pull_gridview, "field 'mPullToRefreshGridView'");
    // The cast fails if the layout's m_pull_gridview is not a PullToRefreshGridView, since the
    // target field has that type.
    target.mPullToRefreshGridView = finder.castView(view, R.id.m_pull_gridview, "field 'mPullToRefreshGridView'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.mEtContent = null;
    target.ivSearch = null;
    target.mLlContent = null;
    target.mViewLine = null;
    target.mPullToRefreshGridView = null;
  }
}
