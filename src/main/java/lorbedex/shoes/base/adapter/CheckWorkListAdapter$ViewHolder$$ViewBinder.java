/*
 * Connects a CheckWorkListAdapter row holder to its six text views. bind finds the date, the
 * sign-in and sign-out times, the two addresses and the terminal view by id and stores each in the
 * holder. unbind sets each field back to null, so the holder no longer references the row.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CheckWorkListAdapter$ViewHolder$$ViewBinder<T extends CheckWorkListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id and uses the quoted field
    // name in the error; castView then casts the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.sign_in, "field 'sign_in'");
    target.sign_in = finder.castView(view, R.id.sign_in, "field 'sign_in'");
    view = finder.findRequiredView(source, R.id.sign_out, "field 'sign_out'");
    target.sign_out = finder.castView(view, R.id.sign_out, "field 'sign_out'");
    view = finder.findRequiredView(source, R.id.sign_in_address, "field 'sign_in_address'");
    target.sign_in_address = finder.castView(view, R.id.sign_in_address, "field 'sign_in_address'");
    view = finder.findRequiredView(source, R.id.sign_out_address, "field 'sign_out_address'");
    target.sign_out_address = finder.castView(view, R.id.sign_out_address, "field 'sign_out_address'");
    view = finder.findRequiredView(source, R.id.terminal, "field 'terminal'");
    target.terminal = finder.castView(view, R.id.terminal, "field 'terminal'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.sign_in = null;
    target.sign_out = null;
    target.sign_in_address = null;
    target.sign_out_address = null;
    target.terminal = null;
  }
}
