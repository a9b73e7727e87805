/*
 * Fills the ivImg and tvName fields of TypeAdapter.ViewHolder from a row view and clears them
 * again. For each field, findRequiredView looks up the id and throws an exception naming the
 * quoted field if it is absent, then castView converts the view to the field's type. unbind nulls
 * both fields.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class TypeAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.TypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
  }
}
