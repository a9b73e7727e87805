/*
 * Attaches the views of the check-work screen to the matching fields of a CheckWorkActivity, and
 * later detaches them. bind looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's widget type and assigns it, and also wires the photo view's click to the
 * activity. unbind clears the same fifteen fields to null. bind needs the layout to be set first,
 * because every lookup must succeed.
 */
package lorbedex.shoes.ui.checkWork;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;

import lorbedex.shoes.R;

public class CheckWorkActivity$$ViewBinder<T extends CheckWorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and all use findRequiredView, so the first id missing from the
   * inflated layout stops binding with an error. The fields after that id stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error message when the view is absent.
    // It has no effect on the binding.
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'img_btn_left'");
    target.img_btn_left = finder.<ImageButton>castView(view, R.id.img_btn_left, "field 'img_btn_left'");
    view = finder.findRequiredView(source, R.id.img_btn_right1, "field 'img_btn_right1'");
    target.img_btn_right1 = finder.<ImageView>castView(view, R.id.img_btn_right1, "field 'img_btn_right1'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.<MapView>castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.my_address, "field 'myAddress'");
    target.myAddress = finder.<TextView>castView(view, R.id.my_address, "field 'myAddress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight'");
    target.imgBtnRight = finder.<ImageView>castView(view, R.id.img_btn_right, "field 'imgBtnRight'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.<RelativeLayout>castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.action_bar_line, "field 'actionBarLine'");
    // The divider is kept as a plain View, so no cast is needed and any widget type with this id
    // fits.
    target.actionBarLine = view;
    view = finder.findRequiredView(source, R.id.now_date, "field 'now_date'");
    target.now_date = finder.<TextView>castView(view, R.id.now_date, "field 'now_date'");
    view = finder.findRequiredView(source, R.id.now_time, "field 'now_time'");
    target.now_time = finder.<TextView>castView(view, R.id.now_time, "field 'now_time'");
    view = finder.findRequiredView(source, R.id.change_position, "field 'change_position'");
    target.change_position = finder.<ImageView>castView(view, R.id.change_position, "field 'change_position'");
    view = finder.findRequiredView(source, R.id.check_image, "field 'check_image' and method 'onViewClicked'");
    target.check_image = finder.<ImageView>castView(view, R.id.check_image, "field 'check_image'");
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled. It then forwards to onViewClicked, which starts the camera permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in, "field 'sign_in'");
    target.sign_in = finder.<Button>castView(view, R.id.sign_in, "field 'sign_in'");
    view = finder.findRequiredView(source, R.id.sign_out, "field 'sign_out'");
    target.sign_out = finder.<Button>castView(view, R.id.sign_out, "field 'sign_out'");
    view = finder.findRequiredView(source, R.id.last_time, "field 'last_time'");
    target.last_time = finder.<TextView>castView(view, R.id.last_time, "field 'last_time'");
  }

  /**
   * Nulling the fields releases the view references, so the activity must not touch them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.img_btn_left = null;
    target.img_btn_right1 = null;
    target.mMapView = null;
    target.myAddress = null;
    target.tvTitle = null;
    target.imgBtnRight = null;
    target.rlContainer = null;
    target.actionBarLine = null;
    target.now_date = null;
    target.now_time = null;
    target.change_position = null;
    target.check_image = null;
    target.sign_in = null;
    target.sign_out = null;
    target.last_time = null;
  }
}
