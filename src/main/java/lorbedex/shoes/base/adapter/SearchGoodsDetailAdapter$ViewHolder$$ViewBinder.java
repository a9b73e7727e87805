/*
 * Wires a SearchGoodsDetailAdapter.ViewHolder to its row. bind finds three required views by id
 * and casts the text and layout views to their field types; mViewLine is stored as a plain View
 * with no cast. unbind nulls all three fields.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class SearchGoodsDetailAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mLlContent = null;
    target.mViewLine = null;
  }
}
