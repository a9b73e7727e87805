/*
 * Connects the views of an inflated QR code screen to the fields of a MyQRCodeActivity. bind looks
 * up each required view by id, casts it to the field's declared type and stores it; unbind sets
 * the same five fields back to null so the activity stops holding the views.
 */
package lorbedex.shoes.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class MyQRCodeActivity$$ViewBinder<T extends lorbedex.shoes.ui.user.MyQRCodeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.my_image, "field 'myImage'");
    target.myImage = finder.castView(view, R.id.my_image, "field 'myImage'");
    view = finder.findRequiredView(source, R.id.header_image, "field 'header_image'");
    target.header_image = finder.castView(view, R.id.header_image, "field 'header_image'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_address, "field 'user_address'");
    target.user_address = finder.castView(view, R.id.user_address, "field 'user_address'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.myImage = null;
    target.header_image = null;
    target.user_name = null;
    target.user_address = null;
  }
}
