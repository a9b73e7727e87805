/*
 * Robolectric tests of the cart screen, filled by openCartWithTwoRows with L1001 black sizes 40
 * and 39 from the detail picker. Row helpers index past the list's header views, and the bottom
 * bar is read through m_bottom_bar because rows hold views with the same ids. tapBar and tapRow
 * run the main looper and wait for the reply after each tap, so each check sees the handled
 * result. The detail is kept in a field so the tests can read its badge and use its buy-now button
 * after the cart has been opened.
 */
package lorbedex.shoes.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.ui.goods.ShopCartActivity;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopCartTest extends GoodsTestCase {

    /**
     * Set by openCartWithTwoRows; the tests read its badge and use its buy-now button while the
     * cart is open.
     */
    private GoodsDetailActivity detail;

    /** The clerk puts L1001 black 40 and 39 into the cart from the detail and opens the cart. */
    private ShopCartActivity openCartWithTwoRows() {
        detail = openDetail("13800000002", "123456", "L1001");
        Dialog picker = openPicker(detail);
        chip(picker, R.id.m_ll_color, "黑色").performClick();
        chip(picker, R.id.m_ll_size, "40").performClick();
        tap(picker, R.id.btn_add_shopping_cart);
        chip(picker, R.id.m_ll_size, "39").performClick();
        tap(picker, R.id.btn_add_shopping_cart);
        picker.dismiss();
        click(detail, R.id.ll_gwc_container);
        return follow(detail, ShopCartActivity.class);
    }

    /**
     * Row index i counts cart rows only; headers are skipped before asking the adapter.
     */
    private static View row(ShopCartActivity cart, int i) {
        ListView list = (ListView) cart.findViewById(R.id.xlistview);
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /**
     * Cart rows are the adapter count minus header and footer views.
     */
    private static int rows(ShopCartActivity cart) {
        ListView list = (ListView) cart.findViewById(R.id.xlistview);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A view of the bottom bar (the rows hold views of the same ids). */
    private static View bar(ShopCartActivity cart, int id) {
        return cart.findViewById(R.id.m_bottom_bar).findViewById(id);
    }

    /**
     * Waits 510 ms before the click, then runs the main looper and waits for the reply the tap
     * sends.
     */
    private static void tapBar(ShopCartActivity cart, int id) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        bar(cart, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForReply();
    }

    private static String barText(ShopCartActivity cart, int id) {
        return ((TextView) bar(cart, id)).getText().toString();
    }

    /** Taps a view of a cart row and lets the cart handle it. */
    private static void tapRow(ShopCartActivity cart, int i, int id) {
        row(cart, i).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForReply();
    }

    @Test
    public void plusMinusSelectAndDeleteChangeTheCartAndItsTotal() {
        ShopCartActivity cart = openCartWithTwoRows();
        // Two rows of one pair each at 499 give the total ¥998.00 and 2 pieces; all rows start
        // ticked.
        waitForReply();
        assertEquals(2, rows(cart));
        assertEquals("轻跑者男子跑步鞋", text(row(cart, 0), R.id.m_tv_name));
        assertEquals("黑色   40", text(row(cart, 0), R.id.m_tv_attr1));
        assertEquals("¥998.00", barText(cart, R.id.m_tv_price_total));
        assertEquals("共2件商品", barText(cart, R.id.m_goods_num));
        assertTrue(((CheckedTextView) bar(cart, R.id.m_goods_checked)).isChecked());
        // 998 reaches the shop's 订单满500送鞋垫: its gift can be chosen
        ListView giftList = (ListView) cart.findViewById(R.id.xlistviewGift);
        View gift = giftList.getAdapter().getView(giftList.getHeaderViewsCount(), null, giftList);
        assertEquals("订单满500送鞋垫 活动有赠品可领取", text(gift, R.id.Gift_type));
        gift.findViewById(R.id.prize_layout).performClick();
        Intent choose = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), choose.getComponent().getClassName());
        // The gift choice screen receives the shop promotion 9005 under PARAM_IS_SELECT_PRIZE.
        assertEquals("9005", ((CartItemTotalPromotionListBean) choose.getSerializableExtra("PARAM_IS_SELECT_PRIZE")).getPromotionID());

        // Plus on row 0 raises it to 2, both on screen and in the stored row, making 3 pieces.
        tapRow(cart, 0, R.id.m_img_add);
        assertEquals("2", text(row(cart, 0), R.id.m_goods_num));
        assertEquals("2", ShopCartManager.getInstance().findBySalesNo("S0002").get(0).getNum());
        assertEquals("共3件商品", barText(cart, R.id.m_goods_num));
        // Minus at 1 is refused with a toast and the quantity stays 1.
        tapRow(cart, 1, R.id.m_img_sub);
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(cart, 1), R.id.m_goods_num));

        // unticking a row unticks 全选 and leaves it out of the total; 全选 ticks all again
        tapRow(cart, 1, R.id.m_goods_checked);
        assertFalse(((CheckedTextView) bar(cart, R.id.m_goods_checked)).isChecked());
        assertEquals("¥998.00", barText(cart, R.id.m_tv_price_total));
        assertEquals("共2件商品", barText(cart, R.id.m_goods_num));
        // Ticking 全选 ticks row 1 again: 3 pairs at 499 give ¥1497.00.
        tapBar(cart, R.id.m_goods_checked);
        assertTrue(((CheckedTextView) row(cart, 1).findViewById(R.id.m_goods_checked)).isChecked());
        assertEquals("¥1497.00", barText(cart, R.id.m_tv_price_total));

        // a long press deletes after the confirm; the detail's badge follows
        row(cart, 0).findViewById(R.id.m_ll_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForReply();
        // Row 0 (size 40) is gone, so 39 moves to row 0 and the detail badge drops to 1.
        assertEquals(1, rows(cart));
        assertEquals("黑色   39", text(row(cart, 0), R.id.m_tv_attr1));
        assertEquals(1, ShopCartManager.getInstance().findBySalesNo("S0002").size());
        assertEquals("1", shown(detail, R.id.tv_shopping_cart_num));
    }

    @Test
    public void checkoutNeedsSelectedRowsAndHandsThemToTheMemberCheck() {
        ShopCartActivity cart = openCartWithTwoRows();
        waitForReply();
        // All rows start ticked, so tapping 全选 unticks every row and checkout finds nothing
        // selected.
        tapBar(cart, R.id.m_goods_checked);
        tapBar(cart, R.id.m_btn_jiesuan);
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());

        // Only row 1 (size 39) is ticked, so just its SKU is handed on.
        tapRow(cart, 1, R.id.m_goods_checked);
        tapBar(cart, R.id.m_btn_jiesuan);
        Intent check = shadowOf(cart).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), check.getComponent().getClassName());
        // Checkout starts the scanner with scanType 1 and the selected rows in PARAM_BASE_DATA.
        assertEquals(1, check.getIntExtra("scanType", 0));
        SubmitOrderDataBean data = (SubmitOrderDataBean) check.getSerializableExtra("PARAM_BASE_DATA");
        assertEquals(1, data.getDataList().size());
        assertEquals("L1001-10-39", data.getDataList().get(0).getSkucode());

        // buy now from the detail: the chosen SKU and quantity, without the cart
        click(detail, R.id.btn_shopping);
        check = shadowOf(detail).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), check.getComponent().getClassName());
        data = (SubmitOrderDataBean) check.getSerializableExtra("PARAM_BASE_DATA");
        assertEquals("L1001-10-39", data.getDataList().get(0).getSkucode());
        assertEquals("1", data.getDataList().get(0).getNum());
    }
}
