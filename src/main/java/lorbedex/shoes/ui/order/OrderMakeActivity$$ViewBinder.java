/*
 * Attaches every view field that OrderMakeActivity reads to the matching view in the source
 * layout, and clears those fields again on unbind. bind walks the layout one resource ID at a
 * time. Each lookup is required, so a missing ID stops binding with an error that names the field,
 * and each view found is cast to the field's declared type before it is assigned. Five of the
 * views also get a debouncing click listener that forwards to the activity's single onViewClicked
 * handler, which branches on the clicked view's ID. bind must run before the activity touches any
 * of these fields.
 */
package lorbedex.shoes.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class OrderMakeActivity$$ViewBinder<T extends OrderMakeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is the activity and source is the object searched for views; the finder decides how the
   * lookup is done. The one local variable view is reused for every lookup, so each click listener
   * has to be attached right after its own lookup, before the next assignment overwrites view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to build the error text when R.id.m_action_bar is
    // absent. castView then checks the found view against the declared type of mActionBar.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.m_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.m_tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'listView'");
    target.listView = finder.castView(view, R.id.xlistview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.m_tv_coupon, "field 'mTvCoupon'");
    target.mTvCoupon = finder.castView(view, R.id.m_tv_coupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.m_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.m_tv_num, "field 'mTvNum'");
    // The description names both the field and onViewClicked because this container is also wired
    // for clicks below. The listener goes on view, which is the same object that was just cast
    // into mLlCoupon.
    view = finder.findRequiredView(source, R.id.m_ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = finder.castView(view, R.id.m_ll_coupon, "field 'mLlCoupon'");
    // DebouncingOnClickListener ignores a second click that arrives before clicks are re-enabled
    // on the main thread after the first one, so a quick double tap runs onViewClicked once. p0 is
    // the tapped view, and onViewClicked switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_coupon, "field 'lineCoupon'");
    // lineCoupon is declared as a plain View, so no cast is needed. The same holds for
    // mBottomLine, topBarLine and lineActivity.
    target.lineCoupon = view;
    view = finder.findRequiredView(source, R.id.m_tv_coupon_total, "field 'mTvCouponTotal'");
    target.mTvCouponTotal = finder.castView(view, R.id.m_tv_coupon_total, "field 'mTvCouponTotal'");
    view = finder.findRequiredView(source, R.id.m_tv_coupon_num, "field 'mTvCouponNum'");
    target.mTvCouponNum = finder.castView(view, R.id.m_tv_coupon_num, "field 'mTvCouponNum'");
    view = finder.findRequiredView(source, R.id.m_tv_diyong_price, "field 'mTvDiyongPrice'");
    target.mTvDiyongPrice = finder.castView(view, R.id.m_tv_diyong_price, "field 'mTvDiyongPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_dongbi, "field 'mTvDongbi'");
    target.mTvDongbi = finder.castView(view, R.id.m_tv_dongbi, "field 'mTvDongbi'");
    view = finder.findRequiredView(source, R.id.m_tv_fire, "field 'mTvFire'");
    target.mTvFire = finder.castView(view, R.id.m_tv_fire, "field 'mTvFire'");
    view = finder.findRequiredView(source, R.id.m_scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.m_scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.m_tv_price_total, "field 'mTvPriceTotal'");
    target.mTvPriceTotal = finder.castView(view, R.id.m_tv_price_total, "field 'mTvPriceTotal'");
    // The checkout button is wired the same way. A quick double tap on it reaches onViewClicked
    // once, and in the activity that click starts order submission.
    view = finder.findRequiredView(source, R.id.m_btn_jiesuan, "field 'mBtnJiesuan' and method 'onViewClicked'");
    target.mBtnJiesuan = finder.castView(view, R.id.m_btn_jiesuan, "field 'mBtnJiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.m_bottom_bar, "field 'mBottomBar'");
    // The address row and its inner content container both forward to onViewClicked, where their
    // two IDs share one branch that opens the address picker.
    view = finder.findRequiredView(source, R.id.m_ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = finder.castView(view, R.id.m_ll_address, "field 'mLlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_content_address, "field 'mLlContentAddress' and method 'onViewClicked'");
    target.mLlContentAddress = finder.castView(view, R.id.m_ll_content_address, "field 'mLlContentAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_tv_coupon, "field 'activityTvCoupon'");
    target.activityTvCoupon = finder.castView(view, R.id.activity_tv_coupon, "field 'activityTvCoupon'");
    view = finder.findRequiredView(source, R.id.activity_tv_num, "field 'activityTvNum'");
    target.activityTvNum = finder.castView(view, R.id.activity_tv_num, "field 'activityTvNum'");
    // The promotion row is always clickable, but onViewClicked decides from the loaded price data
    // whether a tap does anything.
    view = finder.findRequiredView(source, R.id.m_ll_activity, "field 'mLlActivity' and method 'onViewClicked'");
    target.mLlActivity = finder.castView(view, R.id.m_ll_activity, "field 'mLlActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_box_juan is cast to the field's CheckBox type. Its checked-change listener is added by
    // the activity itself, not here.
    view = finder.findRequiredView(source, R.id.check_box_juan, "field 'checkBoxJuan'");
    target.checkBoxJuan = finder.castView(view, R.id.check_box_juan, "field 'checkBoxJuan'");
    view = finder.findRequiredView(source, R.id.money_youhui, "field 'moneyYouhui'");
    target.moneyYouhui = finder.castView(view, R.id.money_youhui, "field 'moneyYouhui'");
    view = finder.findRequiredView(source, R.id.money_cuxiao, "field 'moneyCuxiao'");
    target.moneyCuxiao = finder.castView(view, R.id.money_cuxiao, "field 'moneyCuxiao'");
    view = finder.findRequiredView(source, R.id.m_bottom_line, "field 'mBottomLine'");
    target.mBottomLine = view;
    view = finder.findRequiredView(source, R.id.top_bar_line, "field 'topBarLine'");
    target.topBarLine = view;
    view = finder.findRequiredView(source, R.id.total_num, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.total_num, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.line_activity, "field 'lineActivity'");
    target.lineActivity = view;
    view = finder.findRequiredView(source, R.id.prize_img_goods, "field 'prizeImgGoods'");
    target.prizeImgGoods = finder.castView(view, R.id.prize_img_goods, "field 'prizeImgGoods'");
    view = finder.findRequiredView(source, R.id.prize_tv_name, "field 'prizeTvName'");
    target.prizeTvName = finder.castView(view, R.id.prize_tv_name, "field 'prizeTvName'");
    view = finder.findRequiredView(source, R.id.prize_tv_attr1, "field 'prizeTvAttr1'");
    target.prizeTvAttr1 = finder.castView(view, R.id.prize_tv_attr1, "field 'prizeTvAttr1'");
    view = finder.findRequiredView(source, R.id.prize_tv_price, "field 'prizeTvPrice'");
    target.prizeTvPrice = finder.castView(view, R.id.prize_tv_price, "field 'prizeTvPrice'");
    view = finder.findRequiredView(source, R.id.prize_num, "field 'prizeNum'");
    target.prizeNum = finder.castView(view, R.id.prize_num, "field 'prizeNum'");
    view = finder.findRequiredView(source, R.id.total_prize_layout, "field 'totalPrizeLayout'");
    target.totalPrizeLayout = finder.castView(view, R.id.total_prize_layout, "field 'totalPrizeLayout'");
  }

  /**
   * Sets back to null every field that bind assigned, in the same order, so the activity no longer
   * holds the views. The click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.listView = null;
    target.mTvCoupon = null;
    target.mTvNum = null;
    target.mLlCoupon = null;
    target.lineCoupon = null;
    target.mTvCouponTotal = null;
    target.mTvCouponNum = null;
    target.mTvDiyongPrice = null;
    target.mTvPrice = null;
    target.mTvDongbi = null;
    target.mTvFire = null;
    target.mScrollview = null;
    target.textView3 = null;
    target.mTvPriceTotal = null;
    target.mBtnJiesuan = null;
    target.mBottomBar = null;
    target.mLlAddress = null;
    target.mLlContentAddress = null;
    target.activityTvCoupon = null;
    target.activityTvNum = null;
    target.mLlActivity = null;
    target.checkBoxJuan = null;
    target.moneyYouhui = null;
    target.moneyCuxiao = null;
    target.mBottomLine = null;
    target.topBarLine = null;
    target.totalNum = null;
    target.lineActivity = null;
    target.prizeImgGoods = null;
    target.prizeTvName = null;
    target.prizeTvAttr1 = null;
    target.prizeTvPrice = null;
    target.prizeNum = null;
    target.totalPrizeLayout = null;
  }
}
