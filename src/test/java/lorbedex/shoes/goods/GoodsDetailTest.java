/*
 * Robolectric tests of the goods detail screen reached through openDetail. One test checks the
 * shown product fields and that tapping the promotion row starts PromotionDetailActivity with the
 * promotion bean. The other sets the head office (shop 8010) stock of size 41 to zero, then drives
 * the colour and size picker: greyed chips ignore taps, the quantity never drops below 1, and
 * adding to the cart updates both the stored cart rows for sales number S0002 and the badge
 * counts.
 */
package lorbedex.shoes.goods;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends GoodsTestCase {

    @Test
    public void theDetailShowsTheProductAndOpensItsFirstPromotion() {
        GoodsDetailActivity detail = openDetail("13800000002", "123456", "L1001");
        assertEquals("轻跑者男子跑步鞋", shown(detail, R.id.m_tv_name));
        assertEquals("货号：L1001", shown(detail, R.id.m_tv_no));
        assertEquals("¥499", shown(detail, R.id.m_tv_price));
        assertEquals("上海总仓", shown(detail, R.id.product_huoyuan));
        // The detail list holds one entry for L1001.
        assertEquals(1, ((ListView) detail.findViewById(R.id.product_detail_listView)).getAdapter().getCount());
        // the current one of its promotions for the clerk's shop
        assertEquals("当前促销活动:春季新品满300减50", shown(detail, R.id.promo));

        detail.findViewById(R.id.m_ll_content1).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The promotion travels as a serialized SalesPromotionBean under
        // PARAM_ENTER_GOODLES_DETAIL.
        SalesPromotionBean promotion = (SalesPromotionBean) opened.getSerializableExtra("PARAM_ENTER_GOODLES_DETAIL");
        assertEquals("9001", promotion.getPromotionId());
        assertEquals("P001", promotion.getPromotionCode());
    }

    @Test
    public void pickColourSizeAndQuantityThenAddToTheCart() {
        // 41 sold out in both colours at the head office
        server.rows("stock", stock -> stock.getString("skuCode").equals("L1001-10-41") && stock.getString("shopNo").equals("8010"))
                .forEach(stock -> stock.put("count", 0));
        // The stock change is made before the detail opens, so the picker is built from the
        // changed counts.
        GoodsDetailActivity detail = openDetail("13800000002", "123456", "L1001");
        Dialog picker = openPicker(detail);
        // 白色 is sold out at the head office: greyed, and a tap picks nothing
        int grey = detail.getResources().getColor(R.color.color_ddddde);
        assertEquals(grey, chip(picker, R.id.m_ll_color, "白色").getCurrentTextColor());
        chip(picker, R.id.m_ll_color, "白色").performClick();
        // The tap on the greyed 白色 chip leaves the prompt unchanged.
        assertEquals("选择 颜色 尺码", shown(detail, R.id.m_ll_select));

        // After 黑色 is picked, the tap on 白色 is ignored and 40 completes the selection.
        chip(picker, R.id.m_ll_color, "黑色").performClick();
        chip(picker, R.id.m_ll_color, "白色").performClick();
        chip(picker, R.id.m_ll_size, "40").performClick();
        assertEquals("颜色:黑色 尺码:40", shown(detail, R.id.m_ll_select));
        // taps on sold-out chips move no highlight: after the next repaint 黑色 and 40 still show picked
        int white = detail.getResources().getColor(R.color.white);
        assertEquals(white, chip(picker, R.id.m_ll_color, "黑色").getCurrentTextColor());
        // 41 is sold out, so tapping it changes nothing; tapping 黑色 twice forces repaints, after
        // which 40 must still be white.
        chip(picker, R.id.m_ll_size, "41").performClick();
        chip(picker, R.id.m_ll_color, "黑色").performClick();
        chip(picker, R.id.m_ll_color, "黑色").performClick();
        assertEquals(white, chip(picker, R.id.m_ll_size, "40").getCurrentTextColor());
        assertEquals("颜色:黑色 尺码:40", shown(detail, R.id.m_ll_select));
        assertEquals("¥499", shown(detail, R.id.m_tv_price));

        EditText quantity = (EditText) picker.findViewById(R.id.m_goods_num);
        // At 1 the minus button keeps the quantity at 1.
        tap(picker, R.id.m_img_sub);
        assertEquals("1", quantity.getText().toString());
        // Typing 0 is turned back into 1.
        quantity.setText("0");
        assertEquals("1", quantity.getText().toString());
        tap(picker, R.id.m_img_add);
        assertEquals("2", quantity.getText().toString());

        // With quantity 2 the first add stores one row.
        tap(picker, R.id.btn_add_shopping_cart);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The badge counts cart rows, not pairs.
        assertEquals("1", shown(detail, R.id.tv_shopping_cart_num));
        // the same SKU again raises its count; another size is a second row
        tap(picker, R.id.btn_add_shopping_cart);
        assertEquals("1", shown(detail, R.id.tv_shopping_cart_num));
        // The same SKU added again with quantity 2 raises the stored row to 2 + 2 = 4.
        assertEquals("4", ShopCartManager.getInstance().findBySalesNo("S0002").get(0).getNum());
        chip(picker, R.id.m_ll_size, "39").performClick();
        tap(picker, R.id.btn_add_shopping_cart);
        // The picker has its own badge, which shows 2 rows like the detail's.
        assertEquals("2", ((android.widget.TextView) picker.findViewById(R.id.tv_shopping_cart_num)).getText().toString());
        assertEquals("2", shown(detail, R.id.tv_shopping_cart_num));
    }
}
