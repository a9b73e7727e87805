/*
 * Connects VipRegisterActivity's annotated fields and its click handler to the views of the layout
 * it has set. bind looks up each id in source through the Finder, casts the view to the field's
 * type and stores it on target. For the seven clickable ids it also installs a listener that
 * forwards to the single onViewClicked method, which then tells the views apart by id. unbind is
 * the counterpart and sets the same nineteen fields back to null. bind has to run after the layout
 * is in place, because every lookup is required.
 */
package lorbedex.shoes.ui.vipRegister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class VipRegisterActivity$$ViewBinder<T extends VipRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error rather than returning null when an id is absent from
   * source, and the quoted text naming the field and method is used only in that error. castView
   * then casts to the declared field type, so a layout view of the wrong class also fails here, at
   * bind time, instead of later inside the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.get_check_code, "field 'getCheckCode' and method 'onViewClicked'");
    target.getCheckCode = finder.castView(view, R.id.get_check_code, "field 'getCheckCode'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap is passed on once. All seven listeners share one
    // onViewClicked method, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_check_code, "field 'editCheckCode'");
    target.editCheckCode = finder.castView(view, R.id.edit_check_code, "field 'editCheckCode'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit_xinbie, "field 'editXinbie'");
    target.editXinbie = finder.castView(view, R.id.edit_xinbie, "field 'editXinbie'");
    view = finder.findRequiredView(source, R.id.xingbie_layout, "field 'xingbieLayout' and method 'onViewClicked'");
    target.xingbieLayout = finder.castView(view, R.id.xingbie_layout, "field 'xingbieLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_time, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.edit_time, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_income, "field 'editIncome'");
    target.editIncome = finder.castView(view, R.id.edit_income, "field 'editIncome'");
    view = finder.findRequiredView(source, R.id.shouru_layout, "field 'shouruLayout' and method 'onViewClicked'");
    target.shouruLayout = finder.castView(view, R.id.shouru_layout, "field 'shouruLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_xiema, "field 'editXiema'");
    target.editXiema = finder.castView(view, R.id.edit_xiema, "field 'editXiema'");
    view = finder.findRequiredView(source, R.id.xiema_layout, "field 'xiemaLayout' and method 'onViewClicked'");
    target.xiemaLayout = finder.castView(view, R.id.xiema_layout, "field 'xiemaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_carid, "field 'editCarid'");
    target.editCarid = finder.castView(view, R.id.edit_carid, "field 'editCarid'");
    view = finder.findRequiredView(source, R.id.scan_carid, "field 'scanCarid' and method 'onViewClicked'");
    // scanCarid is declared as a plain View, so no cast is needed and the found view is stored as
    // it is.
    target.scanCarid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
  }

  /**
   * Clears the same nineteen references that bind set, so the activity no longer holds its views.
   * Only the fields are cleared here; the click listeners installed in bind are not removed from
   * the views.
   */
  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.editPhone = null;
    target.getCheckCode = null;
    target.editCheckCode = null;
    target.editName = null;
    target.textView = null;
    target.editXinbie = null;
    target.xingbieLayout = null;
    target.editTime = null;
    target.timeLayout = null;
    target.editIncome = null;
    target.shouruLayout = null;
    target.editXiema = null;
    target.xiemaLayout = null;
    target.editCarid = null;
    target.scanCarid = null;
    target.contentLayout = null;
    target.btnSure = null;
    target.editAddress = null;
  }
}
