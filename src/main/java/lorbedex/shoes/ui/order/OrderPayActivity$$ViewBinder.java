/*
 * Connects OrderPayActivity to its layout with ButterKnife. bind looks up ten views by resource
 * id, casts each one to the type of its target field and stores it there, and unbind clears the
 * same ten fields. The pay button row is the only view that gets a listener, and that listener
 * calls the activity's onViewClicked. bind has to run after the content view is set, because every
 * lookup here is required.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.m_ll_go_pay, "field 'mLlGoPay' and method 'onViewClicked'");
    target.mLlGoPay = finder.castView(view, R.id.m_ll_go_pay, "field 'mLlGoPay'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining fields get no listener. castView throws if the found view is not the declared
    // field type, so a widget class change in the layout fails here at bind time.
    target.imgBtnLeft = finder.castView(finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'"), R.id.img_btn_left, "field 'imgBtnLeft'");
    target.btnLeft = finder.castView(finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'"), R.id.btn_left, "field 'btnLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.imgBtnRight = finder.castView(finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight'"), R.id.img_btn_right, "field 'imgBtnRight'");
    target.rlContainer = finder.castView(finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'"), R.id.rl_container, "field 'rlContainer'");
    target.codeImage = finder.castView(finder.findRequiredView(source, R.id.code_image, "field 'codeImage'"), R.id.code_image, "field 'codeImage'");
    target.totalMoney = finder.castView(finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'"), R.id.total_money, "field 'totalMoney'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the views be released along with the layout, but the click listener
    // set in bind stays on the view itself.
    target.mLlGoPay = null;
    target.imgBtnLeft = null;
    target.btnLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.btnRight = null;
    target.imgBtnRight = null;
    target.rlContainer = null;
    target.codeImage = null;
    target.totalMoney = null;
  }
}
