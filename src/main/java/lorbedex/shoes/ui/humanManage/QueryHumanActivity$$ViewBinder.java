/*
 * Connects the views of the QueryHumanActivity layout to that activity's fields and sends clicks
 * back to it. bind looks up each view ID in source through the finder, casts the view to the
 * field's declared type and stores it on target. For the confirm button and the resubmit view it
 * also installs a click listener that forwards to target.onViewClicked. unbind sets the same
 * fields back to null. bind has to run after the layout is in place, since every lookup is
 * required.
 */
package lorbedex.shoes.ui.humanManage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * T is bounded by QueryHumanActivity so the binder can write that class's package-visible fields
 * directly, and any subclass of the activity reuses this same binding.
 */
public class QueryHumanActivity$$ViewBinder<T extends QueryHumanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup and each pair of statements overwrites it, so a
    // click listener has to be attached before the next lookup replaces it.
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is not in source,
    // and castView fails when the view's class does not match the field. A layout edit that drops
    // or retypes any of these views therefore breaks binding for the whole screen instead of
    // leaving one field null.
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit_xinbie, "field 'editXinbie'");
    target.editXinbie = finder.castView(view, R.id.edit_xinbie, "field 'editXinbie'");
    view = finder.findRequiredView(source, R.id.xingbie_layout, "field 'xingbieLayout'");
    target.xingbieLayout = finder.castView(view, R.id.xingbie_layout, "field 'xingbieLayout'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.gangwei_layout, "field 'gangweiLayout'");
    target.gangweiLayout = finder.castView(view, R.id.gangwei_layout, "field 'gangweiLayout'");
    view = finder.findRequiredView(source, R.id.edit_carid, "field 'editCarid'");
    target.editCarid = finder.castView(view, R.id.edit_carid, "field 'editCarid'");
    view = finder.findRequiredView(source, R.id.edit_address_bank, "field 'editAddressBank'");
    target.editAddressBank = finder.castView(view, R.id.edit_address_bank, "field 'editAddressBank'");
    view = finder.findRequiredView(source, R.id.edit_number_bank, "field 'editNumberBank'");
    target.editNumberBank = finder.castView(view, R.id.edit_number_bank, "field 'editNumberBank'");
    view = finder.findRequiredView(source, R.id.edit_time, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.edit_time, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // The description names the method as well because this view is also a click target, so a
    // missing view is reported against both the field and the handler.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap does not open the next screen twice. The view is passed on so onViewClicked can branch
    // on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_first, "field 'imageFirst'");
    target.imageFirst = finder.castView(view, R.id.image_first, "field 'imageFirst'");
    view = finder.findRequiredView(source, R.id.image_second, "field 'imageSecond'");
    target.imageSecond = finder.castView(view, R.id.image_second, "field 'imageSecond'");
    view = finder.findRequiredView(source, R.id.image_third, "field 'imageThird'");
    target.imageThird = finder.castView(view, R.id.image_third, "field 'imageThird'");
    view = finder.findRequiredView(source, R.id.image_four, "field 'imageFour'");
    target.imageFour = finder.castView(view, R.id.image_four, "field 'imageFour'");
    view = finder.findRequiredView(source, R.id.edit_gangwei, "field 'editGangwei'");
    target.editGangwei = finder.castView(view, R.id.edit_gangwei, "field 'editGangwei'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.status_layout, "field 'statusLayout'");
    view = finder.findRequiredView(source, R.id.edit_status, "field 'editStatus'");
    target.editStatus = finder.castView(view, R.id.edit_status, "field 'editStatus'");
    view = finder.findRequiredView(source, R.id.return_reason, "field 'returnReason'");
    target.returnReason = finder.castView(view, R.id.return_reason, "field 'returnReason'");
    view = finder.findRequiredView(source, R.id.edit_lianhang_bank, "field 'editLianhangBank'");
    target.editLianhangBank = finder.castView(view, R.id.edit_lianhang_bank, "field 'editLianhangBank'");
    view = finder.findRequiredView(source, R.id.edit_zhihang_bank, "field 'editZhihangBank'");
    target.editZhihangBank = finder.castView(view, R.id.edit_zhihang_bank, "field 'editZhihangBank'");
    // Wired the same way as the confirm button, and both views share onViewClicked, which tells
    // them apart by view ID.
    view = finder.findRequiredView(source, R.id.submit_again, "field 'submitAgain' and method 'onViewClicked'");
    target.submitAgain = finder.castView(view, R.id.submit_again, "field 'submitAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and the reason text are bound separately because the activity toggles the
    // container's visibility and writes text into returnReason.
    view = finder.findRequiredView(source, R.id.layout_reason, "field 'layoutReason'");
    target.layoutReason = finder.castView(view, R.id.layout_reason, "field 'layoutReason'");
    view = finder.findRequiredView(source, R.id.edit_no, "field 'editNo'");
    target.editNo = finder.castView(view, R.id.edit_no, "field 'editNo'");
  }

  /**
   * Clears every field bound above so the activity stops holding view references after its views
   * are released. The click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.commonActionBar = null;
    target.editName = null;
    target.textView = null;
    target.editXinbie = null;
    target.xingbieLayout = null;
    target.editPhone = null;
    target.gangweiLayout = null;
    target.editCarid = null;
    target.editAddressBank = null;
    target.editNumberBank = null;
    target.editTime = null;
    target.timeLayout = null;
    target.contentLayout = null;
    target.btnSure = null;
    target.imageFirst = null;
    target.imageSecond = null;
    target.imageThird = null;
    target.imageFour = null;
    target.editGangwei = null;
    target.statusLayout = null;
    target.editStatus = null;
    target.returnReason = null;
    target.editLianhangBank = null;
    target.editZhihangBank = null;
    target.submitAgain = null;
    target.layoutReason = null;
    target.editNo = null;
  }
}
