/*
 * Runs the clerk's order list from the user centre, signed in as 13800000001, through its four
 * tabs and their paging, the filter screen, an unpaid order's detail with cancel and pay again, a
 * delivered order's packages and logistics, and the session ending after a login elsewhere. The
 * helpers sign in, open the centre and the list, take a tab's ListView from the pager adapter's
 * fragments and open a row's detail, waiting for loading dialogs so the lists are filled when
 * asserted. Some steps also read the test server's tables to check what the app sent.
 */
package lorbedex.shoes.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.base.adapter.FragmentListPagerAdapter;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.order.LogisticsActivity;
import lorbedex.shoes.ui.order.MyOrderListActivity;
import lorbedex.shoes.ui.order.OrderChooseActivity;
import lorbedex.shoes.ui.order.OrderDetailActivity;
import lorbedex.shoes.ui.order.OrderPayActivity;
import lorbedex.shoes.ui.order.PayTypeActivity;
import lorbedex.shoes.ui.user.UserCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clerk's orders (user centre, 我的订单): tabs, pages, filter, detail, cancel, pay again, logistics. */
public class MyOrdersTest extends OrderTestCase {

    private MyOrderListActivity myOrders() {
        // Each call signs in and opens a new user centre, so each test starts from its own
        // session.
        return myOrders(userCentre());
    }

    private UserCenterActivity userCentre() {
        MainActivity main = signIn("13800000001", "123456");
        click(main, R.id.mine_user_center);
        return follow(main, UserCenterActivity.class);
    }

    private static MyOrderListActivity myOrders(UserCenterActivity centre) {
        click(centre, R.id.mine_fpxx_ll);
        MyOrderListActivity orders = follow(centre, MyOrderListActivity.class);
        // The list loads once opened; waiting for its dialogs lets tab 0 hold its first page
        // before it is read.
        waitForDialogs();
        return orders;
    }

    /** The order list of a tab (0 全部, 1 代客, 2 线上, 3 门店). */
    private static ListView tab(MyOrderListActivity orders, int index) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.order_list_viewpager);
        // The tab's list is read from the fragment's own view, taken from the pager's adapter by
        // index rather than from the pager's child views.
        View page = ((FragmentListPagerAdapter<?>) pager.getAdapter()).getItem(index).getView();
        return (ListView) page.findViewById(R.id.order_list_view);
    }

    private static String orderNo(ListView list, int i) {
        return text(row(list, i), R.id.order_number);
    }

    /** Opens the detail of the list's row i. */
    private static OrderDetailActivity detail(MyOrderListActivity orders, ListView list, int i) {
        // The clicked position is offset by the header rows, so i counts data rows only.
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + i);
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitForDialogs();
        return detail;
    }

    @Test
    public void theTabsListTheClerksOrdersTenAPageAndTheFilterNarrowsTheCurrentTab() {
        MyOrderListActivity orders = myOrders();
        ListView all = tab(orders, 0);
        // A page holds ten orders and tab 0 starts with the newest.
        assertEquals(10, items(all));
        View newest = row(all, 0);
        assertEquals("LS202405250002", text(newest, R.id.order_number));
        assertEquals("门店订单", text(newest, R.id.order_name));
        assertEquals("已完成", text(newest, R.id.order_stuat));
        assertEquals("¥24.0", text(newest, R.id.order_ticeng));
        assertEquals("¥799.00", text(newest, R.id.order_list_item_price));
        ((View) all.findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        waitForDialogs();
        // The footer tap loaded page two: the two remaining orders bring the list to 12.
        assertEquals(12, items(all));
        assertEquals("DG202405010001", orderNo(all, 11));
        // a row of a two-product order reused for a one-product order shows one product
        View two = row(all, 11);
        assertEquals(View.VISIBLE, two.findViewById(R.id.L2_LL1).getVisibility());
        // Row 11's view is passed as convertView for the first row's data, so the adapter reuses
        // it and must hide the second product block rather than leave it from the earlier order.
        View reused = all.getAdapter().getView(all.getHeaderViewsCount(), two, all);
        assertEquals(View.GONE, reused.findViewById(R.id.L2_LL1).getVisibility());

        click(orders, R.id.order_list_daike);
        // The 代客 tab lists seven orders; its row 6, DG202405010001, is the one the logistics test
        // opens.
        assertEquals(7, items(tab(orders, 1)));
        assertEquals("王芳", text(row(tab(orders, 1), 0), R.id.order_name));
        click(orders, R.id.order_list_mendian);
        waitForDialogs();
        ListView shop = tab(orders, 3);
        // Two shop orders before the filter is applied.
        assertEquals(2, items(shop));

        // 已完成 with commission: of the two completed shop orders only one has produced commission.
        click(orders, R.id.rl_screen);
        // The filter screen is built from the recorded intent, and its result is fed back by hand
        // with receiveResult.
        Intent request = shadowOf(orders).getNextStartedActivity();
        OrderChooseActivity filter = Robolectric.buildActivity(OrderChooseActivity.class, request).setup().get();
        GridView status = (GridView) filter.findViewById(R.id.status_gridView);
        // A null view is enough for performItemClick here: status position 4 and commission
        // position 0 are picked.
        status.performItemClick(null, 4, 0);
        GridView commission = (GridView) filter.findViewById(R.id.ticheng_gridView);
        commission.performItemClick(null, 0, 0);
        click(filter, R.id.m_tv_sure);
        shadowOf(orders).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitForDialogs();
        assertEquals(1, items(shop));
        assertEquals("LS202405250002", orderNo(shop, 0));
        // The filter narrows only the current tab: tab 0 keeps all twelve orders.
        assertEquals(12, items(tab(orders, 0)));
    }

    @Test
    public void anUnpaidOrderShowsItsDetailAndIsCancelledOrPaidAgain() {
        MyOrderListActivity orders = myOrders();
        ListView all = tab(orders, 0);
        assertEquals("DG202405050003", orderNo(all, 8));
        OrderDetailActivity detail = detail(orders, all, 8);
        assertEquals("王芳", shown(detail, R.id.user_name));
        assertEquals("上海市上海市徐汇区漕溪北路8号", shown(detail, R.id.user_shop));
        assertEquals("待付款", shown(detail, R.id.order_status));
        assertEquals("代客下单", shown(detail, R.id.order_type));
        assertEquals("¥459.00", shown(detail, R.id.order_money));
        // No discount applies to this order, so the amount due equals the order amount, 459.00.
        assertEquals("¥459.00", shown(detail, R.id.order_last_pay));
        assertEquals("共1件商品", shown(detail, R.id.order_size));
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.order_product_list)).getAdapter().getCount());

        // Cancelling updates the open detail in place: the status turns to 已取消, the pay button is
        // hidden, and the server's record holds status 6.
        click(detail, R.id.btn_cancel);
        waitForDialogs();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", shown(detail, R.id.order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay_now).getVisibility());
        assertEquals("6", server.find("orders", "orderNo", "DG202405050003").getString("orderStatus"));

        // The other unpaid one is paid again, by Alipay.
        assertEquals("WX202405180003", orderNo(all, 2));
        // The detail variable now holds the second unpaid order's screen, opened from the same
        // tab-0 list.
        detail = detail(orders, all, 2);
        click(detail, R.id.btn_pay_now);
        PayTypeActivity payType = follow(detail, PayTypeActivity.class);
        // Alipay is chosen before 去支付; the pay screen starts only after the server answers, hence
        // the wait.
        click(payType, R.id.m_rl_zhifubao);
        click(payType, R.id.m_ll_go_pay);
        waitFor(() -> shadowOf(payType).peekNextStartedActivity() != null);
        OrderPayActivity pay = follow(payType, OrderPayActivity.class);
        // The pay screen shows the amount with one decimal, 658.0, unlike the two decimals on the
        // detail.
        assertEquals("¥658.0", shown(pay, R.id.total_money));
        click(pay, R.id.m_ll_go_pay);
        waitForDialogs();
        // The toast carries the payment serial, PAY plus the order number, and the server stores a
        // payment code for that order.
        assertEquals("PAYWX202405180003", ShadowToast.getTextOfLatestToast());
        assertEquals("https://qr.alipay.com/PAYWX202405180003",
                server.find("payments", "orderNo", "WX202405180003").getString("paymentCode"));
    }

    @Test
    public void aDeliveredOrdersPackagesShowTheirLogisticsNewestFirst() {
        MyOrderListActivity orders = myOrders();
        click(orders, R.id.order_list_daike);
        ListView mine = tab(orders, 1);
        // Row 6 of the 代客 tab is a delivered order that had a 50 promotion.
        assertEquals("DG202405010001", orderNo(mine, 6));
        OrderDetailActivity detail = detail(orders, mine, 6);
        assertEquals("-¥50.00", shown(detail, R.id.order_cuxiao));
        // not unpaid: neither 支付 nor 取消
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay_now).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());
        LinearLayout packages = (LinearLayout) detail.findViewById(R.id.wuliu_child);
        // Each shipment adds one child view to wuliu_child; the second, 发货单2, is still 待收货.
        assertEquals(2, packages.getChildCount());
        assertEquals("发货单2", text(packages.getChildAt(1), R.id.head_num));
        assertEquals("待收货", text(packages.getChildAt(1), R.id.head_type));

        // The first package's button opens logistics for the order: one tab per package, starting
        // on the first.
        packages.getChildAt(0).findViewById(R.id.order_button).performClick();
        LogisticsActivity logistics = follow(detail, LogisticsActivity.class);
        waitForDialogs();
        LinearLayout tabs = (LinearLayout) logistics.findViewById(R.id.m_ll_order);
        assertEquals(2, tabs.getChildCount());
        assertEquals("订单二", text(tabs.getChildAt(1), R.id.m_tv_name));
        assertEquals("顺丰速运", shown(logistics, R.id.logistics_company));
        assertEquals("上海市上海市黄浦区南京东路101号", shown(logistics, R.id.logistics_address));
        assertEquals("SF1000000001", shown(logistics, R.id.logistics_number));
        ListView timeline = (ListView) logistics.findViewById(R.id.m_listView);
        // Three timeline entries for the first package, the 已签收 entry at position 0, so the newest
        // comes first.
        assertEquals(3, timeline.getAdapter().getCount());
        assertEquals("已签收, 签收人: 陈静", text(timeline.getAdapter().getView(0, null, timeline), R.id.item_describe));

        // Tapping the second tab's name swaps company, number and timeline to that package, and
        // the assertions follow the tap directly.
        tabs.getChildAt(1).findViewById(R.id.m_tv_name).performClick();
        assertEquals("圆通速递", shown(logistics, R.id.logistics_company));
        assertEquals("YT2000000001", shown(logistics, R.id.logistics_number));
        assertEquals(2, timeline.getAdapter().getCount());
        assertEquals("快件已到达上海转运中心", text(timeline.getAdapter().getView(0, null, timeline), R.id.item_describe));
    }

    @Test
    public void aLoginElsewhereEndsTheSessionAtTheOrderList() throws Exception {
        UserCenterActivity centre = userCentre();
        // The same account signs in again elsewhere, so the session held by the centre ends.
        signInElsewhere("13800000001", "123456");

        click(centre, R.id.mine_fpxx_ll);
        MyOrderListActivity orders = follow(centre, MyOrderListActivity.class);
        // The list's first request brings the session-ended toast, and the app then starts the
        // login screen.
        waitFor(() -> "账号已在别处被登录或超时".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }
}
