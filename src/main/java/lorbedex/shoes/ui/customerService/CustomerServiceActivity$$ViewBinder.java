/*
 * Looks up CustomerServiceActivity's action bar and list view by id during bind and assigns them
 * to its fields, then clears both fields on unbind. A missing id makes findRequiredView throw
 * during bind.
 */
package lorbedex.shoes.ui.customerService;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mXListView = null;
  }
}
