/*
 * Wires a ShoeSizeSelectAdapter.ViewHolder to its row view: bind finds the required selection icon
 * and name views by id in source, casts each to its field's type and assigns it, and unbind sets
 * both fields back to null so the holder releases them.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ShoeSizeSelectAdapter$ViewHolder$$ViewBinder<T extends ShoeSizeSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_select, "field 'image_select'");
    target.image_select = finder.castView(view, R.id.image_select, "field 'image_select'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  @Override public void unbind(T target) {
    target.image_select = null;
    target.item_name = null;
  }
}
