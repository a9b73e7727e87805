/*
 * Connects CaptureActivity's view fields and click handling to its inflated layout. bind looks up
 * each required id in source through the Finder, casts the view to the field's type and stores it
 * on target. Six of the views also get a listener that forwards clicks to target.onViewClicked.
 * unbind sets all seventeen fields back to null, so bind must run after the layout is set and
 * before any field is read.
 */
package lorbedex.shoes.zxing.client.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class CaptureActivity$$ViewBinder<T extends lorbedex.shoes.zxing.client.android.CaptureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field and method it serves, for use in the
   * Finder's error message. findRequiredView fails when an id is absent from source, so a missing
   * view stops binding there rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view is both stored in the field and given the listener, so the field and the
    // click target are always one instance.
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it calls
    // doClick, so a double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_scan, "field 'mTvScan' and method 'onViewClicked'");
    target.mTvScan = finder.castView(view, R.id.m_tv_scan, "field 'mTvScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_vip, "field 'mTvVip' and method 'onViewClicked'");
    target.mTvVip = finder.castView(view, R.id.m_tv_vip, "field 'mTvVip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // From here on, views that only need a reference are bound without a listener.
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.m_ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.m_ll_name, "field 'mLlName'");
    // mViewLineName is declared as a plain View, so no cast is needed and the found view is
    // assigned directly; the same holds for mViewLineAddress.
    view = finder.findRequiredView(source, R.id.m_view_line_name, "field 'mViewLineName'");
    target.mViewLineName = view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_ver, "field 'editVer'");
    target.editVer = finder.castView(view, R.id.edit_ver, "field 'editVer'");
    view = finder.findRequiredView(source, R.id.m_view_line_address, "field 'mViewLineAddress'");
    target.mViewLineAddress = view;
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.m_ll_content_address, "field 'mLlContentAddress'");
    target.mLlContentAddress = finder.castView(view, R.id.m_ll_content_address, "field 'mLlContentAddress'");
    view = finder.findRequiredView(source, R.id.m_ll_content_diqu, "field 'mLlContentDiqu'");
    target.mLlContentDiqu = finder.castView(view, R.id.m_ll_content_diqu, "field 'mLlContentDiqu'");
    // edit_diqu is a TextView that acts as a button: its click opens the area picker in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.edit_diqu, "field 'editDiqu' and method 'onViewClicked'");
    target.editDiqu = finder.castView(view, R.id.edit_diqu, "field 'editDiqu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.m_tv_next, "field 'mTvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ll_vip, "field 'mLlVip'");
    target.mLlVip = finder.castView(view, R.id.m_ll_vip, "field 'mLlVip'");
    // m_tv_num serves as both the send-code button and the countdown label.
    view = finder.findRequiredView(source, R.id.m_tv_num, "field 'm_tv_num' and method 'onViewClicked'");
    target.m_tv_num = finder.castView(view, R.id.m_tv_num, "field 'm_tv_num'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clearing the references lets the views be collected once the layout goes away. The click
   * listeners are not removed here and stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvPhone = null;
    target.mTvScan = null;
    target.mTvVip = null;
    target.mLlContent = null;
    target.editName = null;
    target.mLlName = null;
    target.mViewLineName = null;
    target.editPhone = null;
    target.editVer = null;
    target.mViewLineAddress = null;
    target.editAddress = null;
    target.mLlContentAddress = null;
    target.mLlContentDiqu = null;
    target.editDiqu = null;
    target.mTvNext = null;
    target.mLlVip = null;
    target.m_tv_num = null;
  }
}
