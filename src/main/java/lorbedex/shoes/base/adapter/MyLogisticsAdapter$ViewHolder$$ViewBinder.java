/*
 * Fills a MyLogisticsAdapter.ViewHolder with the description and time labels, the status image and
 * the two connector line views of a logistics row, and nulls all five on unbind.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class MyLogisticsAdapter$ViewHolder$$ViewBinder<T extends MyLogisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_describe, "field 'item_describe'");
    target.item_describe = finder.castView(view, R.id.item_describe, "field 'item_describe'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
    target.item_time = finder.castView(view, R.id.item_time, "field 'item_time'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'item_img'");
    target.item_img = finder.castView(view, R.id.item_img, "field 'item_img'");
    // The two connector lines are stored as plain Views without a cast, matching the View-typed
    // holder fields; the adapter only changes their visibility.
    view = finder.findRequiredView(source, R.id.item_top_line, "field 'item_top_line'");
    target.item_top_line = view;
    view = finder.findRequiredView(source, R.id.item_line, "field 'item_line'");
    target.item_line = view;
  }

  @Override public void unbind(T target) {
    target.item_describe = null;
    target.item_time = null;
    target.item_img = null;
    target.item_top_line = null;
    target.item_line = null;
  }
}
