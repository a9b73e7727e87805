/*
 * Binds the operation image and four text fields of HumanManageAdapter.ViewHolder to the views of
 * a staff row. bind finds each required id in the source, casts the view and stores it in the
 * matching field. unbind sets all five fields back to null so the holder no longer refers to the
 * row's views. Each lookup fails with the quoted field description if its id is missing from the
 * inflated layout.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class HumanManageAdapter$ViewHolder$$ViewBinder<T extends HumanManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_operation, "field 'image_operation'");
    target.image_operation = (ImageView) finder.castView(view, R.id.image_operation, "field 'image_operation'");
    view = (View) finder.findRequiredView(source, R.id.people_number, "field 'people_number'");
    target.people_number = (TextView) finder.castView(view, R.id.people_number, "field 'people_number'");
    view = (View) finder.findRequiredView(source, R.id.people_name, "field 'people_name'");
    target.people_name = (TextView) finder.castView(view, R.id.people_name, "field 'people_name'");
    view = (View) finder.findRequiredView(source, R.id.people_status, "field 'people_status'");
    target.people_status = (TextView) finder.castView(view, R.id.people_status, "field 'people_status'");
    view = (View) finder.findRequiredView(source, R.id.people_time, "field 'people_time'");
    target.people_time = (TextView) finder.castView(view, R.id.people_time, "field 'people_time'");
  }

  @Override
  public void unbind(T target) {
    target.image_operation = null;
    target.people_number = null;
    target.people_name = null;
    target.people_status = null;
    target.people_time = null;
  }
}
