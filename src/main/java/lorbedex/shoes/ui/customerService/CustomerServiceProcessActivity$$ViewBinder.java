/*
 * Connects the action bar and list view of CustomerServiceProcessActivity to its fields by
 * resource id, failing in bind if either is missing or of the wrong type, and nulls both in
 * unbind.
 */
package lorbedex.shoes.ui.customerService;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CustomerServiceProcessActivity$$ViewBinder<T extends CustomerServiceProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
