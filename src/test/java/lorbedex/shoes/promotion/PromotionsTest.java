/*
 * Exercises the 促销 screens against the test server: the promotion list with its home badge, paging
 * and refresh, a promotion's product and gift tabs, the product filter, the coupon templates and
 * their products, the price adjustments with sort, filter and refresh, and the return to login
 * once the token is replaced. Lists come ten rows a page; loadMore taps the footer and runs the
 * main looper, and returnResult hands a finished chooser's result to the screen that opened it,
 * since Robolectric only records started activities and the tests build the choosers themselves.
 * Rows and headers are read through the shared helpers, and loads are awaited with waitFor.
 */
package lorbedex.shoes.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.salesPromotion.CouponListActivity;
import lorbedex.shoes.ui.salesPromotion.CouponsDetailActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionChooseActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;
import lorbedex.shoes.ui.salesPromotion.ValenceChooseActivity;
import lorbedex.shoes.ui.salesPromotion.ValenceDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionsTest extends ServerTestCase {

    /** The clerk signs in and opens the 促销 tile. */
    private PromotionActivity openPromotions(String phone, String password) {
        MainActivity main = signIn(phone, password);
        click(main, R.id.chuxiao_layout);
        // Each call signs in again, so a test can open promotions as either shop's clerk.
        return follow(main, PromotionActivity.class);
    }

    /** Taps the promotion row at the position and returns the detail screen it opens. */
    private static PromotionDetailActivity openDetail(PromotionActivity promotions, ListView list, int position) {
        // Positions passed in count data rows; adding the header count makes position 0 the first
        // promotion.
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + position);
        return follow(promotions, PromotionDetailActivity.class);
    }

    @Test
    public void promotionListPagesAndRefreshesAndTheHomeBadgeCountsIt() {
        MainActivity main = signIn("13800000001", "123456");
        TextView badge = (TextView) main.findViewById(R.id.promotino_message_count);
        // the 11 current promotions of SH001; P002 has ended, P003 and P014 are SH002's
        waitFor(() -> "11".equals(badge.getText().toString()));
        click(main, R.id.chuxiao_layout);
        PromotionActivity promotions = follow(main, PromotionActivity.class);
        ListView list = (ListView) promotions.findViewById(R.id.xlistview);
        // The first page holds ten of the eleven.
        waitFor(() -> items(list) == 10);
        assertEquals("【春季新品满300减50】", text(row(list, 0), R.id.goods_sort_item_name_tv));
        assertEquals("2020-01-01 ~ 2099-12-31", text(row(list, 0), R.id.activity_time));
        assertEquals("指定春季新品满300元减50元", text(row(list, 0), R.id.content));

        // The footer tap asks for page two, which holds the one remaining promotion.
        loadMore(list);
        waitFor(() -> items(list) == 11);
        assertEquals("【跑鞋单品直减】", text(row(list, 10), R.id.goods_sort_item_name_tv));

        // A refresh drops page two and reloads page one only.
        promotions.onRefresh();
        waitFor(() -> items(list) == 10);
        assertEquals("【春季新品满300减50】", text(row(list, 0), R.id.goods_sort_item_name_tv));
    }

    @Test
    public void promotionDetailShowsItsProductsOrAllGoods() {
        PromotionActivity promotions = openPromotions("13800000001", "123456");
        ListView list = (ListView) promotions.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 10);

        PromotionDetailActivity detail = openDetail(promotions, list, 0);
        ListView products = (ListView) detail.findViewById(R.id.xlistview);
        // This promotion lists three products; the filter test names them L1001, L1003 and L1004.
        waitFor(() -> items(products) == 3);
        assertEquals("春季新品满300减50", shown(detail, R.id.activity_title));
        assertEquals("2020-01-01-2099-12-31", shown(detail, R.id.activity_time));
        assertEquals("指定春季新品满300元减50元", shown(detail, R.id.activity_content));
        // The gift tab is hidden for this promotion, unlike the order-gift promotion opened below.
        assertEquals(View.GONE, detail.findViewById(R.id.aim_gift).getVisibility());
        assertEquals("货号：L1001", text(row(products, 0), R.id.huohao));
        assertEquals("¥599", text(row(products, 0), R.id.price_shangqi));
        assertEquals("¥499", text(row(products, 0), R.id.price_benqi));

        // P005 (订单赠品) is for all goods: the server sends no product list
        PromotionDetailActivity allGoods = openDetail(promotions, list, 2);
        ListView rows = (ListView) allGoods.findViewById(R.id.xlistview);
        waitFor(() -> "订单满500送鞋垫".equals(shown(allGoods, R.id.activity_title)));
        // With no products from the server, the detail shows one placeholder row for all article
        // numbers.
        assertEquals(1, items(rows));
        assertEquals("货号：所有货号", text(row(rows, 0), R.id.huohao));
        assertEquals(View.VISIBLE, allGoods.findViewById(R.id.aim_gift).getVisibility());
    }

    @Test
    public void giftPromotionListsItsGifts() {
        // P003 买鞋送鞋垫 of SH002 gives the insole G2001, and ten shoes more: two pages of gifts
        for (int i = 0; i < 10; i++) {
            JSONObject gift = new JSONObject();
            gift.put("promotionId", "9003");
            // i % 5 cycles P1001 to P1005, twice each; with the insole these make eleven gifts, a
            // page of ten and one more.
            gift.put("productID", "P100" + (1 + i % 5));
            gift.put("exchangePrice", "0");
            server.table("gifts").add(gift);
        }
        // 13800000003 signs in for SH002, whose list shows two promotions.
        PromotionActivity promotions = openPromotions("13800000003", "654321");
        ListView list = (ListView) promotions.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 2);
        PromotionDetailActivity detail = openDetail(promotions, list, 0);
        ListView rows = (ListView) detail.findViewById(R.id.xlistview);
        waitFor(() -> items(rows) == 1);
        // The detail opens on the single-product tab, showing one product, L1002.
        assertEquals("指定单品", shown(detail, R.id.aim_single));
        assertEquals("货号：L1002", text(row(rows, 0), R.id.huohao));

        click(detail, R.id.aim_gift);
        waitFor(() -> items(rows) == 10 && "G2001".equals(text(row(rows, 0), R.id.huohao)));
        // Gift rows show the article number without the 货号 prefix, and the exchange price as
        // stored, 0.
        assertEquals("0", text(row(rows, 0), R.id.gift_price));
        loadMore(rows);
        waitFor(() -> items(rows) == 11);
        // Row 10 came with page two.
        assertEquals("L1005", text(row(rows, 10), R.id.huohao));
        // switching tabs starts each at its first page
        click(detail, R.id.aim_single);
        waitFor(() -> items(rows) == 1 && "货号：L1002".equals(text(row(rows, 0), R.id.huohao)));
        click(detail, R.id.aim_gift);
        // Coming back to the gift tab reloads page one: ten rows again, not eleven.
        waitFor(() -> items(rows) == 10 && "G2001".equals(text(row(rows, 0), R.id.huohao)));
        loadMore(rows);
        waitFor(() -> items(rows) == 11);
        // a refresh stays on the gifts
        detail.onRefresh();
        // The refresh reloads the gift tab's first page: ten rows starting with G2001.
        waitFor(() -> items(rows) == 10);
        assertEquals("G2001", text(row(rows, 0), R.id.huohao));
    }

    @Test
    public void filteringPromotionProductsReloadsTheFirstPage() {
        PromotionActivity promotions = openPromotions("13800000001", "123456");
        ListView list = (ListView) promotions.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 10);
        PromotionDetailActivity detail = openDetail(promotions, list, 0);
        ListView products = (ListView) detail.findViewById(R.id.xlistview);
        waitFor(() -> items(products) == 3);
        // the year, season and category lists have come
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(detail, R.id.sx_sales1);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The chooser is built from the recorded intent, and returnResult later delivers what it
        // finished with.
        PromotionChooseActivity chooser = Robolectric.buildActivity(PromotionChooseActivity.class, opened).setup().get();
        // the promotion chooser has no dates
        assertEquals(View.GONE, chooser.findViewById(R.id.bet_time).getVisibility());
        AbsListView years = (AbsListView) chooser.findViewById(R.id.nianfen_gridView);
        AbsListView categories = (AbsListView) chooser.findViewById(R.id.product_gridView);
        assertEquals("2025", text(row(years, 0), R.id.item_name));
        assertEquals("男鞋", text(row(categories, 0), R.id.item_name));
        // the year arrow folds its grid and opens it again
        click(chooser, R.id.nian_image);
        assertEquals(View.GONE, years.getVisibility());
        click(chooser, R.id.nian_image);
        assertEquals(View.VISIBLE, years.getVisibility());
        // Year position 1 is the row after 2025, and category position 0 is 男鞋.
        shadowOf(years).performItemClick(1);
        shadowOf(categories).performItemClick(0);
        click(chooser, R.id.m_tv_sure);
        returnResult(detail, opened, chooser);

        // 2024 and 男鞋: of L1001 (2024 男), L1003 (2023 男), L1004 (2024 女) only L1001
        waitFor(() -> items(products) == 1);
        assertEquals("货号：L1001", text(row(products, 0), R.id.huohao));

        click(detail, R.id.sx_sales1);
        opened = shadowOf(detail).getNextStartedActivity();
        chooser = Robolectric.buildActivity(PromotionChooseActivity.class, opened).setup().get();
        // Reset clears the year and category before the search, so only the article number
        // filters, and the lower-case l1003 still finds L1003.
        click(chooser, R.id.m_tv_reset);
        ((EditText) chooser.findViewById(R.id.tv_search)).setText("l1003");
        click(chooser, R.id.m_tv_sure);
        returnResult(detail, opened, chooser);
        waitFor(() -> items(products) == 1 && text(row(products, 0), R.id.huohao).equals("货号：L1003"));
        // a refresh keeps the filter
        detail.onRefresh();
        waitForDialogs();
        // Still one product after the refresh: the search stays applied.
        assertEquals(1, items(products));
    }

    @Test
    public void couponsListTheShopsCurrentTemplatesAndTheirProducts() {
        PromotionActivity promotions = openPromotions("13800000001", "123456");
        click(promotions, R.id.youhui_layout);
        CouponListActivity coupons = follow(promotions, CouponListActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.xlistview);
        // CT004 has ended, CT005 is for the online channel, CT006 for SH002 only
        waitFor(() -> items(list) == 3);
        // Row 0 is a store-wide 满300减50 template worth 50.
        assertEquals("50", text(row(list, 0), R.id.m_tv_price));
        assertEquals("全场通用", text(row(list, 0), R.id.m_tv_name));
        assertEquals("满300减50", text(row(list, 0), R.id.m_tv_text));
        assertEquals("2024-01-01 ~ 2099-12-31", text(row(list, 0), R.id.m_tv_time));
        assertEquals("指定男鞋", text(row(list, 2), R.id.m_tv_name));

        // Row 2 (指定男鞋) is opened to see the products its template covers.
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + 2);
        CouponsDetailActivity detail = follow(coupons, CouponsDetailActivity.class);
        ListView products = (ListView) detail.findViewById(R.id.xlistview);
        // the coupon's header is the list's last header row
        View header = row(products, -1);
        waitFor(() -> "指定男鞋".equals(text(header, R.id.activity_title)));
        assertEquals("2024-01-01-2099-12-31", text(header, R.id.activity_time));
        assertEquals("男鞋专享100元券", text(header, R.id.activity_content));
        // The products follow the header: three men's shoes, L1001 first.
        assertEquals(3, items(products));
        assertEquals("货号：L1001", text(row(products, 0), R.id.huohao));
        assertEquals("货号：L1002", text(row(products, 1), R.id.huohao));
        assertEquals("¥899", text(row(products, 1), R.id.price_shangqi));
        assertEquals("¥759", text(row(products, 1), R.id.price_benqi));
        // eight more templates: eleven, a page of ten and then one
        for (int i = 0; i < 8; i++) {
            // Each copy clones CT001 and changes only the template number, CT100 to CT107, so each
            // copy is otherwise the same as CT001, which the list showed.
            JSONObject copy = (JSONObject) server.find("coupons", "coupTemplateNo", "CT001").clone();
            copy.put("coupTemplateNo", "CT10" + i);
            server.table("coupons").add(copy);
        }
        // The refresh reloads from page one: ten rows, and the footer then brings the eleventh.
        coupons.onRefresh();
        waitFor(() -> items(list) == 10);
        loadMore(list);
        waitFor(() -> items(list) == 11);
    }

    @Test
    public void priceAdjustmentsSortFilterAndRefresh() {
        PromotionActivity promotions = openPromotions("13800000001", "123456");
        click(promotions, R.id.jianjia_layout);
        ValenceDetailActivity adjustments = follow(promotions, ValenceDetailActivity.class);
        ListView list = (ListView) adjustments.findViewById(R.id.xlistview);
        // 11 adjustments in Shanghai, new price low to high; then the year, season and category lists
        waitFor(() -> items(list) == 10 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("春季调价", shown(adjustments, R.id.activity_title));
        // The lowest new price, 299.00 for L1005-10, comes first.
        assertEquals("货号：L1005", text(row(list, 0), R.id.huohao));
        assertEquals("¥359.00", text(row(list, 0), R.id.price_shangqi));
        assertEquals("¥299.00", text(row(list, 0), R.id.price_benqi));
        assertEquals("2024-03-01 ~ 2099-12-31", text(row(list, 0), R.id.time));
        assertEquals("L1005-10", text(row(list, 0), R.id.activity_content));

        click(adjustments, R.id.bq_sales);
        // The 本期 header sorts by new price the other way: 899.00 first, a 2019 adjustment.
        waitFor(() -> "¥899.00".equals(text(row(list, 0), R.id.price_benqi)));
        assertEquals("2019-10-01 ~ 2019-12-31", text(row(list, 0), R.id.time));
        // The first tap on 上期 puts 359.00 first; the second tap reverses it to 999.00.
        click(adjustments, R.id.gq_sales);
        waitFor(() -> "¥359.00".equals(text(row(list, 0), R.id.price_shangqi)));
        click(adjustments, R.id.gq_sales);
        waitFor(() -> "¥999.00".equals(text(row(list, 0), R.id.price_shangqi)));

        click(adjustments, R.id.sx_sales);
        Intent opened = shadowOf(adjustments).getNextStartedActivity();
        ValenceChooseActivity chooser = Robolectric.buildActivity(ValenceChooseActivity.class, opened).setup().get();
        // Year grid position 2 and category position 0 are picked.
        shadowOf((AbsListView) chooser.findViewById(R.id.nianfen_gridView)).performItemClick(2);
        shadowOf((AbsListView) chooser.findViewById(R.id.product_gridView)).performItemClick(0);
        // today to today: the 2019 adjustment is left out
        click(chooser, R.id.start_time);
        // Each date wheel is confirmed without turning it, keeping its starting date.
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_date_picker_confirm).performClick();
        click(chooser, R.id.end_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_date_picker_confirm).performClick();
        click(chooser, R.id.m_tv_sure);
        returnResult(adjustments, opened, chooser);

        // 2023 and 男鞋: L1002 and L1003, last price high to low
        waitFor(() -> items(list) == 4);
        // Four SKU rows of the two articles are left, L1002-10 first and L1003-40 last.
        assertEquals("L1002-10", text(row(list, 0), R.id.activity_content));
        assertEquals("L1003-40", text(row(list, 3), R.id.activity_content));

        adjustments.onRefresh();
        waitFor(() -> items(list) == 10);
        // Unlike the promotion detail, a refresh here drops the filter and the sort: ten rows,
        // L1005 first again.
        assertEquals("货号：L1005", text(row(list, 0), R.id.huohao));
    }

    @Test
    public void aReplacedTokenLogsOutOfThePromotionList() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        TextView badge = (TextView) main.findViewById(R.id.promotino_message_count);
        // Waiting for the badge lets the first session finish loading before the token is
        // replaced.
        waitFor(() -> "11".equals(badge.getText().toString()));
        signInElsewhere("13800000001", "123456");

        click(main, R.id.chuxiao_layout);
        PromotionActivity promotions = follow(main, PromotionActivity.class);
        // The list's first request is refused, the toast shows, and the login screen is started.
        waitFor(() -> shadowOf(promotions).peekNextStartedActivity() != null);
        assertEquals("账号已在别处被登录或超时", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(promotions).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- reading the screens ----

    /** Taps the list's "查看更多" footer. */
    private static void loadMore(ListView list) {
        ((View) list.findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        // Idling the main looper runs the work the footer tap queued, so the next waitFor can see
        // the new page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result the chooser finished with to the screen that opened it. */
    private static void returnResult(Activity opener, Intent opened, Activity chooser) {
        // The confirm button must have finished the chooser before its result code and intent are
        // read.
        assertTrue(chooser.isFinishing());
        shadowOf(opener).receiveResult(opened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // receiveResult calls the opener's onActivityResult; idling the main looper then runs the
        // work it queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
