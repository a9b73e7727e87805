/*
 * Binds fourteen view fields of the order list screen and routes clicks from five of them to the
 * activity's onClick. Each field is fetched with findRequiredView. Typed fields go through
 * castView, while actionBarLine and cursor are stored as plain View. The click listeners are
 * ButterKnife DebouncingOnClickListener instances, which forward a click to doClick while
 * filtering out rapid repeats. unbind nulls all fourteen fields.
 */
package lorbedex.shoes.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id fails here with the quoted field name rather than
   * later as a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.order_list_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'");
    target.imgBtnLeft = finder.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight'");
    target.imgBtnRight = finder.castView(view, R.id.img_btn_right, "field 'imgBtnRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_screen, "field 'mTvScreen'");
    target.mTvScreen = finder.castView(view, R.id.m_tv_screen, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.m_iv_screen, "field 'mIvScreen'");
    target.mIvScreen = finder.castView(view, R.id.m_iv_screen, "field 'mIvScreen'");
    // The text names both the field and the method, so a failed lookup reports both uses of this
    // view.
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onClick'");
    target.rlScreen = finder.castView(view, R.id.rl_screen, "field 'rlScreen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.action_bar_line, "field 'actionBarLine'");
    // The field is declared as View, so no cast is needed.
    target.actionBarLine = view;
    // The four tab views share the same onClick as the filter area. Their ids choose pages 0 to 3.
    view = finder.findRequiredView(source, R.id.order_list_all, "field 'orderListAll' and method 'onClick'");
    target.orderListAll = finder.castView(view, R.id.order_list_all, "field 'orderListAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_daike, "field 'orderListDaike' and method 'onClick'");
    target.orderListDaike = finder.castView(view, R.id.order_list_daike, "field 'orderListDaike'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_online, "field 'orderListOnline' and method 'onClick'");
    target.orderListOnline = finder.castView(view, R.id.order_list_online, "field 'orderListOnline'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_mendian, "field 'orderListMendian' and method 'onClick'");
    target.orderListMendian = finder.castView(view, R.id.order_list_mendian, "field 'orderListMendian'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list_cursor, "field 'cursor'");
    // Stored as a plain View because the activity only resizes and animates it.
    target.cursor = view;
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.imgBtnLeft = null;
    target.imgBtnRight = null;
    target.tvTitle = null;
    target.mTvScreen = null;
    target.mIvScreen = null;
    target.rlScreen = null;
    target.rlContainer = null;
    target.actionBarLine = null;
    target.orderListAll = null;
    target.orderListDaike = null;
    target.orderListOnline = null;
    target.orderListMendian = null;
    target.cursor = null;
  }
}
