/*
 * Looks up the classification screen's action bar, type radio group, banner and child-type
 * container by id and stores each one in the matching field of a GoodsClassificationActivity.
 * unbind nulls the same four fields; no click listeners are attached here.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class GoodsClassificationActivity$$ViewBinder<T extends GoodsClassificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'mRgType'");
    target.mRgType = finder.castView(view, R.id.rg_type, "field 'mRgType'");
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.m_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.lin_type_child_container, "field 'mLinTypeChildContainer'");
    target.mLinTypeChildContainer = finder.castView(view, R.id.lin_type_child_container, "field 'mLinTypeChildContainer'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mRgType = null;
    target.mBanner = null;
    target.mLinTypeChildContainer = null;
  }
}
