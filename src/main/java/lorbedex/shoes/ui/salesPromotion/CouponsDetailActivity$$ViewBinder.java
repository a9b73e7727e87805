/*
 * Finds the action bar and the list of CouponsDetailActivity by id, casts each to its field type
 * and stores it on the activity; unbind clears both fields. A view missing from the layout stops
 * binding with an error naming the field.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CouponsDetailActivity$$ViewBinder<T extends CouponsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.xlistview = null;
  }
}
