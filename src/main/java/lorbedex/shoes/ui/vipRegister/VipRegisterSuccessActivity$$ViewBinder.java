/*
 * Wires the registration-success layout into the fields of VipRegisterSuccessActivity. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on target. It
 * also gives the confirm button a debounced click listener that calls the activity's
 * onViewClicked. unbind clears the same six fields so the activity stops holding the views. bind
 * has to run after the activity's layout is set, because each lookup demands that the view exist.
 */
package lorbedex.shoes.ui.vipRegister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class VipRegisterSuccessActivity$$ViewBinder<T extends VipRegisterSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.succeed_layout, "field 'succeedLayout'");
    target.succeedLayout = finder.castView(view, R.id.succeed_layout, "field 'succeedLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
    // The description names both the field and the click method, so a missing button is reported
    // as breaking both.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  @Override public void unbind(T target) {
    // Only the field references are dropped here; the click listener stays on the button view
    // itself.
    target.commonActionBar = null;
    target.succeedLayout = null;
    target.textName = null;
    target.textNumber = null;
    target.btnSure = null;
    target.contentLayout = null;
  }
}
