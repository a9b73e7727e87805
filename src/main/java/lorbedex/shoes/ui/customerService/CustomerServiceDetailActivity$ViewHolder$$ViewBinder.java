/*
 * Fills the ViewHolder's single SimpleDraweeView field from an inflated image row, failing in bind
 * if the row lacks that id, and clears the field in unbind.
 */
package lorbedex.shoes.ui.customerService;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CustomerServiceDetailActivity$ViewHolder$$ViewBinder<T extends CustomerServiceDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_imagview, "field 'mImagview'");
    target.mImagview = finder.castView(view, R.id.m_imagview, "field 'mImagview'");
  }

  @Override public void unbind(T target) {
    target.mImagview = null;
  }
}
