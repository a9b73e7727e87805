/*
 * Binds the single text view m_tv_text of an OrderPromotionAdapter holder and clears it on unbind.
 * Binding throws if the row lacks that id or the view is not a TextView.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class OrderPromotionAdapter$ViewHolder$$ViewBinder<T extends OrderPromotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_text, "field 'm_tv_text'");
    target.m_tv_text = finder.castView(view, R.id.m_tv_text, "field 'm_tv_text'");
  }

  @Override public void unbind(T target) {
    target.m_tv_text = null;
  }
}
