/*
 * Connects a CheckTimeListAdapter row holder to its views: bind looks up the year text and the
 * selection image by id and stores them in the holder, and unbind nulls both fields.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CheckTimeListAdapter$ViewHolder$$ViewBinder<T extends CheckTimeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails fast if the row layout lacks this id, and the quoted string names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.txt_year, "field 'txt_year'");
    target.txt_year = finder.castView(view, R.id.txt_year, "field 'txt_year'");
    view = finder.findRequiredView(source, R.id.image_select, "field 'image_select'");
    target.image_select = finder.castView(view, R.id.image_select, "field 'image_select'");
  }

  @Override public void unbind(T target) {
    target.txt_year = null;
    target.image_select = null;
  }
}
