/*
 * Wires a PromotionGiftAdapter.ViewHolder to its row view. bind finds each of the four required
 * views by id in source, casts it to the matching field's type and assigns it; the quoted field
 * name is the text the finder uses when reporting a lookup problem. unbind sets all four fields
 * back to null so the holder stops referencing the row's views.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class PromotionGiftAdapter$ViewHolder$$ViewBinder<T extends PromotionGiftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_gw, "field 'image_gw'");
    target.image_gw = finder.castView(view, R.id.image_gw, "field 'image_gw'");
    view = finder.findRequiredView(source, R.id.huohao, "field 'huohao'");
    target.huohao = finder.castView(view, R.id.huohao, "field 'huohao'");
    view = finder.findRequiredView(source, R.id.gift_des, "field 'gift_des'");
    target.gift_des = finder.castView(view, R.id.gift_des, "field 'gift_des'");
    view = finder.findRequiredView(source, R.id.gift_price, "field 'gift_price'");
    target.gift_price = finder.castView(view, R.id.gift_price, "field 'gift_price'");
  }

  @Override public void unbind(T target) {
    target.image_gw = null;
    target.huohao = null;
    target.gift_des = null;
    target.gift_price = null;
  }
}
