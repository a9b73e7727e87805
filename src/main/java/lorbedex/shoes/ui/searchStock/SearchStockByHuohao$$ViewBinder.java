/*
 * Binds SearchStockByHuohao's action bar, user-name label, edit field and confirm button, and
 * sends confirm-button clicks to its no-argument onViewClicked. Each lookup throws if the id is
 * missing from the source, and unbind nulls all four fields.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class SearchStockByHuohao$$ViewBinder<T extends SearchStockByHuohao> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.m_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.m_et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.m_et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no View, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mUserName = null;
    target.mEtName = null;
    target.btnSure = null;
  }
}
