/*
 * Fills the six view fields of ValenceDetailAdapter.ViewHolder from a row view and clears them
 * again. bind repeats the same two steps for each field. First, findRequiredView looks up the id
 * in the source and throws an exception naming the quoted field if it is absent. Then castView
 * converts the view to the field's declared type. unbind sets every field back to null so the
 * holder no longer keeps the row's views.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ValenceDetailAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.ValenceDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_gw, "field 'image_gw'");
    target.image_gw = finder.castView(view, R.id.image_gw, "field 'image_gw'");
    view = finder.findRequiredView(source, R.id.price_shangqi, "field 'price_shangqi'");
    target.price_shangqi = finder.castView(view, R.id.price_shangqi, "field 'price_shangqi'");
    view = finder.findRequiredView(source, R.id.price_benqi, "field 'price_benqi'");
    target.price_benqi = finder.castView(view, R.id.price_benqi, "field 'price_benqi'");
    view = finder.findRequiredView(source, R.id.huohao, "field 'huohao'");
    target.huohao = finder.castView(view, R.id.huohao, "field 'huohao'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.activity_content, "field 'activity_content'");
    target.activity_content = finder.castView(view, R.id.activity_content, "field 'activity_content'");
  }

  @Override public void unbind(T target) {
    target.image_gw = null;
    target.price_shangqi = null;
    target.price_benqi = null;
    target.huohao = null;
    target.time = null;
    target.activity_content = null;
  }
}
