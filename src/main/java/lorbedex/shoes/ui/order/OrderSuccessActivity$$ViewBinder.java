/*
 * Fills OrderSuccessActivity's action bar, result image, result text and two link views with
 * ButterKnife, and throws if an id is missing or has the wrong type. The order link and the home
 * link each get a debouncing listener. Both listeners pass the tapped view to one
 * onViewClicked(View), which tells them apart by id. unbind clears the five fields but leaves the
 * listeners on the views.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.result_image, "field 'resultImage'");
    target.resultImage = finder.castView(view, R.id.result_image, "field 'resultImage'");
    view = finder.findRequiredView(source, R.id.result_content, "field 'resultContent'");
    target.resultContent = finder.castView(view, R.id.result_content, "field 'resultContent'");
    view = finder.findRequiredView(source, R.id.m_tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = finder.castView(view, R.id.m_tv_order, "field 'mTvOrder'");
    // The clicked view is forwarded so the shared handler can switch on its id. Repeated taps that
    // arrive before the listener re-enables itself are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_home, "field 'mTvHome' and method 'onViewClicked'");
    target.mTvHome = finder.castView(view, R.id.m_tv_home, "field 'mTvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.resultImage = null;
    target.resultContent = null;
    target.mTvOrder = null;
    target.mTvHome = null;
  }
}
