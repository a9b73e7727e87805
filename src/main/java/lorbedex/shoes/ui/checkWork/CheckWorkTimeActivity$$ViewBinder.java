/*
 * Wires CheckWorkTimeActivity's five view fields to their layout ids and attaches the right title
 * text's click to onViewClicked. bind must run after the content view is set, and unbind clears
 * the same five fields.
 */
package lorbedex.shoes.ui.checkWork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class CheckWorkTimeActivity$$ViewBinder<T extends CheckWorkTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in its
    // message, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'");
    target.imgBtnLeft = finder.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the right text calls
    // onViewClicked only once.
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

  @Override public void unbind(T target) {
    target.imgBtnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlContainer = null;
    target.xlistview = null;
  }
}
