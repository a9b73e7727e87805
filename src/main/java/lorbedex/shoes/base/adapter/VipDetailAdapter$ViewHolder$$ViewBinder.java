/*
 * Fills the six view fields of VipDetailAdapter.ViewHolder, from the name and account text views
 * through to the content layout, and clears them again. For each id, findRequiredView looks it up
 * in the source and throws an exception naming the quoted field if it is absent, and castView
 * turns the view into the field's declared type. unbind nulls every field so the holder stops
 * referring to the row.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class VipDetailAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.VipDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.m_tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.m_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.m_tv_daogou, "field 'mTvDaogou'");
    target.mTvDaogou = finder.castView(view, R.id.m_tv_daogou, "field 'mTvDaogou'");
    view = finder.findRequiredView(source, R.id.image_operation, "field 'imageOperation'");
    target.imageOperation = finder.castView(view, R.id.image_operation, "field 'imageOperation'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvAccount = null;
    target.mTvState = null;
    target.mTvDaogou = null;
    target.imageOperation = null;
    target.mLlContent = null;
  }
}
