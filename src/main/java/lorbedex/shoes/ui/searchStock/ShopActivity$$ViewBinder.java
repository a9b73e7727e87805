/*
 * Connects ShopActivity to its layout: bind finds each of four views by resource id in the given
 * source, casts it to the field's type and stores it on the target, and unbind sets the same four
 * fields back to null. If a view is not found, findRequiredView fails, and the quoted text names
 * the field.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.detach_batch, "field 'detach_batch'");
    target.detach_batch = finder.castView(view, R.id.detach_batch, "field 'detach_batch'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mDataLayout = null;
    target.mXListView = null;
    target.detach_batch = null;
  }
}
