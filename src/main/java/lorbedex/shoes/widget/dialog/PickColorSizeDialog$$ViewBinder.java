/*
 * Connects the dialog's layout views to the eighteen view fields of a PickColorSizeDialog. It also
 * sends clicks on six of those views to the dialog's onViewClicked method. bind looks up each id
 * inside the given source and casts the view to the type of the field it fills, so the dialog must
 * have its content view set first. unbind sets the same eighteen fields back to null.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class PickColorSizeDialog$$ViewBinder<T extends PickColorSizeDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair of calls. findRequiredView looks up the id in source and fails with an
   * error that includes the quoted description if the view is missing. castView converts the view
   * to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.lin_img, "field 'linImg'");
    target.linImg = finder.castView(view, R.id.lin_img, "field 'linImg'");
    view = finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.m_tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    // This description names both the field and onViewClicked because the same view also gets a
    // click listener. A missing view is reported for both uses.
    view = finder.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'onViewClicked'");
    target.ivColse = finder.castView(view, R.id.iv_colse, "field 'ivColse'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across every debounced
    // listener. A second tap that arrives before the main thread re-enables the flag is dropped,
    // even when it lands on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked tells the six views apart by switching on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right_content, "field 'rlRightContent'");
    target.rlRightContent = finder.castView(view, R.id.rl_right_content, "field 'rlRightContent'");
    view = finder.findRequiredView(source, R.id.m_rl_header, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.m_rl_header, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.m_ll_color, "field 'mLlColor'");
    target.mLlColor = finder.castView(view, R.id.m_ll_color, "field 'mLlColor'");
    view = finder.findRequiredView(source, R.id.m_ll_size, "field 'mLlSize'");
    target.mLlSize = finder.castView(view, R.id.m_ll_size, "field 'mLlSize'");
    view = finder.findRequiredView(source, R.id.ll_gwc_container, "field 'llGwcContainer' and method 'onViewClicked'");
    target.llGwcContainer = finder.castView(view, R.id.ll_gwc_container, "field 'llGwcContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
    target.tvShoppingCartNum = finder.castView(view, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
    view = finder.findRequiredView(source, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart' and method 'onViewClicked'");
    target.btnAddShoppingCart = finder.castView(view, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping' and method 'onViewClicked'");
    target.btnShopping = finder.castView(view, R.id.btn_shopping, "field 'btnShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    view = finder.findRequiredView(source, R.id.m_img_sub, "field 'mImgSub' and method 'onViewClicked'");
    target.mImgSub = finder.castView(view, R.id.m_img_sub, "field 'mImgSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.m_goods_num, "field 'mGoodsNum'");
    view = finder.findRequiredView(source, R.id.m_img_add, "field 'mImgAdd' and method 'onViewClicked'");
    target.mImgAdd = finder.castView(view, R.id.m_img_add, "field 'mImgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, so a
   * tap after unbind still reaches onViewClicked on target.
   */
  @Override public void unbind(T target) {
    target.ivGoods = null;
    target.linImg = null;
    target.mTvNo = null;
    target.mTvPrice = null;
    target.ivColse = null;
    target.rlRightContent = null;
    target.mRlHeader = null;
    target.mLlColor = null;
    target.mLlSize = null;
    target.llGwcContainer = null;
    target.tvShoppingCartNum = null;
    target.btnAddShoppingCart = null;
    target.btnShopping = null;
    target.linBottom = null;
    target.layoutAll = null;
    target.mImgSub = null;
    target.mGoodsNum = null;
    target.mImgAdd = null;
  }
}
