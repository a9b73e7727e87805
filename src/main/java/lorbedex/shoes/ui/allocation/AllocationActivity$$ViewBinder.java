/*
 * Binds the six views of the allocation list screen to fields of an AllocationActivity by resource
 * id, and clears them again on unbind. bind has to run before the activity uses any of these
 * fields. The quoted field description is the text ButterKnife puts in its error if a view is
 * missing or has the wrong type. unbind sets all six fields back to null.
 */
package lorbedex.shoes.ui.allocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class AllocationActivity$$ViewBinder<T extends AllocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.common_action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.goods_sort_ll, "field 'goodsSortLl'");
    target.goodsSortLl = finder.castView(view, R.id.goods_sort_ll, "field 'goodsSortLl'");
    view = finder.findRequiredView(source, R.id.allocate_in, "field 'allocate_in'");
    target.allocate_in = finder.castView(view, R.id.allocate_in, "field 'allocate_in'");
    view = finder.findRequiredView(source, R.id.allocate_out, "field 'allocate_out'");
    target.allocate_out = finder.castView(view, R.id.allocate_out, "field 'allocate_out'");
    // underline is declared as a plain View, so the found view is assigned directly and needs no
    // castView call.
    view = finder.findRequiredView(source, R.id.underline, "field 'underline'");
    target.underline = view;
  }

  /**
   * Only the references are dropped here, so the views are not touched; using a field after this
   * call needs a new bind.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.xlistview = null;
    target.goodsSortLl = null;
    target.allocate_in = null;
    target.allocate_out = null;
    target.underline = null;
  }
}
