/*
 * Wires a SalesPromotionDetailAdapter.ViewHolder to its row view. bind finds the image view and
 * the three text views for the two prices and the code by id in source. It casts each to its
 * field's type and stores it, with the quoted field name used in the finder's failure text. unbind
 * resets all four fields to null.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class SalesPromotionDetailAdapter$ViewHolder$$ViewBinder<T extends SalesPromotionDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
  }

  @Override public void unbind(T target) {
    target.image_gw = null;
    target.price_shangqi = null;
    target.price_benqi = null;
    target.huohao = null;
  }
}
