/*
 * Binds the seven row views of an OrderProductListAdapter holder by id and clears them on unbind.
 * ButterKnife.bind in the holder's constructor finds this binder by name and calls bind with the
 * row view.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class OrderProductListAdapter$ViewHolder$$ViewBinder<T extends OrderProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every id is required: findRequiredView throws when one is missing. castView throws when the
   * found view does not match the field type; for example, order_list_item_img needs an ImageView.
   * The error text names the field.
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
   * Clears the same seven fields that bind filled.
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
