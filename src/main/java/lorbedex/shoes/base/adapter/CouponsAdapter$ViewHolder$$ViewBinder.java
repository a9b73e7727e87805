/*
 * Connects a CouponsAdapter row holder to its views. bind looks up the check box and the name,
 * text, time, price and log views by id, casts each to its field type and stores it in the holder.
 * unbind sets all six fields back to null.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CouponsAdapter$ViewHolder$$ViewBinder<T extends CouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view is cast to CheckBox here; if the layout's view with this id is not a CheckBox,
    // castView fails instead of binding a wrong type.
    view = finder.findRequiredView(source, R.id.m_goods_checked, "field 'mGoodsChecked'");
    target.mGoodsChecked = finder.castView(view, R.id.m_goods_checked, "field 'mGoodsChecked'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.m_tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_log, "field 'm_tv_log'");
    target.m_tv_log = finder.castView(view, R.id.m_tv_log, "field 'm_tv_log'");
  }

  @Override public void unbind(T target) {
    target.mGoodsChecked = null;
    target.mTvName = null;
    target.mTvText = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.m_tv_log = null;
  }
}
