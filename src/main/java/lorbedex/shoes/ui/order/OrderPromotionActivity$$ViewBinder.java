/*
 * Fills OrderPromotionActivity's action bar, list and sort row fields with ButterKnife, and throws
 * if an id is missing or has the wrong type. unbind sets the three fields back to null. No
 * listeners are attached here; the activity sets its own click handlers after binding.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class OrderPromotionActivity$$ViewBinder<T extends OrderPromotionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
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
