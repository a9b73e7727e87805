/*
 * Fills ShopAdapter.ViewHolder's eight view fields from a row layout and clears them again. bind
 * looks up each id in source and casts the view to its field's type, and unbind nulls the same
 * eight fields, so both lists must follow the holder's @Bind annotations.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ShopAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, naming the quoted field. castView
   * throws when the found view is not the field's type. So a layout lacking any of these ids fails
   * here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.m_ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.m_ll_priority, "field 'mLlPriority'");
    target.mLlPriority = finder.castView(view, R.id.m_ll_priority, "field 'mLlPriority'");
    view = finder.findRequiredView(source, R.id.youxianimage, "field 'priorityImage'");
    target.priorityImage = finder.castView(view, R.id.youxianimage, "field 'priorityImage'");
    view = finder.findRequiredView(source, R.id.youxiantext, "field 'priorityText'");
    target.priorityText = finder.castView(view, R.id.youxiantext, "field 'priorityText'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_manager_name, "field 'mTvShopManagerName'");
    target.mTvShopManagerName = finder.castView(view, R.id.m_tv_shop_manager_name, "field 'mTvShopManagerName'");
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.m_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.m_tv_address, "field 'mTvAddress'");
  }

  /**
   * Only the holder's references are dropped; the views keep their state.
   */
  @Override public void unbind(T target) {
    target.mTvShopName = null;
    target.mLlDelete = null;
    target.mLlPriority = null;
    target.priorityImage = null;
    target.priorityText = null;
    target.mTvShopManagerName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
  }
}
