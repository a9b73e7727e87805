/*
 * Connects AddressActivity's action bar, loading layout, list and add-address row to views found
 * by id in source, failing if any is absent. The add-address row also gets a debounced click
 * listener that calls onViewClicked. unbind sets the four fields back to null.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.DataLoadingLayout;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    // The description names both the field and onViewClicked, so an error for a missing view
    // reports both uses of this id.
    view = finder.findRequiredView(source, R.id.m_ll_add_address, "field 'mLlAddAddress' and method 'onViewClicked'");
    target.mLlAddAddress = finder.castView(view, R.id.m_ll_add_address, "field 'mLlAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the row view.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mDataLayout = null;
    target.mXListView = null;
    target.mLlAddAddress = null;
  }
}
