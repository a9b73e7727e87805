/*
 * Binds the single action bar view of a TiChengActivity to its field by id and cast, and clears
 * that field again on unbind so the activity drops its reference to the view.
 */
package lorbedex.shoes.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class TiChengActivity$$ViewBinder<T extends lorbedex.shoes.ui.user.TiChengActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
  }
}
