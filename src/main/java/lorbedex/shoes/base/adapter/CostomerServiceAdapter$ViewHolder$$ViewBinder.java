/*
 * Connects a CostomerServiceAdapter row holder to its eight views. bind finds each view by id in
 * the inflated row, casts it to the field's type (text views, an image and two linear layouts) and
 * stores it in the holder. unbind nulls the same eight fields.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class CostomerServiceAdapter$ViewHolder$$ViewBinder<T extends CostomerServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted string is the field name shown in the error when the id is missing. Field names
    // here differ from the resource ids, so both must change together when either is renamed.
    view = finder.findRequiredView(source, R.id.m_tv_state_img, "field 'mTvStateImg'");
    target.mTvStateImg = finder.castView(view, R.id.m_tv_state_img, "field 'mTvStateImg'");
    view = finder.findRequiredView(source, R.id.m_tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.m_tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.m_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.m_img_right, "field 'mImgRight'");
    target.mImgRight = finder.castView(view, R.id.m_img_right, "field 'mImgRight'");
    view = finder.findRequiredView(source, R.id.m_ll_state, "field 'mLlState'");
    target.mLlState = finder.castView(view, R.id.m_ll_state, "field 'mLlState'");
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.m_tv_pro, "field 'mTvPro'");
    target.mTvPro = finder.castView(view, R.id.m_tv_pro, "field 'mTvPro'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
  }

  /**
   * Clears every reference set in bind, so the holder keeps no views alive after release.
   */
  @Override public void unbind(T target) {
    target.mTvStateImg = null;
    target.mTvText = null;
    target.mTvState = null;
    target.mImgRight = null;
    target.mLlState = null;
    target.mTvTime = null;
    target.mTvPro = null;
    target.mLlContent = null;
  }
}
