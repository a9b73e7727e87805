/*
 * Finds the action bar, the list and the sort bar of CouponListActivity by id, casts each to its
 * field type and stores it on the activity; unbind sets the same three fields back to null. A view
 * missing from the layout makes binding fail with an error quoting the field name.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.common_action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.goods_sort_ll, "field 'goodsSortLl'");
    target.goodsSortLl = finder.castView(view, R.id.goods_sort_ll, "field 'goodsSortLl'");
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.xlistview = null;
    target.goodsSortLl = null;
  }
}
