/*
 * Binds ManageHumanListActivity's nine view fields for ButterKnife. bind looks each view up by id
 * in the source, casts it to the field's type and stores it on the target, then sets a click
 * listener on the add-people layout that calls the target's no-argument onViewClicked. unbind sets
 * all nine fields back to null.
 */
package lorbedex.shoes.ui.humanManage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class ManageHumanListActivity$$ViewBinder<T extends ManageHumanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing, so every one
    // of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'");
    target.imgBtnLeft = finder.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight'");
    target.imgBtnRight = finder.castView(view, R.id.img_btn_right, "field 'imgBtnRight'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.goods_search_et, "field 'goodsSearchEt'");
    target.goodsSearchEt = finder.castView(view, R.id.goods_search_et, "field 'goodsSearchEt'");
    view = finder.findRequiredView(source, R.id.action_bar_line, "field 'actionBarLine'");
    // No cast is needed here because actionBarLine is declared as a plain View.
    target.actionBarLine = view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.add_people, "field 'addPeople' and method 'onViewClicked'");
    target.addPeople = finder.castView(view, R.id.add_people, "field 'addPeople'");
    // The debouncing listener ignores taps until the re-enable step queued on the main thread by
    // the previous tap has run, so a double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the fields only; the add-people click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.imgBtnLeft = null;
    target.imgBtnRight = null;
    target.imageview = null;
    target.goodsSearchEt = null;
    target.actionBarLine = null;
    target.xlistview = null;
    target.searchLayout = null;
    target.titleLayout = null;
    target.addPeople = null;
  }
}
