/*
 * Looks up each bound view of a CheckWorkListActivity by its resource id, casts it to its field's
 * type and stores it in that field, then clears every field again in unbind. bind has to run after
 * the activity's layout is set, because findRequiredView throws when an id is absent from the
 * hierarchy. The quoted description string is only used in that error message.
 */
package lorbedex.shoes.ui.checkWork;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CheckWorkListActivity$$ViewBinder<T extends CheckWorkListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'img_btn_left'");
    target.img_btn_left = finder.castView(view, R.id.img_btn_left, "field 'img_btn_left'");
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'img_btn_right'");
    target.img_btn_right = finder.castView(view, R.id.img_btn_right, "field 'img_btn_right'");
    view = finder.findRequiredView(source, R.id.img_btn_right1, "field 'img_btn_right1'");
    target.img_btn_right1 = finder.castView(view, R.id.img_btn_right1, "field 'img_btn_right1'");
    view = finder.findRequiredView(source, R.id.today, "field 'today'");
    target.today = finder.castView(view, R.id.today, "field 'today'");
    view = finder.findRequiredView(source, R.id.yesterday, "field 'yesterday'");
    target.yesterday = finder.castView(view, R.id.yesterday, "field 'yesterday'");
    view = finder.findRequiredView(source, R.id.sevenday, "field 'sevenday'");
    target.sevenday = finder.castView(view, R.id.sevenday, "field 'sevenday'");
    view = finder.findRequiredView(source, R.id.thismonth, "field 'thismonth'");
    target.thismonth = finder.castView(view, R.id.thismonth, "field 'thismonth'");
    view = finder.findRequiredView(source, R.id.lastmonth, "field 'lastmonth'");
    target.lastmonth = finder.castView(view, R.id.lastmonth, "field 'lastmonth'");
    // The underline field is declared as a plain View, so the found view is assigned directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.underline, "field 'underline'");
    target.underline = view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Nulling every bound field means the activity no longer holds references to its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.img_btn_left = null;
    target.img_btn_right = null;
    target.img_btn_right1 = null;
    target.today = null;
    target.yesterday = null;
    target.sevenday = null;
    target.thismonth = null;
    target.lastmonth = null;
    target.underline = null;
    target.xlistview = null;
  }
}
