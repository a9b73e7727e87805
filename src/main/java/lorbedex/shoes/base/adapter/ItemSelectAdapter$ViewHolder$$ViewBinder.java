/*
 * Looks up the background layout, check image and name label of a select row and assigns them to
 * an ItemSelectAdapter.ViewHolder. Unbind nulls the same three fields so the holder stops
 * referencing the views.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ItemSelectAdapter$ViewHolder$$ViewBinder<T extends ItemSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name when the layout lacks that id, so the
    // layout and the holder fields must stay in step.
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
