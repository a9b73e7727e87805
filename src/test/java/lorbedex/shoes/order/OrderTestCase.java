package lorbedex.shoes.order;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.ui.goods.ShopCartActivity;
import lorbedex.shoes.ui.order.OrderMakeActivity;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.robolectric.Shadows.shadowOf;

/** The way to checkout (the cart, the member check) and reading the order screens. */
abstract class OrderTestCase extends ServerTestCase {

    /** Signs the manager of SH001 in and opens the cart holding the given SKUs (skuCode, count). */
    ShopCartActivity openCart(Object... skuAndCount) {
        signIn("13800000001", "123456");
        ShopCartManager cart = ShopCartManager.getInstance();
        for (ShopCartItemBean row : cart.findBySalesNo("S0001")) {
            cart.removeItem(row);
        }
        for (int i = 0; i < skuAndCount.length; i += 2) {
            cart.addItem(cartRow((String) skuAndCount[i]), (Integer) skuAndCount[i + 1]);
        }
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForDialogs();
        return activity;
    }

    /** A cart row of the SKU as the goods detail stores it. */
    ShopCartItemBean cartRow(String skuCode) {
        for (Object p : server.table("products")) {
            JSONObject product = (JSONObject) p;
            for (Object s : product.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) s;
                if (skuCode.equals(sku.getString("skuCode"))) {
                    ShopCartItemBean row = new ShopCartItemBean();
                    row.setSalesNo("S0001");
                    row.setSkucode(skuCode);
                    row.setSkuId(sku.getString("skuId"));
                    row.setBarCode(sku.getString("barCode"));
                    row.setProductID(product.getString("productID"));
                    row.setArtNo(product.getString("artNo"));
                    row.setProductName(product.getString("productName"));
                    row.setProductLog(product.getString("productLog"));
                    row.setColor(sku.getString("color"));
                    row.setSize(sku.getString("size"));
                    row.setPrice(sku.getString("buyprice"));
                    row.setSelected(true);
                    return row;
                }
            }
        }
        throw new IllegalArgumentException(skuCode);
    }

    /** The cart's 结算 opens the member check. */
    CaptureActivity checkout(ShopCartActivity cart) {
        click(cart, R.id.m_btn_jiesuan);
        return follow(cart, CaptureActivity.class);
    }

    /** On the scan tab, the camera's decoder hands over the member code it read. */
    static void scan(CaptureActivity capture, String code) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(capture, R.id.m_tv_scan);
        capture.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null, 0f);
    }

    /** Opens the order of the scanned member for the cart's goods. */
    OrderMakeActivity orderOf(String memberNo, Object... skuAndCount) {
        CaptureActivity capture = checkout(openCart(skuAndCount));
        scan(capture, memberNo);
        return confirm(capture);
    }

    /** Follows the member check to the order screen and waits until it has the address, prices and points. */
    static OrderMakeActivity confirm(Activity capture) {
        waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);
        OrderMakeActivity make = follow(capture, OrderMakeActivity.class);
        waitFor(() -> shown(make, R.id.m_tv_coupon_total).contains("积分") && !shown(make, R.id.m_tv_name).isEmpty());
        waitForDialogs();
        return make;
    }

    /** Picks the areas one level after the other in the area picker; the pick ends where no lower level follows. */
    static void pickArea(Dialog picker, String... names) {
        String[] levels = {"省份", "城市", "区县"};
        ListView list = (ListView) picker.findViewById(R.id.area_picker_list);
        for (int level = 0; level < names.length; level++) {
            String title = "请选择" + levels[level];
            waitFor(() -> title.equals(text(picker.getWindow().getDecorView(), R.id.area_picker_title)));
            int position = 0;
            while (!names[level].equals(list.getAdapter().getItem(position))) {
                position++;
            }
            shadowOf(list).performItemClick(position);
        }
        waitFor(() -> !picker.isShowing());
    }
}
