/*
 * Wires the order detail screen's views into OrderDetailActivity's fields and connects its two
 * buttons to the activity's click methods. bind looks up each view id in the source through the
 * Finder, casts it to the field's type and stores it on the target. The pay and cancel buttons
 * also get debounced listeners that call onPayClicked and onViewClicked. unbind nulls every field
 * that bind set, so a target's fields are usable only between the two calls. The description
 * string passed with each lookup names the field, and for the two buttons also the method, so it
 * can be shown in the error raised when a required view is missing or has the wrong type.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyGridView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * The type parameter lets one binder serve OrderDetailActivity or any subclass. The fields it
 * writes have package access in the activity, which is why this class must live in the same
 * package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id, the field name and the description must agree. If an id is renamed in the layout,
    // this lookup fails when bind runs, not later when the field is first used.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");

    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");

    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");

    view = finder.findRequiredView(source, R.id.user_shop, "field 'userShop'");
    target.userShop = finder.castView(view, R.id.user_shop, "field 'userShop'");

    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");

    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");

    view = finder.findRequiredView(source, R.id.order_product_list, "field 'orderProductList'");
    target.orderProductList = finder.castView(view, R.id.order_product_list, "field 'orderProductList'");

    view = finder.findRequiredView(source, R.id.order_type, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.order_type, "field 'orderType'");

    view = finder.findRequiredView(source, R.id.order_qvdao, "field 'orderQvdao'");
    target.orderQvdao = finder.castView(view, R.id.order_qvdao, "field 'orderQvdao'");

    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");

    view = finder.findRequiredView(source, R.id.order_product_total, "field 'orderProductTotal'");
    target.orderProductTotal = finder.castView(view, R.id.order_product_total, "field 'orderProductTotal'");

    view = finder.findRequiredView(source, R.id.order_huiyuan, "field 'orderHuiyuan'");
    target.orderHuiyuan = finder.castView(view, R.id.order_huiyuan, "field 'orderHuiyuan'");

    view = finder.findRequiredView(source, R.id.order_daogou, "field 'orderDaogou'");
    target.orderDaogou = finder.castView(view, R.id.order_daogou, "field 'orderDaogou'");

    view = finder.findRequiredView(source, R.id.order_tichengd, "field 'orderTichengd'");
    target.orderTichengd = finder.castView(view, R.id.order_tichengd, "field 'orderTichengd'");

    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");

    view = finder.findRequiredView(source, R.id.order_dikou, "field 'orderDikou'");
    target.orderDikou = finder.castView(view, R.id.order_dikou, "field 'orderDikou'");

    view = finder.findRequiredView(source, R.id.order_yunfei, "field 'orderYunfei'");
    target.orderYunfei = finder.castView(view, R.id.order_yunfei, "field 'orderYunfei'");

    view = finder.findRequiredView(source, R.id.order_last_pay, "field 'orderLastPay'");
    target.orderLastPay = finder.castView(view, R.id.order_last_pay, "field 'orderLastPay'");

    view = finder.findRequiredView(source, R.id.order_size, "field 'orderSize'");
    target.orderSize = finder.castView(view, R.id.order_size, "field 'orderSize'");

    // This id is both a field and a click target, so its description names both. The listener is
    // attached to the same view that was just cast into btnPayNow.
    view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onPayClicked'");
    target.btnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'btnPayNow'");
    // DebouncingOnClickListener ignores further clicks until the one it passed on has been
    // handled. A rapid double tap therefore calls onPayClicked only once in that burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.order_youhuijuan, "field 'orderYouhuijuan'");
    target.orderYouhuijuan = finder.castView(view, R.id.order_youhuijuan, "field 'orderYouhuijuan'");

    view = finder.findRequiredView(source, R.id.order_cuxiao, "field 'orderCuxiao'");
    target.orderCuxiao = finder.castView(view, R.id.order_cuxiao, "field 'orderCuxiao'");

    // This is the same field-plus-listener pattern for the cancel button. Its click goes to
    // onViewClicked, which sends the cancel request for the current order.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.userName = null;
    target.userPhone = null;
    target.userShop = null;
    target.orderNumber = null;
    target.orderStatus = null;
    target.orderProductList = null;
    target.orderType = null;
    target.orderQvdao = null;
    target.orderTime = null;
    target.orderProductTotal = null;
    target.orderHuiyuan = null;
    target.orderDaogou = null;
    target.orderTichengd = null;
    target.orderMoney = null;
    target.orderDikou = null;
    target.orderYunfei = null;
    target.orderLastPay = null;
    target.orderSize = null;
    target.btnPayNow = null;
    target.orderYouhuijuan = null;
    target.orderCuxiao = null;
    target.btnCancel = null;
    target.addressLayout = null;
  }
}
