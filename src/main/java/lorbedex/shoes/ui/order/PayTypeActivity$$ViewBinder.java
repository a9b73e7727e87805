/*
 * Looks up each view PayTypeActivity needs in the given source by id, casts it to its field type
 * and stores it on the target. It then attaches click handlers to the three payment rows and to
 * the pay button. All four handlers forward to the single target method onViewClicked, which tells
 * them apart by view id. unbind clears the same fields again, so the activity must not use them
 * after that call.
 */
package lorbedex.shoes.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class PayTypeActivity$$ViewBinder<T extends PayTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error quoting the description string when the id is absent
   * from the layout, so binding stops there instead of leaving a null field. castView then checks
   * the found view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_img_weixin, "field 'mImgWeixin'");
    target.mImgWeixin = finder.castView(view, R.id.m_img_weixin, "field 'mImgWeixin'");
    view = finder.findRequiredView(source, R.id.m_tv_weixin, "field 'mTvWeixin'");
    target.mTvWeixin = finder.castView(view, R.id.m_tv_weixin, "field 'mTvWeixin'");
    view = finder.findRequiredView(source, R.id.m_goods_checked, "field 'mGoodsChecked'");
    target.mGoodsChecked = finder.castView(view, R.id.m_goods_checked, "field 'mGoodsChecked'");
    // The description names both the field and onViewClicked because this view also receives a
    // click binding, and an error for it reports both.
    view = finder.findRequiredView(source, R.id.m_rl_weixin, "field 'mRlWeixin' and method 'onViewClicked'");
    target.mRlWeixin = finder.castView(view, R.id.m_rl_weixin, "field 'mRlWeixin'");
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has finished
    // being dispatched, on this or any other debounced view, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_zhifubao, "field 'mImgZhifubao'");
    target.mImgZhifubao = finder.castView(view, R.id.m_img_zhifubao, "field 'mImgZhifubao'");
    view = finder.findRequiredView(source, R.id.m_tv_zhifubao, "field 'mTvZhifubao'");
    target.mTvZhifubao = finder.castView(view, R.id.m_tv_zhifubao, "field 'mTvZhifubao'");
    view = finder.findRequiredView(source, R.id.m_goods_checked_zhifubao, "field 'mGoodsCheckedZhifubao'");
    target.mGoodsCheckedZhifubao = finder.castView(view, R.id.m_goods_checked_zhifubao, "field 'mGoodsCheckedZhifubao'");
    view = finder.findRequiredView(source, R.id.m_rl_zhifubao, "field 'mRlZhifubao' and method 'onViewClicked'");
    target.mRlZhifubao = finder.castView(view, R.id.m_rl_zhifubao, "field 'mRlZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_wangying, "field 'mImgWangying'");
    target.mImgWangying = finder.castView(view, R.id.m_img_wangying, "field 'mImgWangying'");
    view = finder.findRequiredView(source, R.id.m_tv_wangying, "field 'mTvWangying'");
    target.mTvWangying = finder.castView(view, R.id.m_tv_wangying, "field 'mTvWangying'");
    view = finder.findRequiredView(source, R.id.m_goods_checked_wangying, "field 'mGoodsCheckedWangying'");
    target.mGoodsCheckedWangying = finder.castView(view, R.id.m_goods_checked_wangying, "field 'mGoodsCheckedWangying'");
    view = finder.findRequiredView(source, R.id.m_rl_wangying, "field 'mRlWangying' and method 'onViewClicked'");
    target.mRlWangying = finder.castView(view, R.id.m_rl_wangying, "field 'mRlWangying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three divider fields are declared as plain View, so the found view is stored directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.line_weixin, "field 'lineWeixin'");
    target.lineWeixin = view;
    view = finder.findRequiredView(source, R.id.line_zhifubao, "field 'lineZhifubao'");
    target.lineZhifubao = view;
    view = finder.findRequiredView(source, R.id.m_ll_go_pay, "field 'mLlGoPay' and method 'onViewClicked'");
    target.mLlGoPay = finder.castView(view, R.id.m_ll_go_pay, "field 'mLlGoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are reset here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mImgWeixin = null;
    target.mTvWeixin = null;
    target.mGoodsChecked = null;
    target.mRlWeixin = null;
    target.mImgZhifubao = null;
    target.mTvZhifubao = null;
    target.mGoodsCheckedZhifubao = null;
    target.mRlZhifubao = null;
    target.mImgWangying = null;
    target.mTvWangying = null;
    target.mGoodsCheckedWangying = null;
    target.mRlWangying = null;
    target.line = null;
    target.lineWeixin = null;
    target.lineZhifubao = null;
    target.mLlGoPay = null;
  }
}
