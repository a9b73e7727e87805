/*
 * Wires the views of the CustomerServiceDetailActivity layout into the activity's @Bind fields and
 * attaches its one click handler. bind works through pairs of steps. findRequiredView looks up a
 * view by resource id in source, and castView converts it to the field's declared type. The quoted
 * text names the field in any error ButterKnife raises.
 */
package lorbedex.shoes.ui.customerService;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class CustomerServiceDetailActivity$$ViewBinder<T extends CustomerServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so ButterKnife throws if the id is missing from the inflated layout.
   * Removing a view from the XML without removing its field therefore fails here at bind time, not
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_state_img, "field 'mTvStateImg'");
    target.mTvStateImg = finder.castView(view, R.id.m_tv_state_img, "field 'mTvStateImg'");
    view = finder.findRequiredView(source, R.id.m_tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.m_tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.m_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.m_img_right, "field 'mImgRight'");
    target.mImgRight = finder.castView(view, R.id.m_img_right, "field 'mImgRight'");
    // This one view is both the mLlState field and the click target, so its description names
    // both. The listener must be attached to view before the next lookup reassigns that local
    // variable.
    view = finder.findRequiredView(source, R.id.m_ll_state, "field 'mLlState' and method 'onViewClicked'");
    target.mLlState = finder.castView(view, R.id.m_ll_state, "field 'mLlState'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A fast
    // double tap therefore calls onViewClicked once and opens one process screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_shouhou_no, "field 'mTvShouhouNo'");
    target.mTvShouhouNo = finder.castView(view, R.id.m_tv_shouhou_no, "field 'mTvShouhouNo'");
    view = finder.findRequiredView(source, R.id.m_tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.m_tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_no, "field 'mTvVipNo'");
    target.mTvVipNo = finder.castView(view, R.id.m_tv_vip_no, "field 'mTvVipNo'");
    view = finder.findRequiredView(source, R.id.m_tv_buy_time, "field 'mTvBuyTime'");
    target.mTvBuyTime = finder.castView(view, R.id.m_tv_buy_time, "field 'mTvBuyTime'");
    view = finder.findRequiredView(source, R.id.m_tv_service_time, "field 'mTvServiceTime'");
    target.mTvServiceTime = finder.castView(view, R.id.m_tv_service_time, "field 'mTvServiceTime'");
    view = finder.findRequiredView(source, R.id.m_tv_qudao, "field 'mTvQudao'");
    target.mTvQudao = finder.castView(view, R.id.m_tv_qudao, "field 'mTvQudao'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.m_tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_buy_type, "field 'mTvBuyType'");
    target.mTvBuyType = finder.castView(view, R.id.m_tv_buy_type, "field 'mTvBuyType'");
    view = finder.findRequiredView(source, R.id.m_tv_pro, "field 'mTvPro'");
    target.mTvPro = finder.castView(view, R.id.m_tv_pro, "field 'mTvPro'");
    view = finder.findRequiredView(source, R.id.m_tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.m_tv_product_name, "field 'mTvProductName'");
  }

  /**
   * Clears each field that bind assigned, in the same order. A field added to bind needs its own
   * line here, or unbind leaves that view referenced.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvStateImg = null;
    target.mTvText = null;
    target.mTvState = null;
    target.mImgRight = null;
    target.mLlState = null;
    target.mTvShouhouNo = null;
    target.mTvOrderNo = null;
    target.mTvVipNo = null;
    target.mTvBuyTime = null;
    target.mTvServiceTime = null;
    target.mTvQudao = null;
    target.mLlContent = null;
    target.mTvNo = null;
    target.mTvPrice = null;
    target.mTvBuyType = null;
    target.mTvPro = null;
    target.mTvProductName = null;
  }
}
