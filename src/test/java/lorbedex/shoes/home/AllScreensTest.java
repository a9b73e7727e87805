/*
 * Starts every screen of the app under Robolectric after a sign-in. The first test clicks each
 * home tile and follows the screen it opens. The second builds each remaining screen directly,
 * with the extras its caller puts in the intent. A screen passes if it is not finishing once the
 * main thread has settled. The second test collects each failure with its innermost cause and the
 * frame that threw it, then asserts on the whole list, so one run reports every broken screen.
 */
package lorbedex.shoes.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.AllocationBean;
import lorbedex.shoes.bean.CartItemTotalMoneyBean;
import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsSearchAllBean;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.Order;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.bean.OrderResultBean;
import lorbedex.shoes.bean.PayResultBean;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.ValenceShaiXuan;
import lorbedex.shoes.ui.GuidanceActivity;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.allocation.AllocationActivity;
import lorbedex.shoes.ui.allocation.AllocationDetailActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkListActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkPeopleActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkTimeActivity;
import lorbedex.shoes.ui.checkWork.ChooseNewPositionActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceDetailActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceProcessActivity;
import lorbedex.shoes.ui.goods.GoodsChooseActivity;
import lorbedex.shoes.ui.goods.GoodsClassificationActivity;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.goods.GoodsListActivity;
import lorbedex.shoes.ui.goods.GoodsPrizeDetailActivity;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.ui.goods.ShopCartActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;
import lorbedex.shoes.ui.humanManage.AddNewHumanActivity;
import lorbedex.shoes.ui.humanManage.ManageHumanListActivity;
import lorbedex.shoes.ui.humanManage.PostHumanActivity;
import lorbedex.shoes.ui.humanManage.QueryHumanActivity;
import lorbedex.shoes.ui.humanManage.QuitHumanActivity;
import lorbedex.shoes.ui.order.AddAddressActivity;
import lorbedex.shoes.ui.order.AddressActivity;
import lorbedex.shoes.ui.order.ChooseCouponsActivity;
import lorbedex.shoes.ui.order.LogisticsActivity;
import lorbedex.shoes.ui.order.MyOrderListActivity;
import lorbedex.shoes.ui.order.OrderChooseActivity;
import lorbedex.shoes.ui.order.OrderDetailActivity;
import lorbedex.shoes.ui.order.OrderMakeActivity;
import lorbedex.shoes.ui.order.OrderPayActivity;
import lorbedex.shoes.ui.order.OrderPromotionActivity;
import lorbedex.shoes.ui.order.OrderSuccessActivity;
import lorbedex.shoes.ui.order.PayTypeActivity;
import lorbedex.shoes.ui.salesPromotion.CouponListActivity;
import lorbedex.shoes.ui.salesPromotion.CouponsDetailActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionChooseActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;
import lorbedex.shoes.ui.salesPromotion.ValenceChooseActivity;
import lorbedex.shoes.ui.salesPromotion.ValenceDetailActivity;
import lorbedex.shoes.ui.salesPromotion.ValenceListActivity;
import lorbedex.shoes.ui.searchStock.AddShopActivity;
import lorbedex.shoes.ui.searchStock.SearchGoodsDetailActivity;
import lorbedex.shoes.ui.searchStock.SearchStockActivity;
import lorbedex.shoes.ui.searchStock.SearchStockByHuohao;
import lorbedex.shoes.ui.searchStock.SearchStockByNoActivity;
import lorbedex.shoes.ui.searchStock.ShopActivity;
import lorbedex.shoes.ui.user.FeedBackActivity;
import lorbedex.shoes.ui.user.MyQRCodeActivity;
import lorbedex.shoes.ui.user.UserCenterActivity;
import lorbedex.shoes.ui.vipAnalysis.MembershipAnalysisActivity;
import lorbedex.shoes.ui.vipRegister.VipRegisterActivity;
import lorbedex.shoes.ui.vipRegister.VipRegisterSuccessActivity;
import lorbedex.shoes.ui.vipdetail.VipInfoActivity;
import lorbedex.shoes.ui.vipdetail.VipLabelActivity;
import lorbedex.shoes.ui.vipdetail.VipListActivity;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: every home tile opens its screen, and every other screen starts with the extras its caller gives. */
public class AllScreensTest extends ServerTestCase {

    @Test
    public void everyHomeTileOpensItsScreen() {
        // The attendance tile asks for location; the clerk has granted it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The tiles are clicked on this first account's home screen. Which screen a tile opens can
        // depend on the account: in HomeTest the renzi_layout tile opens CheckWorkActivity for
        // another clerk.
        MainActivity main = signIn("13800000001", "123456");
        // Each pair is a tile's view id and the activity class that tile must start. The four
        // report tiles all start WebActivity and differ only in the page they load, which HomeTest
        // checks.
        Object[][] tiles = {
                {R.id.mine_user_center, UserCenterActivity.class},
                {R.id.chuxiao_layout, PromotionActivity.class},
                {R.id.shouhou_layout, CustomerServiceActivity.class},
                {R.id.diaobo_layout, AllocationActivity.class},
                {R.id.kucun_layout, SearchStockActivity.class},
                {R.id.xiadan_layout, HelpOrderActivity.class},
                {R.id.zhuce_layout, VipRegisterActivity.class},
                {R.id.huiyuan_layout, VipListActivity.class},
                {R.id.renzi_layout, ManageHumanListActivity.class},
                {R.id.kaoqin_layout, CheckWorkActivity.class},
                {R.id.ticeng_layout, WebActivity.class},
                {R.id.mubiao_layout, WebActivity.class},
                {R.id.yeji_layout, WebActivity.class},
                {R.id.fenxi_layout, WebActivity.class},
        };
        // Every tile is clicked on the same home screen, so each pass follows from main again
        // rather than from the screen the previous tile opened.
        for (Object[] tile : tiles) {
            click(main, (Integer) tile[0]);
            // The cast is unchecked because the table holds plain Objects; every second element in
            // the table above is an Activity subclass.
            @SuppressWarnings("unchecked")
            Activity screen = follow(main, (Class<? extends Activity>) tile[1]);
            settle();
            // The assertion message is the screen's simple class name, so a failure names the
            // screen the tile opened.
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * Builds a Bundle from alternating key and value arguments and puts each value according to
     * its runtime type. For example, extras("appType", false, "memberID", "20001") makes a boolean
     * and a string extra. extras("PARAM_BASE_DATA", 0) makes an int extra through autoboxing, and
     * extras() makes an empty bundle.
     */
    private static Bundle extras(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        // Keys sit at even indexes, each followed by its value. An odd-length argument list throws
        // ArrayIndexOutOfBoundsException when reading the last key's missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            // A null value fails every instanceof test and is put as a null Serializable. A value
            // that is none of the three types and not Serializable fails the cast with
            // ClassCastException.
            if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else bundle.putSerializable(key, (Serializable) value);
        }
        return bundle;
    }

    @Test
    public void everyOtherScreenStartsWithItsCallersExtras() {
        // Signing in first gives the screens a current user. clerk is that user object, and
        // assigning it to Serializable lets it go straight into putSerializable as the
        // PARAM_BASE_USER extra.
        signIn("13800000001", "123456");
        Serializable clerk = MApplication.getInstance().getCurrentUser();
        // A one-element result list, which SearchStockByNoActivity receives as PARAM_BASE_DATA
        // along with the keyword.
        ArrayList<GoodsSearchAllBean> found = new ArrayList<>();
        found.add(new GoodsSearchAllBean());
        // What a caller's bean always holds: an order's cart lines, a promotion's type.
        SubmitOrderDataBean order = new SubmitOrderDataBean();
        order.setDataList(new ArrayList<>());
        SalesPromotionBean promotion = new SalesPromotionBean();
        promotion.setPromotionType("订单直减");
        // Each screen with the extras of the caller named in the comment; none where nothing starts it.
        Object[][] screens = {
                {AllocationDetailActivity.class, extras("PARAM_ENTER_GOODLES_DETAIL", new AllocationBean(), "search", true)},
                {CheckWorkListActivity.class, extras()},                       // CheckWorkActivity
                {CheckWorkPeopleActivity.class, extras()},                     // CheckWorkListActivity
                {ChooseNewPositionActivity.class, extras()},                   // CheckWorkActivity
                {CustomerServiceDetailActivity.class, extras("PARAM_BASE_DATA", new CustomerServiceListItemBean())},
                {CustomerServiceProcessActivity.class, extras("PARAM_BASE_DATA", new CustomerServiceListItemBean())},
                {GoodsChooseActivity.class, extras("min_price", "", "max_price", "")},   // GoodsListActivity
                {GoodsClassificationActivity.class, extras()},                 // HelpOrderActivity
                {GoodsListActivity.class, extras("id", "1", "name", "运动鞋")},   // GoodsClassificationActivity
                {GoodsDetailActivity.class, extras("id", new GoodListItemBean())},        // GoodsListActivity
                {GoodsPrizeDetailActivity.class, extras("id", new GoodListItemBean())},   // GoodsSearchActivity
                {GoodsSearchActivity.class, extras("PARAM_BASE_DATA", new GoodsSearchResultBean(), "keyWord", "鞋")},
                {ShopCartActivity.class, extras()},                            // GoodsDetailActivity
                {AddNewHumanActivity.class, extras("PARAM_BASE_DATA", 0)},     // ManageHumanListActivity
                {PostHumanActivity.class, extras("PARAM_BASE_USER", clerk)},   // PickPeopleRoleDialog
                {QueryHumanActivity.class, extras("PARAM_BASE_DATA", 2, "PARAM_BASE_USER", clerk)},
                {QuitHumanActivity.class, extras("PARAM_BASE_USER", clerk)},
                {AddressActivity.class, extras("phone", "13900000001", "shopNo", "SH001", "memberID", "20001")},
                {AddAddressActivity.class, extras("memberID", "20001")},        // AddressActivity
                {ChooseCouponsActivity.class, extras("appType", false, "memberID", "20001")},   // VipInfoActivity
                {LogisticsActivity.class, extras("PARAM_BASE_DATA", "SF0001")},                 // OrderDetailActivity
                {MyOrderListActivity.class, extras()},                         // UserCenterActivity
                {OrderChooseActivity.class, extras()},                         // MyOrderListActivity
                {OrderDetailActivity.class, extras("orderId", new Order())},   // MyOrderListFrament
                {OrderMakeActivity.class, extras("PARAM_BASE_DATA", order)},
                {OrderPayActivity.class, extras("PARAM_BASE_DATA", new OrderResultBean())},     // PayTypeActivity
                {OrderPromotionActivity.class, extras("PARAM_BASE_DATA", new CartItemTotalMoneyBean())},
                {OrderSuccessActivity.class, extras("PARAM_BASE_DATA", new PayResultBean())},   // OrderPayActivity
                {PayTypeActivity.class, extras("PARAM_BASE_DATA", new OrderResultBean())},      // OrderMakeActivity
                {CouponListActivity.class, extras()},                          // PromotionActivity
                {CouponsDetailActivity.class, extras("PARAM_ENTER_GOODLES_DETAIL", new OrderCouponsBean(), "search", true)},
                {PromotionDetailActivity.class, extras("PARAM_ENTER_GOODLES_DETAIL", promotion, "search", true)},
                {PromotionChooseActivity.class, extras("PARAM_BASE_DATA", new ValenceShaiXuan())},  // PromotionDetailActivity
                {ValenceDetailActivity.class, extras()},                       // PromotionActivity
                {ValenceChooseActivity.class, extras("PARAM_BASE_DATA", new ValenceShaiXuan())},    // ValenceDetailActivity
                {AddShopActivity.class, extras("isSelectShop", true)},         // PostHumanActivity
                {ShopActivity.class, extras()},                                // SearchStockActivity
                {SearchStockByNoActivity.class, extras("PARAM_BASE_DATA", found, "keyWord", "A001")},   // SearchStockActivity
                {SearchGoodsDetailActivity.class, extras("object", new GoodListItemBean())},          // SearchStockByNoActivity
                {FeedBackActivity.class, extras()},                            // UserCenterActivity
                {MyQRCodeActivity.class, extras()},                            // UserCenterActivity
                {VipRegisterSuccessActivity.class, extras("PARAM_BASE_DATA", "S0001")},   // VipRegisterActivity
                {VipInfoActivity.class, extras("object", "M0001")},            // VipDetailAdapter
                {VipLabelActivity.class, extras("object", "M0001")},           // VipInfoActivity
                {CaptureActivity.class, extras("scanType", 0)},                // SearchStockActivity
                {GuidanceActivity.class, extras()},
                {MembershipAnalysisActivity.class, extras()},
                {ValenceListActivity.class, extras()},
                {SearchStockByHuohao.class, extras()},
                {CheckWorkTimeActivity.class, extras()},
        };
        // Failures are collected rather than asserted one at a time, so a broken screen does not
        // hide the screens listed after it.
        List<String> failed = new ArrayList<>();
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
            // The intent names the class explicitly and copies the table's bundle in, as a
            // caller's startActivity intent would.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras((Bundle) screen[1]);
            // Throwable is caught, not only Exception, so errors such as a failed cast also count
            // against the screen instead of ending the loop.
            try {
                // setup drives the activity through create, start, resume and becoming visible, so
                // a crash in any of those steps lands in the catch.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                settle();
                // A screen that closes itself throws nothing, so it is recorded with its own
                // message.
                if (activity.isFinishing()) failed.add(cls.getSimpleName() + ": finished itself");
            } catch (Throwable e) {
                // What a screen throws during setup can arrive wrapped. Following getCause to the
                // end reaches the innermost throwable, and its first stack frame is where that
                // throwable was raised.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(cls.getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        // The joined list is the assertion message, one line per failing screen. With no failures
        // the message is empty and the count is 0.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
