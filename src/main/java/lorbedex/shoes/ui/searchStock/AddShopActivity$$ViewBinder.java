/*
 * Binds each annotated view field of the activity to its view in the inflated layout, and wires
 * the search icon and the add-address row to the activity's click handler. unbind clears the same
 * fields. Every lookup is required, so a missing id fails the bind instead of leaving a null
 * field.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class AddShopActivity$$ViewBinder<T extends lorbedex.shoes.ui.searchStock.AddShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up a view by id in source and casts it to the field's declared type. The
   * string names the field in the error raised when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mViewLine is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the search
    // icon starts one search rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    // Both click targets call the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.m_ll_add_address, "field 'mLlAddAddress' and method 'onViewClicked'");
    target.mLlAddAddress = finder.castView(view, R.id.m_ll_add_address, "field 'mLlAddAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'");
    target.imgBtnLeft = finder.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.m_tv_add_shop, "field 'mTvAddShop'");
    target.mTvAddShop = finder.castView(view, R.id.m_tv_add_shop, "field 'mTvAddShop'");
  }

  /**
   * Drops every view reference set in bind so the activity no longer holds those views. The click
   * listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mViewLine = null;
    target.mEtContent = null;
    target.ivSearch = null;
    target.mLlContent = null;
    target.mDataLayout = null;
    target.mXListView = null;
    target.mLlAddAddress = null;
    target.imgBtnLeft = null;
    target.btnRight = null;
    target.mTvAddShop = null;
  }
}
