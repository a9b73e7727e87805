/*
 * Fills the two fields of a CheckPeopleListAdapter.ViewHolder and clears them in unbind.
 * findRequiredView fails with an error naming the field if either id is absent from the row.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CheckPeopleListAdapter$ViewHolder$$ViewBinder<T extends CheckPeopleListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_select, "field 'image_select'");
    target.image_select = finder.castView(view, R.id.image_select, "field 'image_select'");
    // txt_name is bound to the view with id txt_year, matching the @Bind on that field.
    view = finder.findRequiredView(source, R.id.txt_year, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_year, "field 'txt_name'");
  }

  @Override public void unbind(T target) {
    target.image_select = null;
    target.txt_name = null;
  }
}
