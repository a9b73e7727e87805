/*
 * Connects the activity's layout to its fields. bind looks up each required view by id in the
 * given source, casts it to the type of the matching field, and stores it on the target. It also
 * routes clicks on four of those views into the target's onViewClicked. unbind clears the same
 * eighteen fields so the target no longer holds the views. bind has to run after the layout is
 * set, because every lookup here is required.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * The type parameter is bounded by GoodsDetailActivity, so the binder can assign the activity's
 * package-private fields directly and call its public click handler.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. This lets a click listener go onto the raw
    // view right after its field is assigned.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that failure. castView then returns the view as the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.m_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.m_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.m_tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.m_ll_content_price, "field 'mLlContentPrice'");
    target.mLlContentPrice = finder.castView(view, R.id.m_ll_content_price, "field 'mLlContentPrice'");
    // The description names both the field and the method because this one view backs the
    // mLlContent field and also the click handler.
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent' and method 'onViewClicked'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    // Clicks go through a debouncing listener into onViewClicked, which switches on the view id.
    // Any of the four clickable views therefore reaches the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_content1, "field 'mLlContent1'");
    target.mLlContent1 = finder.castView(view, R.id.m_ll_content1, "field 'mLlContent1'");
    view = finder.findRequiredView(source, R.id.promo, "field 'promo'");
    target.promo = finder.castView(view, R.id.promo, "field 'promo'");
    view = finder.findRequiredView(source, R.id.m_scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.m_scrollview, "field 'mScrollview'");
    // The cart container is clickable as well. It opens the cart screen through the same handler.
    view = finder.findRequiredView(source, R.id.ll_gwc_container, "field 'llGwcContainer' and method 'onViewClicked'");
    target.llGwcContainer = finder.castView(view, R.id.ll_gwc_container, "field 'llGwcContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
    target.tvShoppingCartNum = finder.castView(view, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
    // The add-to-cart and buy buttons below share the handler. They are told apart only by their
    // ids.
    view = finder.findRequiredView(source, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart' and method 'onViewClicked'");
    target.btnAddShoppingCart = finder.castView(view, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping' and method 'onViewClicked'");
    target.btnShopping = finder.castView(view, R.id.btn_shopping, "field 'btnShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    // castView casts to whatever type the target field declares. For m_ll_select that is a
    // TextView, not a layout.
    view = finder.findRequiredView(source, R.id.m_ll_select, "field 'm_ll_select'");
    target.m_ll_select = finder.castView(view, R.id.m_ll_select, "field 'm_ll_select'");
    view = finder.findRequiredView(source, R.id.product_detail_listView, "field 'productDetailListView'");
    target.productDetailListView = finder.castView(view, R.id.product_detail_listView, "field 'productDetailListView'");
    view = finder.findRequiredView(source, R.id.product_huoyuan, "field 'productHuoyuan'");
    target.productHuoyuan = finder.castView(view, R.id.product_huoyuan, "field 'productHuoyuan'");
  }

  /**
   * Sets every field assigned in bind back to null, one by one. The listeners set on the views are
   * left in place.
   */
  @Override
  public void unbind(T target) {
    target.commonActionBar = null;
    target.banner = null;
    target.mTvPrice = null;
    target.mTvNo = null;
    target.mLlContentPrice = null;
    target.mLlContent = null;
    target.mLlContent1 = null;
    target.promo = null;
    target.mScrollview = null;
    target.llGwcContainer = null;
    target.tvShoppingCartNum = null;
    target.btnAddShoppingCart = null;
    target.btnShopping = null;
    target.linBottom = null;
    target.mTvName = null;
    target.m_ll_select = null;
    target.productDetailListView = null;
    target.productHuoyuan = null;
  }
}
