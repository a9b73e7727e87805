/*
 * Fills ShopCartAdapter.ViewHolder's eighteen view fields from a cart row and clears them again.
 * Every view is required, including the gift-area views, so the row layout must contain all of
 * these ids even when the gift area is hidden at display time. The order of lookups carries no
 * meaning; each pair finds one view and stores it.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ShopCartAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.ShopCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, with the quoted field name in its
   * message. castView throws when the view's class does not fit the field, for example if
   * m_img_sub became an ImageView while the holder still declares it a LinearLayout. Either
   * failure surfaces while the adapter constructs a new holder, so a layout edit that drops or
   * retypes a view breaks on the first display of a row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_goods_checked, "field 'mGoodsChecked'");
    target.mGoodsChecked = finder.castView(view, R.id.m_goods_checked, "field 'mGoodsChecked'");
    view = finder.findRequiredView(source, R.id.m_img_goods, "field 'mImgGoods'");
    target.mImgGoods = finder.castView(view, R.id.m_img_goods, "field 'mImgGoods'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_tv_attr1, "field 'mTvAttr1'");
    target.mTvAttr1 = finder.castView(view, R.id.m_tv_attr1, "field 'mTvAttr1'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_img_sub, "field 'mImgSub'");
    target.mImgSub = finder.castView(view, R.id.m_img_sub, "field 'mImgSub'");
    view = finder.findRequiredView(source, R.id.m_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.m_goods_num, "field 'mGoodsNum'");
    view = finder.findRequiredView(source, R.id.m_img_add, "field 'mImgAdd'");
    target.mImgAdd = finder.castView(view, R.id.m_img_add, "field 'mImgAdd'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.All_Click, "field 'AllClick'");
    target.AllClick = finder.castView(view, R.id.All_Click, "field 'AllClick'");
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    view = finder.findRequiredView(source, R.id.prize_layout, "field 'prize_layout'");
    target.prize_layout = finder.castView(view, R.id.prize_layout, "field 'prize_layout'");
    view = finder.findRequiredView(source, R.id.product_layout, "field 'product_layout'");
    target.product_layout = finder.castView(view, R.id.product_layout, "field 'product_layout'");
    view = finder.findRequiredView(source, R.id.prize_tv_name, "field 'prize_tv_name'");
    target.prize_tv_name = finder.castView(view, R.id.prize_tv_name, "field 'prize_tv_name'");
    view = finder.findRequiredView(source, R.id.prize_img_goods, "field 'prize_img_goods'");
    target.prize_img_goods = finder.castView(view, R.id.prize_img_goods, "field 'prize_img_goods'");
    view = finder.findRequiredView(source, R.id.select_new_image, "field 'select_new_image'");
    target.select_new_image = finder.castView(view, R.id.select_new_image, "field 'select_new_image'");
    view = finder.findRequiredView(source, R.id.prize_tv_attr1, "field 'prize_tv_attr1'");
    target.prize_tv_attr1 = finder.castView(view, R.id.prize_tv_attr1, "field 'prize_tv_attr1'");
    view = finder.findRequiredView(source, R.id.prize_tv_price, "field 'prize_tv_price'");
    target.prize_tv_price = finder.castView(view, R.id.prize_tv_price, "field 'prize_tv_price'");
  }

  /**
   * Nulls the same eighteen fields that bind set, in the same order, so the holder releases every
   * view of the row; the views themselves are left as they were. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mGoodsChecked = null;
    target.mImgGoods = null;
    target.mTvName = null;
    target.mTvAttr1 = null;
    target.mTvPrice = null;
    target.mImgSub = null;
    target.mGoodsNum = null;
    target.mImgAdd = null;
    target.mLlContent = null;
    target.AllClick = null;
    target.buttom_layout = null;
    target.prize_layout = null;
    target.product_layout = null;
    target.prize_tv_name = null;
    target.prize_img_goods = null;
    target.select_new_image = null;
    target.prize_tv_attr1 = null;
    target.prize_tv_price = null;
  }
}
