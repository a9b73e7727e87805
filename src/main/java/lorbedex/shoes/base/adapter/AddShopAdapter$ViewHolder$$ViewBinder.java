/*
 * Fills the four view fields of an AddShopAdapter.ViewHolder from a row view and clears them
 * again. In bind, each field's view is found by resource id in the source and cast to the field's
 * type. findRequiredView fails with an error naming the field when an id is absent, so the row
 * layout must contain all four ids.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class AddShopAdapter$ViewHolder$$ViewBinder<T extends AddShopAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_shop_manager_name, "field 'mTvShopManagerName'");
    target.mTvShopManagerName = finder.castView(view, R.id.m_tv_shop_manager_name, "field 'mTvShopManagerName'");
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_goods_checked, "field 'mGoodsChecked'");
    target.mGoodsChecked = finder.castView(view, R.id.m_goods_checked, "field 'mGoodsChecked'");
  }

  /**
   * Dropping the references means the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.mTvShopManagerName = null;
    target.mTvPhone = null;
    target.mLlContent = null;
    target.mGoodsChecked = null;
  }
}
