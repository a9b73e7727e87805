/*
 * Binds the views of PostHumanActivity's layout to its fields and sends clicks on five of them to
 * the activity's single onViewClicked handler. bind looks up each required view by resource id in
 * the source, casts it to the field's type and stores it on the target. Views that also take
 * clicks get a DebouncingOnClickListener that forwards the clicked view, so the handler has to
 * tell them apart by id. unbind nulls the same sixteen fields, so after it runs the target no
 * longer holds the views.
 */
package lorbedex.shoes.ui.humanManage;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

/**
 * The bound T extends PostHumanActivity lets this class write the activity's package-private
 * fields directly.
 */
public class PostHumanActivity$$ViewBinder<T extends PostHumanActivity> implements ViewBinder<T> {
  /**
   * Each lookup runs in order, and findRequiredView throws as soon as an id is absent from the
   * source, so a layout missing any of these ids fails the whole bind.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The last argument is only text for the error raised when the view is missing or has the
    // wrong type.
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
    view = finder.findRequiredView(source, R.id.text_b_mendian, "field 'textBMendian'");
    target.textBMendian = finder.castView(view, R.id.text_b_mendian, "field 'textBMendian'");
    view = finder.findRequiredView(source, R.id.text_b_gangwei, "field 'textBGangwei'");
    target.textBGangwei = finder.castView(view, R.id.text_b_gangwei, "field 'textBGangwei'");
    // This view is both stored in a field and given a click listener; the listener goes on the
    // found view, which is the same object the cast returns.
    view = finder.findRequiredView(source, R.id.text_mendian, "field 'textMendian' and method 'onViewClicked'");
    target.textMendian = finder.castView(view, R.id.text_mendian, "field 'textMendian'");
    // A DebouncingOnClickListener ignores further clicks until the main thread posts its
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mendian_layout, "field 'mendianLayout' and method 'onViewClicked'");
    target.mendianLayout = finder.castView(view, R.id.mendian_layout, "field 'mendianLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_l_gangwei, "field 'textLGangwei'");
    target.textLGangwei = finder.castView(view, R.id.text_l_gangwei, "field 'textLGangwei'");
    view = finder.findRequiredView(source, R.id.gangwei_layout, "field 'gangweiLayout' and method 'onViewClicked'");
    target.gangweiLayout = finder.castView(view, R.id.gangwei_layout, "field 'gangweiLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_l_time, "field 'editLTime'");
    target.editLTime = finder.castView(view, R.id.edit_l_time, "field 'editLTime'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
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
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.textNumber = null;
    target.textView = null;
    target.textName = null;
    target.xingbieLayout = null;
    target.textBMendian = null;
    target.textBGangwei = null;
    target.textMendian = null;
    target.mendianLayout = null;
    target.textLGangwei = null;
    target.gangweiLayout = null;
    target.editLTime = null;
    target.timeLayout = null;
    target.editReason = null;
    target.contentLayout = null;
    target.btnSure = null;
  }
}
