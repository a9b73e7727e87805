/*
 * Connects PromotionDetailActivity's annotated fields to the views of its inflated layout. bind
 * looks up each view by resource id through the ButterKnife finder, casts it to the field's type
 * and stores it. unbind clears the same nine fields. bind has to run after the layout is set:
 * every lookup is a required one, and ButterKnife fails when a required id is absent.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.view.View;

import lorbedex.shoes.R;

public class PromotionDetailActivity$$ViewBinder<T extends lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activity_title'");
    target.activity_title = finder.castView(view, R.id.activity_title, "field 'activity_title'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activity_time'");
    target.activity_time = finder.castView(view, R.id.activity_time, "field 'activity_time'");
    view = finder.findRequiredView(source, R.id.activity_content, "field 'activity_content'");
    target.activity_content = finder.castView(view, R.id.activity_content, "field 'activity_content'");
    view = finder.findRequiredView(source, R.id.aim_single, "field 'aim_single'");
    target.aim_single = finder.castView(view, R.id.aim_single, "field 'aim_single'");
    view = finder.findRequiredView(source, R.id.aim_gift, "field 'aim_gift'");
    target.aim_gift = finder.castView(view, R.id.aim_gift, "field 'aim_gift'");
    view = finder.findRequiredView(source, R.id.underline, "field 'underline'");
    // underline is declared as a plain View, so it needs no cast.
    target.underline = view;
    // The view with id sx_sales1 goes into the field sx_sales; the quoted text only names the
    // field in error messages.
    view = finder.findRequiredView(source, R.id.sx_sales1, "field 'sx_sales'");
    target.sx_sales = finder.castView(view, R.id.sx_sales1, "field 'sx_sales'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Nulls each field that bind set, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.activity_title = null;
    target.activity_time = null;
    target.activity_content = null;
    target.aim_single = null;
    target.aim_gift = null;
    target.underline = null;
    target.sx_sales = null;
    target.xlistview = null;
  }
}
