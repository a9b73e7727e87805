/*
 * Connects the member-detail layout to the fields of VipInfoActivity. bind finds each required
 * view by id, casts it to the field's declared type and assigns it on target. For the coupon,
 * fenxi and biaoqian row layouts it installs one debounced listener per row, and all three forward
 * to the single onViewClicked(View). The activity then tells the rows apart by the clicked view's
 * id. unbind nulls all eighteen fields that bind set. The order of the lookups does not match the
 * order of the field declarations, which is harmless because each lookup is independent of the
 * others.
 */
package lorbedex.shoes.ui.vipdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class VipInfoActivity$$ViewBinder<T extends VipInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the layout, so a layout missing any of these views cannot be bound part-way.
    view = finder.findRequiredView(source, R.id.m_tv_daogou_name, "field 'mTvDaogouName'");
    target.mTvDaogouName = finder.castView(view, R.id.m_tv_daogou_name, "field 'mTvDaogouName'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_no, "field 'mTvVipNo'");
    target.mTvVipNo = finder.castView(view, R.id.m_tv_vip_no, "field 'mTvVipNo'");
    view = finder.findRequiredView(source, R.id.m_tv_c_name, "field 'mTvCName'");
    target.mTvCName = finder.castView(view, R.id.m_tv_c_name, "field 'mTvCName'");
    view = finder.findRequiredView(source, R.id.m_tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.m_tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.m_tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.m_tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.m_tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.m_tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.m_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_stata, "field 'mTvVipStata'");
    target.mTvVipStata = finder.castView(view, R.id.m_tv_vip_stata, "field 'mTvVipStata'");
    view = finder.findRequiredView(source, R.id.m_tv_shoe_size, "field 'mTvShoeSize'");
    target.mTvShoeSize = finder.castView(view, R.id.m_tv_shoe_size, "field 'mTvShoeSize'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.m_tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.m_tv_dongbi_num, "field 'mTvDongbiNum'");
    target.mTvDongbiNum = finder.castView(view, R.id.m_tv_dongbi_num, "field 'mTvDongbiNum'");
    view = finder.findRequiredView(source, R.id.m_tv_xiaoshoue, "field 'mTvXiaoshoue'");
    target.mTvXiaoshoue = finder.castView(view, R.id.m_tv_xiaoshoue, "field 'mTvXiaoshoue'");
    // The description mentions the method as well because this row both fills a field and routes
    // clicks.
    view = finder.findRequiredView(source, R.id.m_ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = finder.castView(view, R.id.m_ll_coupon, "field 'mLlCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The clicked view is passed through so that onViewClicked can switch on its getId(); the
        // same forwarding is repeated for the other two rows.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_fenxi, "field 'mLlFenxi' and method 'onViewClicked'");
    target.mLlFenxi = finder.castView(view, R.id.m_ll_fenxi, "field 'mLlFenxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_biaoqian, "field 'mLlBiaoqian' and method 'onViewClicked'");
    target.mLlBiaoqian = finder.castView(view, R.id.m_ll_biaoqian, "field 'mLlBiaoqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_phone, "field 'mTvVipPhone'");
    target.mTvVipPhone = finder.castView(view, R.id.m_tv_vip_phone, "field 'mTvVipPhone'");
  }

  /**
   * Only field references are cleared; the three row listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvDaogouName = null;
    target.mTvVipNo = null;
    target.mTvCName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvType = null;
    target.mTvState = null;
    target.mTvVipStata = null;
    target.mTvShoeSize = null;
    target.mTvPrice = null;
    target.mTvHint = null;
    target.mTvDongbiNum = null;
    target.mTvXiaoshoue = null;
    target.mLlCoupon = null;
    target.mLlFenxi = null;
    target.mLlBiaoqian = null;
    target.mActionBar = null;
    target.mTvVipPhone = null;
  }
}
