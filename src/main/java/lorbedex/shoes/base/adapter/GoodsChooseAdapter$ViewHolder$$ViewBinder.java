/*
 * Fills the four view fields of GoodsChooseAdapter.ViewHolder from a row. bind finds each required
 * id in the source, casts the view to the field's type (the grid as MyGridView) and assigns it.
 * unbind sets all four fields back to null. The ids and field names must match the holder's @Bind
 * annotations and the inflated layout, or the lookup fails with the quoted field description.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyGridView;

public class GoodsChooseAdapter$ViewHolder$$ViewBinder<T extends GoodsChooseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.status_gridView, "field 'mGridview'");
    target.mGridview = (MyGridView) finder.castView(view, R.id.status_gridView, "field 'mGridview'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.m_img_select, "field 'mImgSelect'");
    target.mImgSelect = (ImageView) finder.castView(view, R.id.m_img_select, "field 'mImgSelect'");
    view = (View) finder.findRequiredView(source, R.id.m_ll_select, "field 'mLlSelect'");
    target.mLlSelect = (LinearLayout) finder.castView(view, R.id.m_ll_select, "field 'mLlSelect'");
  }

  @Override
  public void unbind(T target) {
    target.mGridview = null;
    target.mTvName = null;
    target.mImgSelect = null;
    target.mLlSelect = null;
  }
}
