/*
 * Connects the views of QuitHumanActivity's layout to its fields and sends clicks on three of them
 * to its one onViewClicked handler. bind looks up each view by resource id in the source through
 * the Finder, casts it to the field's declared type and stores it on the target. unbind clears the
 * same twelve fields. bind has to run after the layout has been set, and every bound field is null
 * again once unbind has run.
 */
package lorbedex.shoes.ui.humanManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class QuitHumanActivity$$ViewBinder<T extends QuitHumanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using this description in its message, when the layout has no view
    // with the id. So a renamed or removed id shows up as an error naming the field, not as a
    // later null field.
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.xingbie_layout, "field 'xingbieLayout'");
    target.xingbieLayout = finder.castView(view, R.id.xingbie_layout, "field 'xingbieLayout'");
    view = finder.findRequiredView(source, R.id.edit_time, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.edit_time, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    // The time row, the reason row and the confirm button all call the same onViewClicked, which
    // tells them apart by view id. The debouncing listener drops repeated clicks that come in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.quit_reason, "field 'quitReason'");
    target.quitReason = finder.castView(view, R.id.quit_reason, "field 'quitReason'");
    view = finder.findRequiredView(source, R.id.reason_layout, "field 'reasonLayout' and method 'onViewClicked'");
    target.reasonLayout = finder.castView(view, R.id.reason_layout, "field 'reasonLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_reason, "field 'editReason'");
    target.editReason = finder.castView(view, R.id.edit_reason, "field 'editReason'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's hold on the views. Any use of these fields after
    // unbind throws a NullPointerException.
    target.commonActionBar = null;
    target.textNumber = null;
    target.textView = null;
    target.textName = null;
    target.xingbieLayout = null;
    target.editTime = null;
    target.timeLayout = null;
    target.quitReason = null;
    target.reasonLayout = null;
    target.editReason = null;
    target.contentLayout = null;
    target.btnSure = null;
  }
}
