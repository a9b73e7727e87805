/*
 * Fills the four view fields of GoodsGirdlistAllAdapter.ViewHolder from a row of
 * adapter_goods_list_item. bind finds each required id, casts it to ImageView or TextView and
 * stores it. unbind clears all four so the holder drops its view references. A missing id fails
 * with the quoted field description.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class GoodsGirdlistAllAdapter$ViewHolder$$ViewBinder<T extends GoodsGirdlistAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_item_img, "field 'mItemImg'");
    target.mItemImg = (ImageView) finder.castView(view, R.id.m_item_img, "field 'mItemImg'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_sale, "field 'm_tv_sale'");
    target.m_tv_sale = (TextView) finder.castView(view, R.id.m_tv_sale, "field 'm_tv_sale'");
  }

  @Override
  public void unbind(T target) {
    target.mItemImg = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.m_tv_sale = null;
  }
}
