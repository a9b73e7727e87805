/*
 * Fills base_layout, item_image and item_name of ValenceSelectAdapter.ViewHolder from a row view.
 * findRequiredView throws an exception naming the quoted field if an id is missing, and castView
 * gives each field its declared type. unbind sets all three fields to null.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ValenceSelectAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.ValenceSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_layout, "field 'base_layout'");
    target.base_layout = finder.castView(view, R.id.base_layout, "field 'base_layout'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
    target.item_image = finder.castView(view, R.id.item_image, "field 'item_image'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  @Override public void unbind(T target) {
    target.base_layout = null;
    target.item_image = null;
    target.item_name = null;
  }
}
