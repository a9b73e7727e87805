/*
 * Binds the two view fields of GiftListAdapter.ViewHolder to views in a row. bind finds each
 * required id in the source view, casts the view to the field's type and stores it. unbind nulls
 * the same two fields so the holder no longer refers to the row's views.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class GiftListAdapter$ViewHolder$$ViewBinder<T extends GiftListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.prize_layout, "field 'prize_layout'");
    target.prize_layout = (RelativeLayout) finder.castView(view, R.id.prize_layout, "field 'prize_layout'");
    view = (View) finder.findRequiredView(source, R.id.Gift_type, "field 'gift_type'");
    target.gift_type = (TextView) finder.castView(view, R.id.Gift_type, "field 'gift_type'");
  }

  @Override
  public void unbind(T target) {
    target.prize_layout = null;
    target.gift_type = null;
  }
}
