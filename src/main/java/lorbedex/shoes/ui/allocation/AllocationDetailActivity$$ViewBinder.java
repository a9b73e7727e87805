/*
 * Binds the action bar, the list and the sort layout of the transfer detail screen to an
 * AllocationDetailActivity by resource id. The activity calls bind only after setContentView. The
 * quoted field description is the text ButterKnife uses in its error when a view is missing or has
 * the wrong type.
 */
package lorbedex.shoes.ui.allocation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class AllocationDetailActivity$$ViewBinder<T extends AllocationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.goods_sort_ll, "field 'goodsSortLl'");
    target.goodsSortLl = finder.castView(view, R.id.goods_sort_ll, "field 'goodsSortLl'");
  }

  /**
   * Sets the three view fields back to null; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.xlistview = null;
    target.goodsSortLl = null;
  }
}
