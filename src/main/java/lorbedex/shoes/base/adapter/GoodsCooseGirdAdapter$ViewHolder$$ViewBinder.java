/*
 * Binds the three view fields of GoodsCooseGirdAdapter.ViewHolder. bind finds each required id in
 * the given source, casts the view to the field type and stores it, and unbind clears the fields.
 * A missing id makes the lookup fail with the quoted field description.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class GoodsCooseGirdAdapter$ViewHolder$$ViewBinder<T extends GoodsCooseGirdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.base_layout, "field 'base_layout'");
    target.base_layout = (RelativeLayout) finder.castView(view, R.id.base_layout, "field 'base_layout'");
    view = (View) finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
    target.item_image = (ImageView) finder.castView(view, R.id.item_image, "field 'item_image'");
    view = (View) finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = (TextView) finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  @Override
  public void unbind(T target) {
    target.base_layout = null;
    target.item_image = null;
    target.item_name = null;
  }
}
