/*
 * Robolectric tests of reaching goods by barcode and of choosing a promotion gift from the cart.
 * In the scan test, CaptureActivity.handleDecode is fed codes directly: a code not in
 * code-colour-size form starts nothing, a SKU code opens the detail with colour and size already
 * chosen, and a code the server does not know closes the detail with a tip dialog. The gift test
 * adds a shoe as clerk 13800000003, opens the cart and waits for the row's gift area. Tapping it
 * starts GoodsSearchActivity for the gift, the gift is picked through GoodsPrizeDetailActivity and
 * its picker, and both screens finish while the gift lands in the cart as a second row.
 */
package lorbedex.shoes.goods;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import lorbedex.shoes.R;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.goods.GoodsPrizeDetailActivity;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.ui.goods.ShopCartActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;
import lorbedex.shoes.widget.dialog.PickColorSizePrizeDialog;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanAndGiftTest extends GoodsTestCase {

    @Test
    public void aScannedSkuOpensItsDetailWithThatSkuChosen() {
        HelpOrderActivity order = openHelpOrder("13800000002", "123456");
        click(order, R.id.m_img_scan);
        CaptureActivity capture = follow(order, CaptureActivity.class);
        // not a SKU code: the scanner stays (the camera permission request aside)
        while (shadowOf(capture).getNextStartedActivity() != null) {
            continue;
        }
        // A text with a space instead of dashes is not taken as a SKU, so nothing is started.
        capture.handleDecode(new Result("L1002 30", null, null, BarcodeFormat.CODE_128), null, 0f);
        assertNull(shadowOf(capture).peekNextStartedActivity());

        // L1002-30-40 names the product, colour and size; the detail opens with 红色 and 40 already
        // chosen.
        capture.handleDecode(new Result("L1002-30-40", null, null, BarcodeFormat.CODE_128), null, 0f);
        GoodsDetailActivity detail = follow(capture, GoodsDetailActivity.class);
        waitFor(() -> !shown(detail, R.id.m_tv_name).isEmpty());
        assertEquals("疾风男子篮球鞋", shown(detail, R.id.m_tv_name));
        assertEquals("颜色:红色 尺码:40", shown(detail, R.id.m_ll_select));
        assertEquals("¥759", shown(detail, R.id.m_tv_price));
        // straight into the cart without the picker: one pair
        click(detail, R.id.btn_add_shopping_cart);
        assertEquals("1", ShopCartManager.getInstance().findBySalesNo("S0002").get(0).getNum());

        // a code the server does not know: its message, and the detail closes
        click(order, R.id.m_img_scan);
        CaptureActivity again = follow(order, CaptureActivity.class);
        again.handleDecode(new Result("L9999-10-40", null, null, BarcodeFormat.CODE_128), null, 0f);
        GoodsDetailActivity unknown = follow(again, GoodsDetailActivity.class);
        // The detail closes itself once the unknown-product reply is handled.
        waitFor(unknown::isFinishing);
        // The server's message is shown in a tip dialog, read through its tips_msg view.
        assertEquals("未找到该商品", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_msg)).getText().toString());
    }

    @Test
    public void aProductGiftIsChosenFromTheCartRowAndComesBackToTheCart() {
        // 疾风男子篮球鞋 comes with an insole at SH002 (买鞋送鞋垫)
        GoodsDetailActivity detail = openDetail("13800000003", "654321", "L1002");
        Dialog picker = openPicker(detail);
        chip(picker, R.id.m_ll_color, "黑色").performClick();
        chip(picker, R.id.m_ll_size, "40").performClick();
        tap(picker, R.id.btn_add_shopping_cart);
        picker.dismiss();
        click(detail, R.id.ll_gwc_container);
        ShopCartActivity cart = follow(detail, ShopCartActivity.class);
        ListView rows = (ListView) cart.findViewById(R.id.xlistview);
        // The row's bottom area only becomes visible after the cart has its promotion data;
        // tapping the gift area earlier would find it hidden.
        waitFor(() -> rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)
                .findViewById(R.id.buttom_layout).getVisibility() == View.VISIBLE);

        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.prize_layout).performClick();
        GoodsSearchActivity gifts = follow(cart, GoodsSearchActivity.class);
        waitFor(() -> names(gifts, R.id.m_pull_gridview).equals(Arrays.asList("运动减震鞋垫")));
        // In gift mode the search screen hides its m_ll_content bar.
        assertEquals(View.GONE, gifts.findViewById(R.id.m_ll_content).getVisibility());

        AdapterView<?> grid = ((PullToRefreshGridView) gifts.findViewById(R.id.m_pull_gridview)).getRefreshableView();
        grid.performItemClick(null, 0, 0);
        GoodsPrizeDetailActivity prize = follow(gifts, GoodsPrizeDetailActivity.class);
        waitFor(() -> "运动减震鞋垫".equals(shown(prize, R.id.m_tv_name)));
        click(prize, R.id.m_ll_content);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PickColorSizePrizeDialog);
        Dialog prizePicker = ShadowDialog.getLatestDialog();
        chip(prizePicker, R.id.m_ll_color, "灰色").performClick();
        chip(prizePicker, R.id.m_ll_size, "40").performClick();
        tap(prizePicker, R.id.btn_add_shopping_cart);
        // Runs the posted work so both screens can finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // the gift list and the prize page close; the chosen gift is in the cart
        assertTrue(prize.isFinishing());
        assertTrue(gifts.isFinishing());
        waitForReply();
        // The cart for S0003 now holds the shoe and the gift.
        assertEquals(2, ShopCartManager.getInstance().findBySalesNo("S0003").size());
        // The gift is the row after the shoe, and its colour and size are shown separated by three
        // spaces.
        assertEquals("运动减震鞋垫", text(rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows), R.id.m_tv_name));
        assertEquals("灰色   40", text(rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows), R.id.m_tv_attr1));
    }
}
