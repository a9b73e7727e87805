/*
 * Wires a ProductDetailPictureAdapter.ViewHolder to its row view: bind finds the required image_gw
 * view in source through the finder, casts it to the field's type and stores it, and unbind clears
 * that field again.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ProductDetailPictureAdapter$ViewHolder$$ViewBinder<T extends ProductDetailPictureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_gw, "field 'image_gw'");
    target.image_gw = finder.castView(view, R.id.image_gw, "field 'image_gw'");
  }

  @Override public void unbind(T target) {
    target.image_gw = null;
  }
}
