/*
 * Binds the seven views of a ProcessAdapter row holder and clears them on unbind. These are four
 * text views, the step icon and two connector lines. The holder's constructor triggers bind
 * through ButterKnife.bind.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ProcessAdapter$ViewHolder$$ViewBinder<T extends ProcessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Any id missing from the row makes findRequiredView throw with the quoted field text. castView
   * also checks the view class for the typed fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_describe, "field 'item_describe'");
    target.item_describe = finder.castView(view, R.id.item_describe, "field 'item_describe'");
    view = finder.findRequiredView(source, R.id.item_daogou, "field 'item_daogou'");
    target.item_daogou = finder.castView(view, R.id.item_daogou, "field 'item_daogou'");
    view = finder.findRequiredView(source, R.id.item_account, "field 'item_account'");
    target.item_account = finder.castView(view, R.id.item_account, "field 'item_account'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
    target.item_time = finder.castView(view, R.id.item_time, "field 'item_time'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'item_img'");
    target.item_img = finder.castView(view, R.id.item_img, "field 'item_img'");
    view = finder.findRequiredView(source, R.id.item_top_line, "field 'item_top_line'");
    // The two line fields are declared as plain View, so the found view is stored as it is, with
    // no cast.
    target.item_top_line = view;
    view = finder.findRequiredView(source, R.id.item_line, "field 'item_line'");
    target.item_line = view;
  }

  @Override public void unbind(T target) {
    target.item_describe = null;
    target.item_daogou = null;
    target.item_account = null;
    target.item_time = null;
    target.item_img = null;
    target.item_top_line = null;
    target.item_line = null;
  }
}
