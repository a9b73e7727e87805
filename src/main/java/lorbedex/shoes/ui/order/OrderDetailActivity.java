/*
 * Shows one order's details. onCreate reads an Order from the intent extras, loadOrderDetail
 * fetches the full order by its number, and showOrderInfo fills the bound views from the result.
 * The order field is shared state: it holds the intent's copy until the fetch succeeds and the
 * fetched copy afterwards, and both the pay and cancel paths read it. Only status "1" reveals the
 * pay and cancel buttons. Pay opens PayTypeActivity, and cancel sends a CancelOrderTask and
 * updates the screen in place on success. Both network callbacks send the user back to login on
 * error code E000034 and show the server message as a toast otherwise.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.OrderProductListAdapter;
import lorbedex.shoes.base.adapter.OrderProductSendListAdapter;
import lorbedex.shoes.bean.Order;
import lorbedex.shoes.bean.OrderDeliveryClientDTO;
import lorbedex.shoes.bean.OrderResultBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CancelOrderTask;
import lorbedex.shoes.http.request.GetOrderDetailRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.MyGridView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.user_shop)
    TextView userShop;
    @Bind(R.id.order_number)
    TextView orderNumber;
    @Bind(R.id.order_status)
    TextView orderStatus;
    @Bind(R.id.order_product_list)
    MyGridView orderProductList;
    @Bind(R.id.order_type)
    TextView orderType;
    @Bind(R.id.order_qvdao)
    TextView orderQvdao;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.order_product_total)
    TextView orderProductTotal;
    @Bind(R.id.order_huiyuan)
    TextView orderHuiyuan;
    @Bind(R.id.order_daogou)
    TextView orderDaogou;
    @Bind(R.id.order_tichengd)
    TextView orderTichengd;
    @Bind(R.id.order_money)
    TextView orderMoney;
    @Bind(R.id.order_dikou)
    TextView orderDikou;
    @Bind(R.id.order_yunfei)
    TextView orderYunfei;
    @Bind(R.id.order_last_pay)
    TextView orderLastPay;
    @Bind(R.id.order_size)
    TextView orderSize;
    @Bind(R.id.btn_pay_now)
    Button btnPayNow;
    @Bind(R.id.order_youhuijuan)
    TextView orderYouhuijuan;
    @Bind(R.id.order_cuxiao)
    TextView orderCuxiao;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    /**
     * This field is set from the intent in onCreate and replaced by the fetched order on success.
     * Cancelling changes only the views, not this object's status.
     */
    private Order order;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mActionBar.setActionBarTitle("订单详情");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CLEAR_TOP brings back an existing MainActivity by closing every activity above it in the
        // task. This screen then finishes itself as well.
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OrderDetailActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);


                finish();
            }
        });


        // The extra under key "orderId" holds a whole serialized Order, not just an id. Its order
        // number drives the fetch, and its order source is carried over to the fetched copy.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = (Order) bundle.getSerializable("orderId");
        }
        // Without an order there is nothing to fetch, so the screen closes and returns before
        // loadOrderDetail could dereference a null order.
        if (bundle == null || order == null) {
            finish();
            return;
        }
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // With no signed-in user the fetch is skipped, and the views keep whatever the layout put
        // in them.
        if (MApplication.getInstance().getCurrentUser() == null) return;

        GetOrderDetailRequest request = new GetOrderDetailRequest(this, order.getOrderNo());
        request.setCallback(true, new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order order) {
                // The fetched order takes its source from the intent's order before replacing it,
                // because showOrderInfo picks the order type label from that source.
                order.setOrderSource(OrderDetailActivity.this.order.getOrderSource());
                OrderDetailActivity.this.order = order;
                showOrderInfo();
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // E000034: session expired or logged in elsewhere, go back to login
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(OrderDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(strMsg);
                }
            }
        });
        // The callbacks run once the request completes. showOrderInfo is called only from
        // onSuccess, so the views stay unfilled when the fetch fails.
        request.execute();
    }

    private void showOrderInfo() {

        // The address block is hidden only when receiver, phone and address are all empty. Any one
        // of them present keeps it visible.
        if (StringUtils.isEmpty(order.getReceiver()) && StringUtils.isEmpty(order.getPhone()) && StringUtils.isEmpty(order.getReceiveAddress())) {

            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
        }
        userName.setText(order.getReceiver());
        userPhone.setText(order.getPhone());
        userShop.setText(order.getReceiveAddress());
        orderNumber.setText(order.getOrderNo());
        // A status outside "1" to "10", null included, leaves the label empty. Only "1" shows the
        // cancel and pay buttons and relabels pay; for any other status their visibility is left
        // unchanged here.
        String strStatus = "";
        if ("1".equals(order.getOrderStatus())) {
            strStatus = "待付款";
            btnCancel.setVisibility(View.VISIBLE);
            btnPayNow.setVisibility(View.VISIBLE);
            btnPayNow.setText("继续支付");
        } else if ("2".equals(order.getOrderStatus())) {
            strStatus = "待发货";

        } else if ("3".equals(order.getOrderStatus())) {
            strStatus = "待收货";

        } else if ("4".equals(order.getOrderStatus())) {
            strStatus = "待评价";

        } else if ("5".equals(order.getOrderStatus())) {
            strStatus = "已完成";

        } else if ("6".equals(order.getOrderStatus())) {
            strStatus = "已取消";

        } else if ("7".equals(order.getOrderStatus())) {
            strStatus = "退货中";

        } else if ("8".equals(order.getOrderStatus())) {
            strStatus = "已退货";

        } else if ("9".equals(order.getOrderStatus())) {
            strStatus = "换货中";

        } else if ("10".equals(order.getOrderStatus())) {
            strStatus = "已换货";

        }

        orderStatus.setText(strStatus);

        String str = "";
        // Any source other than "APP" or "POS", null included, falls through to the third label.
        // This is why onSuccess keeps the source from the intent's order.
        if ("APP".equals(order.getOrderSource())) {
            str = "代客下单";
        } else if ("POS".equals(order.getOrderSource())) {
            str = "门店订单";
        } else {
            str = "线上订单";
        }

        orderType.setText(str);

        orderQvdao.setText(order.getOrderChannel());

        orderTime.setText(order.getOrderTime());

        orderHuiyuan.setText(order.getMemberName());

        orderDaogou.setText(order.getSalesName());



        orderTichengd.setText(PriceUtils.formatPrice(order.getBonus(), true));
        orderMoney.setText(PriceUtils.formatPrice(order.getTotalProductPrice(), true));
        // Each of the three discount amounts (points, coupon, promotion) gets a minus sign in
        // front so that it reads as a deduction. Freight and the other amounts are shown without a
        // sign.
        orderDikou.setText("-" + PriceUtils.formatPrice(order.getPointDiscountAmount(), true));

        orderYunfei.setText(PriceUtils.formatPrice(order.getDiscountTransport(), true));

        // The product count is passed as the format argument to the order_product_size string
        // resource.
        orderSize.setText(getString(R.string.order_product_size, order.getTotalProductCount()));

        orderLastPay.setText(PriceUtils.formatPrice(order.getTotalPayAmount(), true));

        orderYouhuijuan.setText("-" + PriceUtils.formatPrice(order.getCoupDiscountAmount(), true));

        orderCuxiao.setText("-" + PriceUtils.formatPrice(order.getPromoPrice(), true));


        // An empty delivery list means the products appear in the single bound grid, fed from
        // getProductList through OrderProductListAdapter.
        if (order.getOrderDeliveryDTOS().size() == 0) {
            OrderProductListAdapter productListAdapter = new OrderProductListAdapter(this, order.getProductList());
            orderProductList.setAdapter(productListAdapter);
        } else {
            // one block per delivery, each with its own product list
            orderProductList.setVisibility(View.GONE);
            // i counts deliveries from 1. With two deliveries, the two block headings end in 1 and
            // 2, in the list's order.
            int i = 0;
            for (OrderDeliveryClientDTO deliveryClientDTO : order.getOrderDeliveryDTOS()) {
                i++;
                // The same wuliu_child container is looked up and made visible on each pass. Each
                // inflated block is appended to it at the end of the loop.
                LinearLayout wuliuchild = (LinearLayout) this.findViewById(R.id.wuliu_child);
                wuliuchild.setVisibility(View.VISIBLE);
                View view = View.inflate(this, R.layout.order_child, null);
                TextView head_num = (TextView) view.findViewById(R.id.head_num);
                head_num.setText("发货单" + i);
                Button button = (Button) view.findViewById(R.id.order_button);
                // The tag carries this delivery to the click handler, which reads the tracking
                // number from it when tapped. A null tracking number hides the button, so
                // LogisticsActivity cannot be opened for that delivery.
                button.setTag(deliveryClientDTO);
                if (deliveryClientDTO.getTrackingNumber() == null) {
                    button.setVisibility(View.GONE);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        OrderDeliveryClientDTO deliveryClientDTO = (OrderDeliveryClientDTO) view.getTag();
                        bundle.putSerializable("PARAM_BASE_DATA", deliveryClientDTO.getTrackingNumber());

                        ActivityUtils.startActivity(OrderDetailActivity.this, LogisticsActivity.class, bundle, false);

                    }
                });
                TextView head_type = (TextView) view.findViewById(R.id.head_type);


                // The delivery's sent status is mapped to a label with the same codes, "1" to
                // "10", that are used for the order status above.
                if ("1".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "待付款";

                } else if ("2".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "待发货";


                } else if ("3".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "待收货";


                } else if ("4".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "待评价";


                } else if ("5".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "已完成";


                } else if ("6".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "已取消";


                } else if ("7".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "退货中";


                } else if ("8".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "已退货";


                } else if ("9".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "换货中";


                } else if ("10".equals(deliveryClientDTO.getSentStatus())) {
                    strStatus = "已换货";


                }
                head_type.setText(strStatus);
                MyGridView myGridView = (MyGridView) view.findViewById(R.id.order_product_list);
                // Each block's own grid lists only the delivery's items, through
                // OrderProductSendListAdapter instead of the order-wide adapter.
                OrderProductSendListAdapter sendListAdapter = new OrderProductSendListAdapter(this, deliveryClientDTO.getOrderDeliveryItemDTOS());
                myGridView.setAdapter(sendListAdapter);
                wuliuchild.addView(view);
            }
        }
    }


    @OnClick(R.id.btn_pay_now)
    public void onPayClicked() {
        // Only status "1" starts payment: the total becomes a string by concatenation and is
        // passed with the order number to PayTypeActivity. Status "3" only shows a toast, and any
        // other status does nothing.
        if ("1".equals(order.getOrderStatus())) {
            Bundle bundle = new Bundle();
            OrderResultBean orderResultBean = new OrderResultBean();
            orderResultBean.setTotalMoney(order.getTotalPayAmount() + "");
            orderResultBean.setOrderNo(order.getOrderNo());
            bundle.putSerializable("PARAM_BASE_DATA", orderResultBean);
            ActivityUtils.startActivity(OrderDetailActivity.this, PayTypeActivity.class, bundle, true);
        } else if ("3".equals(order.getOrderStatus())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PARAM_BASE_DATA", order);
            showToast("暂未开放");
        }


    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {

        // The order number comes from the order field, which is the fetched copy once loading has
        // succeeded.
        cancelOrder(order.getOrderNo());
    }

    private void cancelOrder(String orderNo) {
        // The callback runs when the cancel request finishes, and execute below sends the request.
        CancelOrderTask cancelOrderTask = new CancelOrderTask(this, orderNo);
        cancelOrderTask.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String str) {

                showToast("取消订单成功");

                // On success the status label is updated and both buttons are hidden in place,
                // without refetching the order. The order field therefore still carries its
                // earlier status.
                orderStatus.setText("已取消");
                btnCancel.setVisibility(View.GONE);
                btnPayNow.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // E000034: session expired or logged in elsewhere, go back to login
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(OrderDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(strMsg);
                }
            }
        });
        cancelOrderTask.execute();

    }
}
