/*
 * Binds CheckWorkPeopleActivity's views to its fields and clears them in unbind. tv_right is also
 * given a click listener that calls onViewClicked. Layout must be set before bind, because every
 * lookup is required.
 */
package lorbedex.shoes.ui.checkWork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class CheckWorkPeopleActivity$$ViewBinder<T extends CheckWorkPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'");
    target.imgBtnLeft = finder.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // ButterKnife's debouncing listener drops further clicks in the same frame, so a double tap
    // returns the selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
  }

  /**
   * Clears the fields only; the click listener stays on the tv_right view.
   */
  @Override public void unbind(T target) {
    target.imgBtnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlContainer = null;
    target.xlistview = null;
  }
}
