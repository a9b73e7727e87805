/*
 * Generated binder for the tab ViewHolder: bind finds the required m_tv_name view inside one
 * inflated item and stores it as mTvName, and unbind sets it back to null.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class SearchGoodsDetailActivity$ViewHolder$$ViewBinder<T extends SearchGoodsDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
