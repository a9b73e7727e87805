/*
 * Connects a CouponsPromotionAdapter row holder to its views. bind finds the price, name, text and
 * time text views and the content layout by id, casts each to its field type and stores it in the
 * holder. unbind nulls all five fields.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CouponsPromotionAdapter$ViewHolder$$ViewBinder<T extends CouponsPromotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the row layout lacks this id, so the
    // layout and the holder must keep the same ids.
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'm_tv_price'");
    target.m_tv_price = finder.castView(view, R.id.m_tv_price, "field 'm_tv_price'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'm_tv_name'");
    target.m_tv_name = finder.castView(view, R.id.m_tv_name, "field 'm_tv_name'");
    view = finder.findRequiredView(source, R.id.m_tv_text, "field 'm_tv_text'");
    target.m_tv_text = finder.castView(view, R.id.m_tv_text, "field 'm_tv_text'");
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'm_tv_time'");
    target.m_tv_time = finder.castView(view, R.id.m_tv_time, "field 'm_tv_time'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = finder.castView(view, R.id.content_layout, "field 'content_layout'");
  }

  @Override public void unbind(T target) {
    target.m_tv_price = null;
    target.m_tv_name = null;
    target.m_tv_text = null;
    target.m_tv_time = null;
    target.content_layout = null;
  }
}
