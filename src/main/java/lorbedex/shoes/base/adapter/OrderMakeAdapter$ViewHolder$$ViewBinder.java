/*
 * Binds the fourteen views of an OrderMakeAdapter row holder to their ids, and clears them again.
 * ButterKnife.bind in the holder's constructor finds this binder by the holder's class name plus
 * "$$ViewBinder" and calls bind with the row view as the source. Every lookup must succeed before
 * the holder can be used, so the layout that OrderMakeAdapter inflates must contain all fourteen
 * ids with matching view types.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

/**
 * The type bound lets this binder serve the holder or any subclass of it. It writes the holder's
 * package-private fields directly, which works because both classes sit in the same package.
 */
public class OrderMakeAdapter$ViewHolder$$ViewBinder<T extends OrderMakeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first finds the view by id, and findRequiredView throws with the quoted
   * field text when the id is absent. Then castView checks the view against the field's declared
   * type. For example, prize_img_goods must be a SimpleDraweeView and buttom_layout a
   * LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_describe, "field 'product_describe'");
    target.product_describe = finder.castView(view, R.id.product_describe, "field 'product_describe'");
    view = finder.findRequiredView(source, R.id.product_color, "field 'product_color'");
    target.product_color = finder.castView(view, R.id.product_color, "field 'product_color'");
    view = finder.findRequiredView(source, R.id.product_cima, "field 'product_cima'");
    target.product_cima = finder.castView(view, R.id.product_cima, "field 'product_cima'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
    target.product_price = finder.castView(view, R.id.product_price, "field 'product_price'");
    view = finder.findRequiredView(source, R.id.product_total, "field 'product_total'");
    target.product_total = finder.castView(view, R.id.product_total, "field 'product_total'");
    view = finder.findRequiredView(source, R.id.product_number, "field 'product_number'");
    target.product_number = finder.castView(view, R.id.product_number, "field 'product_number'");
    view = finder.findRequiredView(source, R.id.order_list_item_img, "field 'order_list_item_img'");
    target.order_list_item_img = finder.castView(view, R.id.order_list_item_img, "field 'order_list_item_img'");
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    view = finder.findRequiredView(source, R.id.prize_tv_name, "field 'prize_tv_name'");
    target.prize_tv_name = finder.castView(view, R.id.prize_tv_name, "field 'prize_tv_name'");
    view = finder.findRequiredView(source, R.id.promotion, "field 'promotion'");
    target.promotion = finder.castView(view, R.id.promotion, "field 'promotion'");
    view = finder.findRequiredView(source, R.id.promotion_line, "field 'promotion_line'");
    target.promotion_line = finder.castView(view, R.id.promotion_line, "field 'promotion_line'");
    view = finder.findRequiredView(source, R.id.prize_img_goods, "field 'prize_img_goods'");
    target.prize_img_goods = finder.castView(view, R.id.prize_img_goods, "field 'prize_img_goods'");
    view = finder.findRequiredView(source, R.id.prize_tv_attr1, "field 'prize_tv_attr1'");
    target.prize_tv_attr1 = finder.castView(view, R.id.prize_tv_attr1, "field 'prize_tv_attr1'");
    view = finder.findRequiredView(source, R.id.prize_tv_price, "field 'prize_tv_price'");
    target.prize_tv_price = finder.castView(view, R.id.prize_tv_price, "field 'prize_tv_price'");
  }

  /**
   * Nulls the same fourteen fields that bind filled, so after unbinding the holder no longer keeps
   * its views alive.
   */
  @Override public void unbind(T target) {
    target.product_describe = null;
    target.product_color = null;
    target.product_cima = null;
    target.product_price = null;
    target.product_total = null;
    target.product_number = null;
    target.order_list_item_img = null;
    target.buttom_layout = null;
    target.prize_tv_name = null;
    target.promotion = null;
    target.promotion_line = null;
    target.prize_img_goods = null;
    target.prize_tv_attr1 = null;
    target.prize_tv_price = null;
  }
}
