/*
 * Fills the ten view fields of an AddressAdapter.ViewHolder from an address row and clears them
 * again. bind looks up each field's view by its resource id in the source, casts it to the field's
 * declared type (TextView, LinearLayout or ImageView) and assigns it. findRequiredView fails with
 * an error quoting the field description when an id is absent, so the address row layout must hold
 * all ten ids. unbind sets each of the same ten fields to null, releasing the row's views.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view and then casts it. The first absent id stops binding, which
   * leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.m_ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_manager_name, "field 'mTvShopManagerName'");
    target.mTvShopManagerName = finder.castView(view, R.id.m_tv_shop_manager_name, "field 'mTvShopManagerName'");
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.m_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.m_tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    // The description string is the text shown in the error for this view, and it names the field
    // exactly as written.
    view = finder.findRequiredView(source, R.id.difault_image, "field 'difault_image'");
    target.difault_image = finder.castView(view, R.id.difault_image, "field 'difault_image'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
    target.edit_layout = finder.castView(view, R.id.edit_layout, "field 'edit_layout'");
    view = finder.findRequiredView(source, R.id.delete_layout, "field 'delete_layout'");
    target.delete_layout = finder.castView(view, R.id.delete_layout, "field 'delete_layout'");
    view = finder.findRequiredView(source, R.id.isdefau_layout, "field 'isdefau_layout'");
    target.isdefau_layout = finder.castView(view, R.id.isdefau_layout, "field 'isdefau_layout'");
  }

  @Override public void unbind(T target) {
    target.mTvShopName = null;
    target.mLlDelete = null;
    target.mTvShopManagerName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLlContent = null;
    target.difault_image = null;
    target.edit_layout = null;
    target.delete_layout = null;
    target.isdefau_layout = null;
  }
}
