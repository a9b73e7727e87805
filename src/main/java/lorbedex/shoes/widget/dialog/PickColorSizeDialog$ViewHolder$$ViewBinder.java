/*
 * Fills a PickColorSizeDialog.ViewHolder's one TextView from the m_tv_name id inside an inflated
 * chip row, and sets it back to null on unbind.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class PickColorSizeDialog$ViewHolder$$ViewBinder<T extends PickColorSizeDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
