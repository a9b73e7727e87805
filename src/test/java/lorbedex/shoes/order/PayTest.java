/*
 * Follows one order from submission to payment: M0001's order for one L1001 is submitted, the test
 * server's orders and members tables are checked, and the pay type screen is tried without a
 * choice, with an unsupported method and with WeChat. The pay screen then polls until the test
 * marks the order paid, and the success screen links to the order's detail, now awaiting shipment.
 */
package lorbedex.shoes.order;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.stub.OrderTopics;
import lorbedex.shoes.ui.order.OrderDetailActivity;
import lorbedex.shoes.ui.order.OrderMakeActivity;
import lorbedex.shoes.ui.order.OrderPayActivity;
import lorbedex.shoes.ui.order.OrderSuccessActivity;
import lorbedex.shoes.ui.order.PayTypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting the order and paying it. */
public class PayTest extends OrderTestCase {

    @Test
    public void theSubmittedOrderIsStoredAndPaidByWeChatOnceTheBillingServiceSaysSo() {
        OrderMakeActivity make = orderOf("M0001", "L1001-10-39", 1);
        click(make, R.id.m_btn_jiesuan);
        // Submitting goes to the server first, so the test waits for the pay type screen instead
        // of reading it at once.
        waitFor(() -> shadowOf(make).peekNextStartedActivity() != null);
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        PayTypeActivity payType = follow(make, PayTypeActivity.class);
        assertTrue(make.isFinishing());
        // The submit finishes the order screen and empties the S0001 cart.
        assertTrue(ShopCartManager.getInstance().findBySalesNo("S0001").isEmpty());

        JSONArray orders = server.table("orders");
        // The new order is the last row of the orders table.
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        String orderNo = order.getString("orderNo");
        assertEquals("DG", order.getString("orderSource"));
        assertEquals("1", order.getString("orderStatus"));
        assertEquals("20001", order.getString("memberID"));
        assertEquals("上海市上海市黄浦区南京东路101号", order.getString("receiveAddress"));
        assertEquals("10011039", order.getJSONArray("items").getJSONObject(0).getString("skuId"));
        // The stored total matches the order screen: 499 − 50 − 12 = 437.
        assertEquals("437.00", order.getString("totalPayAmount"));
        // Twelve point units of 100 were spent: 1250 − 1200 leaves 50 points.
        assertEquals(1250 - 1200, server.find("members", "memberID", "20001").getIntValue("point"));

        click(payType, R.id.m_ll_go_pay);
        // Without a chosen method the button only toasts; the 网银 option is refused as not
        // supported.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(payType, R.id.m_rl_wangying);
        click(payType, R.id.m_ll_go_pay);
        assertEquals("暂时不支持", ShadowToast.getTextOfLatestToast());
        click(payType, R.id.m_rl_weixin);
        click(payType, R.id.m_ll_go_pay);
        waitFor(() -> shadowOf(payType).peekNextStartedActivity() != null);
        OrderPayActivity pay = follow(payType, OrderPayActivity.class);
        // The WeChat pay screen shows its payment code as a bitmap and the amount with one
        // decimal.
        assertTrue(((ImageView) pay.findViewById(R.id.code_image)).getDrawable() instanceof BitmapDrawable);
        assertEquals("¥437.0", shown(pay, R.id.total_money));

        // The poll asks the billing service: unpaid (it shows the payment's serial number), until the customer pays.
        waitFor(() -> ("PAY" + orderNo).equals(ShadowToast.getTextOfLatestToast()));
        // markPaid changes the order on the test server; the next poll then starts the success
        // screen.
        OrderTopics.markPaid(server, orderNo);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderSuccessActivity success = follow(pay, OrderSuccessActivity.class);
        assertEquals("订单已支付成功!", shown(success, R.id.result_content));

        click(success, R.id.m_tv_order);
        OrderDetailActivity detail = follow(success, OrderDetailActivity.class);
        waitForDialogs();
        assertEquals(orderNo, shown(detail, R.id.order_number));
        // A paid order shows 待发货 in its detail.
        assertEquals("待发货", shown(detail, R.id.order_status));
    }
}
