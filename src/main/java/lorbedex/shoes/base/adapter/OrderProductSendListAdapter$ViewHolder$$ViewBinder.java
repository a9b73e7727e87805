/*
 * Binds the seven row views of an OrderProductSendListAdapter holder by id when that holder's
 * constructor calls ButterKnife.bind, and clears them in unbind.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

/**
 * Targets the send list adapter's holder, which has the same fields as the product list holder.
 * The two binders differ only in the class they serve.
 */
public class OrderProductSendListAdapter$ViewHolder$$ViewBinder<T extends OrderProductSendListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id must be found and must match its field's type. A missing id or a wrong view class
   * throws during bind, and the message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_item_img, "field 'order_list_item_img'");
    target.order_list_item_img = finder.castView(view, R.id.order_list_item_img, "field 'order_list_item_img'");
    view = finder.findRequiredView(source, R.id.product_describe, "field 'product_describe'");
    target.product_describe = finder.castView(view, R.id.product_describe, "field 'product_describe'");
    view = finder.findRequiredView(source, R.id.product_color, "field 'product_color'");
    target.product_color = finder.castView(view, R.id.product_color, "field 'product_color'");
    view = finder.findRequiredView(source, R.id.product_cima, "field 'product_cima'");
    target.product_cima = finder.castView(view, R.id.product_cima, "field 'product_cima'");
    view = finder.findRequiredView(source, R.id.product_number, "field 'product_number'");
    target.product_number = finder.castView(view, R.id.product_number, "field 'product_number'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
    target.product_price = finder.castView(view, R.id.product_price, "field 'product_price'");
    view = finder.findRequiredView(source, R.id.product_total, "field 'product_total'");
    target.product_total = finder.castView(view, R.id.product_total, "field 'product_total'");
  }

  /**
   * Nulls the seven fields so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.order_list_item_img = null;
    target.product_describe = null;
    target.product_color = null;
    target.product_cima = null;
    target.product_number = null;
    target.product_price = null;
    target.product_total = null;
  }
}
