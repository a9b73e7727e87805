/*
 * Wires PickPeopleRoleDialog's views for ButterKnife. bind resolves seven required views into the
 * dialog's fields and attaches debounced click listeners to five of them; unbind nulls all seven.
 * txtDiaogang, txtLizhi, txtModify and txtLook route to onViewClicked(View), while txtCancle
 * routes to the no-argument onViewClicked, so the overload called here decides which dialog method
 * runs.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class PickPeopleRoleDialog$$ViewBinder<T extends lorbedex.shoes.widget.dialog.PickPeopleRoleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is fetched once into view, then cast into its field and given its
    // listener; a missing id or a wrong view type throws with the quoted description.
    view = finder.findRequiredView(source, R.id.txt_diaogang, "field 'txtDiaogang' and method 'onViewClicked'");
    target.txtDiaogang = finder.castView(view, R.id.txt_diaogang, "field 'txtDiaogang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_lizhi, "field 'txtLizhi' and method 'onViewClicked'");
    target.txtLizhi = finder.castView(view, R.id.txt_lizhi, "field 'txtLizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_modify, "field 'txtModify' and method 'onViewClicked'");
    target.txtModify = finder.castView(view, R.id.txt_modify, "field 'txtModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_look, "field 'txtLook' and method 'onViewClicked'");
    target.txtLook = finder.castView(view, R.id.txt_look, "field 'txtLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // linContainer and layoutAll are only stored and get no click handler.
    target.linContainer = finder.castView(finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'"), R.id.lin_container, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle' and method 'onViewClicked'");
    target.txtCancle = finder.castView(view, R.id.txt_cancle, "field 'txtCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view p0 is dropped because the cancel handler takes no argument.
        target.onViewClicked();
      }
    });
    target.layoutAll = finder.castView(finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
  }

  /**
   * Clearing the fields lets the dialog drop its view references; the listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.txtDiaogang = null;
    target.txtLizhi = null;
    target.txtModify = null;
    target.txtLook = null;
    target.linContainer = null;
    target.txtCancle = null;
    target.layoutAll = null;
  }
}
