/*
 * Connects ShopCartActivity's annotated fields to the views of the inflated layout and sends two
 * buttons' clicks to its handler. bind looks up each id through the ButterKnife Finder, casts the
 * view to the field's type and assigns it. The select-all checkbox and the checkout button each
 * get a debounced listener that calls onViewClicked, which tells the two apart by view id. unbind
 * nulls the same eight fields.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class ShopCartActivity$$ViewBinder<T extends lorbedex.shoes.ui.goods.ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.m_goods_checked, "field 'mGoodsChecked' and method 'onViewClicked'");
    target.mGoodsChecked = finder.castView(view, R.id.m_goods_checked, "field 'mGoodsChecked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_price_total, "field 'mTvPriceTotal'");
    target.mTvPriceTotal = finder.castView(view, R.id.m_tv_price_total, "field 'mTvPriceTotal'");
    view = finder.findRequiredView(source, R.id.m_btn_jiesuan, "field 'mBtnJiesuan' and method 'onViewClicked'");
    target.mBtnJiesuan = finder.castView(view, R.id.m_btn_jiesuan, "field 'mBtnJiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.m_bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.m_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.m_goods_num, "field 'mGoodsNum'");
    // The field named xlistview is bound to the gift list id, not to R.id.xlistview, which feeds
    // mXListView.
    view = finder.findRequiredView(source, R.id.xlistviewGift, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistviewGift, "field 'xlistview'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mXListView = null;
    target.mGoodsChecked = null;
    target.mTvPriceTotal = null;
    target.mBtnJiesuan = null;
    target.mBottomBar = null;
    target.mGoodsNum = null;
    target.xlistview = null;
  }
}
