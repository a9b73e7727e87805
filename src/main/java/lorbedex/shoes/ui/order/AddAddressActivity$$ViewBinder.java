/*
 * Connects the fields and click handlers of AddAddressActivity to views in a layout. bind looks up
 * each view by id in source and fails with the given description if a view is absent. It then
 * casts the view to the field's type. Two of the views also get click listeners that call
 * onViewClicked and onViewDIQUClicked on the target. unbind sets the same twelve fields back to
 * null.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the click listeners set below call back into it after bind has
   * returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.m_ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.m_ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    // The three divider fields are plain View, so the found view is stored without going through
    // castView.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.edit_ver, "field 'editVer'");
    target.editVer = finder.castView(view, R.id.edit_ver, "field 'editVer'");
    view = finder.findRequiredView(source, R.id.m_ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.m_ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.m_view_line_address, "field 'mViewLineAddress'");
    target.mViewLineAddress = view;
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.m_ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.m_ll_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.m_view_line_phone, "field 'mViewLinePhone'");
    target.mViewLinePhone = view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses of this id.
    view = finder.findRequiredView(source, R.id.m_ll_add_address, "field 'mLlAddAddress' and method 'onViewClicked'");
    target.mLlAddAddress = finder.castView(view, R.id.m_ll_add_address, "field 'mLlAddAddress'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just accepted,
    // so a quick double tap on the submit row fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_diqu, "field 'editDiqu' and method 'onViewDIQUClicked'");
    target.editDiqu = finder.castView(view, R.id.edit_diqu, "field 'editDiqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewDIQUClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.editName = null;
    target.mLlName = null;
    target.mViewLine = null;
    target.editVer = null;
    target.mLlPhone = null;
    target.mViewLineAddress = null;
    target.editAddress = null;
    target.mLlAddress = null;
    target.mViewLinePhone = null;
    target.mLlAddAddress = null;
    target.editDiqu = null;
  }
}
