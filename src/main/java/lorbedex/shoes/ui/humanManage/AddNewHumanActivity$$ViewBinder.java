/*
 * Connects the activity's annotated view fields to the views of its layout and wires its click
 * handlers, for ButterKnife to call through ButterKnife.bind. bind looks up each id in the given
 * source, casts the view to the field's type and stores it on the target. Nine of the views also
 * get a listener that forwards to the target's single onViewClicked method. unbind clears the same
 * fields so the activity stops holding the views. The two methods must cover the same set of
 * fields, or a reference survives unbind.
 */
package lorbedex.shoes.ui.humanManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

/**
 * Typed on T so subclasses of the activity bind through the same code. It writes the target's
 * fields directly, so those fields must stay visible to this package.
 */
public class AddNewHumanActivity$$ViewBinder<T extends AddNewHumanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder knows how to search source for views. Each lookup uses findRequiredView, which fails
   * with the quoted description when the id is absent, so a layout missing any of these ids stops
   * binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reassigned before each lookup. Every listener is attached right after its
    // own lookup, before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit_xinbie, "field 'editXinbie'");
    target.editXinbie = finder.castView(view, R.id.edit_xinbie, "field 'editXinbie'");
    view = finder.findRequiredView(source, R.id.xingbie_layout, "field 'xingbieLayout' and method 'onViewClicked'");
    target.xingbieLayout = finder.castView(view, R.id.xingbie_layout, "field 'xingbieLayout'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap yields one
    // onViewClicked call. The clicked view is passed on so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.gangwei_layout, "field 'gangweiLayout' and method 'onViewClicked'");
    target.gangweiLayout = finder.castView(view, R.id.gangwei_layout, "field 'gangweiLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_carid, "field 'editCarid'");
    target.editCarid = finder.castView(view, R.id.edit_carid, "field 'editCarid'");
    // edit_address_bank is clickable as the text field itself, not through a surrounding layout
    // like the other pickers.
    view = finder.findRequiredView(source, R.id.edit_address_bank, "field 'editAddressBank' and method 'onViewClicked'");
    target.editAddressBank = finder.castView(view, R.id.edit_address_bank, "field 'editAddressBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_number_bank, "field 'editNumberBank'");
    target.editNumberBank = finder.castView(view, R.id.edit_number_bank, "field 'editNumberBank'");
    view = finder.findRequiredView(source, R.id.edit_time, "field 'editTime'");
    target.editTime = finder.castView(view, R.id.edit_time, "field 'editTime'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // btn_sure shares onViewClicked with the picker and image views; the handler tells them apart
    // only by view id.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_first, "field 'imageFirst' and method 'onViewClicked'");
    target.imageFirst = finder.castView(view, R.id.image_first, "field 'imageFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_second, "field 'imageSecond' and method 'onViewClicked'");
    target.imageSecond = finder.castView(view, R.id.image_second, "field 'imageSecond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_third, "field 'imageThird' and method 'onViewClicked'");
    target.imageThird = finder.castView(view, R.id.image_third, "field 'imageThird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_four, "field 'imageFour' and method 'onViewClicked'");
    target.imageFour = finder.castView(view, R.id.image_four, "field 'imageFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_gangwei, "field 'editGangwei'");
    target.editGangwei = finder.castView(view, R.id.edit_gangwei, "field 'editGangwei'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.status_layout, "field 'statusLayout'");
    view = finder.findRequiredView(source, R.id.edit_lianhang_bank, "field 'editLianhangBank'");
    target.editLianhangBank = finder.castView(view, R.id.edit_lianhang_bank, "field 'editLianhangBank'");
    view = finder.findRequiredView(source, R.id.edit_zhihang_bank, "field 'editZhihangBank'");
    target.editZhihangBank = finder.castView(view, R.id.edit_zhihang_bank, "field 'editZhihangBank'");
    view = finder.findRequiredView(source, R.id.edit_status, "field 'editStatus'");
    target.editStatus = finder.castView(view, R.id.edit_status, "field 'editStatus'");
    view = finder.findRequiredView(source, R.id.m_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.bank_layout, "field 'bankLayout'");
    target.bankLayout = finder.castView(view, R.id.bank_layout, "field 'bankLayout'");
    // These two are stored as plain View without a cast, matching their View-typed fields; the
    // activity only changes their visibility.
    view = finder.findRequiredView(source, R.id.more_xinbie, "field 'moreXinbie'");
    target.moreXinbie = view;
    view = finder.findRequiredView(source, R.id.more_gangwei, "field 'moreGangwei'");
    target.moreGangwei = view;
    // edit_no and layput_no form the number row, which the activity shows only for some loaded
    // records.
    view = finder.findRequiredView(source, R.id.edit_no, "field 'editNo'");
    target.editNo = finder.castView(view, R.id.edit_no, "field 'editNo'");
    view = finder.findRequiredView(source, R.id.layput_no, "field 'layputNo'");
    target.layputNo = finder.castView(view, R.id.layput_no, "field 'layputNo'");
  }

  /**
   * Clears every field assigned in bind, in the same order, so the activity drops its references
   * to the layout's views. The click listeners set on those views are not removed here.
   */
  @Override public void unbind(T target) {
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
    target.editLianhangBank = null;
    target.editZhihangBank = null;
    target.editStatus = null;
    target.mListView = null;
    target.bankLayout = null;
    target.moreXinbie = null;
    target.moreGangwei = null;
    target.editNo = null;
    target.layputNo = null;
  }
}
