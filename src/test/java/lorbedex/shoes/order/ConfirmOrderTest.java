/*
 * Drives the order screen for member M0001 buying one L1001 and checks how its money lines add up
 * and react to the points checkbox and units field, the coupon chooser's usable and unusable
 * pages, and the order-promotion list with its detail link. Each test starts from orderOfM0001,
 * which goes through the cart, the member scan and the wait in confirm, so the screen already
 * shows prices and points when the assertions begin.
 */
package lorbedex.shoes.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.ui.order.ChooseCouponsActivity;
import lorbedex.shoes.ui.order.OrderMakeActivity;
import lorbedex.shoes.ui.order.OrderPromotionActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order to confirm: its prices, points, coupons and order promotions. */
public class ConfirmOrderTest extends OrderTestCase {

    /** M0001 (1250 points) buys one L1001 at 499: 满300减50 applies, two of the member's three coupons are usable. */
    private OrderMakeActivity orderOfM0001() {
        // Each call signs in again, fills the cart with one L1001-10-39 and scans M0001 through
        // the shared checkout path, so each test gets its own order screen.
        return orderOf("M0001", "L1001-10-39", 1);
    }

    @Test
    public void theTotalIsGoodsLessPromotionCouponAndPointsInUnitsOfAHundred() {
        OrderMakeActivity make = orderOfM0001();
        assertEquals("共1件商品", shown(make, R.id.total_num));
        assertEquals("¥499.00", shown(make, R.id.m_tv_price));
        assertEquals("-¥50.00", shown(make, R.id.money_cuxiao));
        assertEquals("2张可用", shown(make, R.id.m_tv_num));
        assertEquals("共1250个积分，本次可以使用", shown(make, R.id.m_tv_coupon_total));
        // 1250 points are 12 whole hundreds, worth 12 × 100 × 0.01.
        assertEquals("12", shown(make, R.id.m_tv_coupon_num));
        assertEquals("-¥12.00", shown(make, R.id.m_tv_dongbi));
        // The total traced: 499 goods − 50 promotion − 12 points = 437; no coupon is taken until
        // one is chosen.
        assertEquals("¥437.00", shown(make, R.id.m_tv_price_total));

        // One tap on this box drops the points, 499 − 50 = 449; the second tap below puts them
        // back before the units field is edited.
        click(make, R.id.check_box_juan);
        assertEquals("¥449.00", shown(make, R.id.m_tv_price_total));
        click(make, R.id.check_box_juan);
        EditText units = (EditText) make.findViewById(R.id.m_tv_coupon_num);
        // Twenty units are more than the field accepts here, so the screen refuses with a toast
        // and puts back the most it allows, 12.
        units.setText("20");
        assertEquals("积分使用不能超过总订单金额", ShadowToast.getTextOfLatestToast());
        assertEquals("12", units.getText().toString());
        // Five units give 499 − 50 − 5 = 444.
        units.setText("5");
        assertEquals("¥444.00", shown(make, R.id.m_tv_price_total));
    }

    @Test
    public void theUsableTabPicksACouponAndTheOrderTakesItsAmount() {
        OrderMakeActivity make = orderOfM0001();
        click(make, R.id.m_ll_coupon);
        ChooseCouponsActivity choose = follow(make, ChooseCouponsActivity.class);
        ViewPager pager = (ViewPager) choose.findViewById(R.id.m_view_pager);
        // Page 0 of the pager holds the usable coupons and page 1 the unusable ones; both lay out
        // their list under the same id.
        View usable = pager.getChildAt(0);
        View unusable = pager.getChildAt(1);
        ListView usableList = (ListView) usable.findViewById(R.id.xlistview);
        ListView unusableList = (ListView) unusable.findViewById(R.id.xlistview);
        assertEquals(2, items(usableList));
        assertEquals(1, items(unusableList));
        assertEquals("2023-01-01-2023-12-31", text(row(unusableList, 0), R.id.m_tv_time));

        CheckBox box = (CheckBox) row(usableList, 0).findViewById(R.id.m_goods_checked);
        box.setPressed(true);
        box.performClick();
        idle();
        // Choosing the first usable coupon sets the page's sum to 50.0, with one decimal, while
        // the order screen later shows two.
        assertEquals("¥50.0", text(usable, R.id.m_tv_price_total));
        usable.findViewById(R.id.m_btn_jiesuan).performClick();
        idle();

        // The 结算 button closes the chooser and hands the coupon to the order: 437 − 50 = 387.
        assertTrue(choose.isFinishing());
        assertEquals("¥50.00", shown(make, R.id.m_tv_num));
        assertEquals("-¥50.00", shown(make, R.id.money_youhui));
        assertEquals("¥387.00", shown(make, R.id.m_tv_price_total));

        // confirming again without a tap keeps the chosen coupon
        click(make, R.id.m_ll_coupon);
        ChooseCouponsActivity again = follow(make, ChooseCouponsActivity.class);
        View usableAgain = ((ViewPager) again.findViewById(R.id.m_view_pager)).getChildAt(0);
        // The reopened chooser starts with the earlier coupon already selected.
        assertEquals("¥50.0", text(usableAgain, R.id.m_tv_price_total));
        usableAgain.findViewById(R.id.m_btn_jiesuan).performClick();
        idle();
        assertEquals("¥50.00", shown(make, R.id.m_tv_num));
        assertEquals("¥387.00", shown(make, R.id.m_tv_price_total));
    }

    @Test
    public void theOrderPromotionsAreListedAndARowOpensItsDetail() {
        OrderMakeActivity make = orderOfM0001();
        click(make, R.id.m_ll_activity);
        // Robolectric only records the started activity, so the promotion screen is built here
        // from that recorded intent.
        Intent intent = shadowOf(make).getNextStartedActivity();
        OrderPromotionActivity promotions = Robolectric.buildActivity(OrderPromotionActivity.class, intent).setup().get();
        ListView list = (ListView) promotions.findViewById(R.id.xlistview);
        // The count on the order screen must match however many rows the promotion screen lists.
        assertEquals("当前已参加" + items(list) + "个订单活动", shown(make, R.id.activity_tv_num));
        assertEquals("春季新品满300减50", text(row(list, 0), R.id.m_tv_text));

        // List positions include header views, so adding the header count targets the first
        // promotion row.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        Intent detail = shadowOf(promotions).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped promotion travels to the detail as a serializable extra; the first row's
        // promotion has id 9001.
        SalesPromotionBean promotion = (SalesPromotionBean) detail.getSerializableExtra("PARAM_ENTER_GOODLES_DETAIL");
        assertEquals("9001", promotion.getPromotionId());
    }
}
