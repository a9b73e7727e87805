/*
 * Tests the linked-shops screen that opens from the stock search. It covers ordering by priority,
 * switching priority, unlinking, linking more shops from the add screen, server refusals with a
 * replaced login, and AddShopActivity used as a picker that returns a shop. Most tests start from
 * openLinkedShops. Every change goes through a confirmation dialog, so the main looper is run
 * before tapInDialog to make sure the dialog exists. Server-side state is checked by editing the
 * server's tables directly or by building the screen again.
 */
package lorbedex.shoes.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.SearchShopItemBean;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.searchStock.AddShopActivity;
import lorbedex.shoes.ui.searchStock.SearchStockActivity;
import lorbedex.shoes.ui.searchStock.ShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopsTest extends ServerTestCase {

    /**
     * Signs in and goes from the home screen through the stock search to the shop list. The
     * returned activity is still loading its rows, so callers wait for the count.
     */
    private ShopActivity openLinkedShops() {
        MainActivity main = signIn("13800000001", "123456");
        click(main, R.id.kucun_layout);
        SearchStockActivity stock = follow(main, SearchStockActivity.class);
        click(stock, R.id.m_tv_shop);
        return follow(stock, ShopActivity.class);
    }

    @Test
    public void linkedShopsShowPrioritySwitchAndUnlink() {
        ShopActivity shops = openLinkedShops();
        ListView list = (ListView) shops.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 2);
        // the prior shop first
        assertEquals("人民广场店", text(row(list, 0), R.id.m_tv_shop_name));
        assertEquals("取消", text(row(list, 0), R.id.youxiantext));
        assertEquals("徐家汇店", text(row(list, 1), R.id.m_tv_shop_name));
        assertEquals("上海市徐汇区漕溪北路200号", text(row(list, 1), R.id.m_tv_address));
        assertEquals("赵店长", text(row(list, 1), R.id.m_tv_shop_manager_name));
        assertEquals("021-64870002", text(row(list, 1), R.id.m_tv_phone));
        assertEquals("优先", text(row(list, 1), R.id.youxiantext));

        // 优先 on 徐家汇店, confirmed: both are prior now, in shop order
        row(list, 1).findViewById(R.id.m_ll_priority).performClick();
        // Runs pending work on the main looper so the confirm dialog is showing before tapInDialog
        // looks for its button.
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(R.id.btn_dialog_positive);
        // Waiting on the first row's name detects the reload. The reordered list puts 徐家汇店 on top
        // only after the server's answer has been applied.
        waitFor(() -> "徐家汇店".equals(text(row(list, 0), R.id.m_tv_shop_name)));
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消", text(row(list, 0), R.id.youxiantext));
        assertEquals("取消", text(row(list, 1), R.id.youxiantext));

        // 解除 人民广场店, confirmed: its row goes, and stays gone on the next visit
        row(list, 1).findViewById(R.id.m_ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(R.id.btn_dialog_positive);
        waitFor(() -> items(list) == 1);
        assertEquals("徐家汇店", text(row(list, 0), R.id.m_tv_shop_name));
        // This ShopActivity is built directly rather than followed, so it loads the list from the
        // server again. A single row here shows the unlink was stored on the server, not just
        // dropped from the adapter.
        ShopActivity again = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ListView againList = (ListView) again.findViewById(R.id.xlistview);
        waitFor(() -> items(againList) == 1);
        assertEquals("徐家汇店", text(row(againList, 0), R.id.m_tv_shop_name));
    }

    @Test
    public void theBarLinksTheCheckedShopsAndTheListShowsThem() {
        ShopActivity shops = openLinkedShops();
        ListView list = (ListView) shops.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 2);
        // The detach_batch button opens AddShopActivity. Its list shows all three shops the server
        // offers.
        click(shops, R.id.detach_batch);
        AddShopActivity add = follow(shops, AddShopActivity.class);
        ListView found = (ListView) add.findViewById(R.id.xlistview);
        waitFor(() -> items(found) == 3);
        // With nothing checked, the bar offers to link all shops. Even so, pressing
        // m_ll_add_address with no shop checked is refused with a toast.
        assertEquals("关联所有门店", shown(add, R.id.m_tv_add_shop));
        click(add, R.id.m_ll_add_address);
        assertEquals("未选择门店", ShadowToast.getTextOfLatestToast());

        // btn_right puts the list into selection mode, which relabels the bar for linking only the
        // checked shops.
        click(add, R.id.btn_right);
        assertEquals("关联所选门店", shown(add, R.id.m_tv_add_shop));
        // performItemClick positions count header rows too, so the header count is added to reach
        // the third found shop.
        shadowOf(found).performItemClick(found.getHeaderViewsCount() + 2);
        click(add, R.id.m_ll_add_address);
        waitFor(() -> "门店关联成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list on ShopActivity, still alive behind the add screen, grows to three, and the
        // newly linked shop lands last.
        waitFor(() -> items(list) == 3);
        assertEquals("五角场店", text(row(list, 2), R.id.m_tv_shop_name));
    }

    @Test
    public void refusedChangesShowTheMessageAndAReplacedLoginLogsOut() throws Exception {
        ShopActivity shops = openLinkedShops();
        ListView list = (ListView) shops.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 2);

        // unlinked meanwhile from another phone: the server refuses, the row stays
        server.table("shopLinks").removeIf(link -> "SH002".equals(((JSONObject) link).getString("relationShopNo")));
        row(list, 1).findViewById(R.id.m_ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(R.id.btn_dialog_positive);
        waitFor(() -> "未关联该门店".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the adapter as it was, so both rows remain.
        assertEquals(2, items(list));

        // The same account signs in again elsewhere, which replaces the token this app holds. The
        // next priority request is therefore rejected.
        signInElsewhere("13800000001", "123456");
        row(list, 0).findViewById(R.id.m_ll_priority).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(R.id.btn_dialog_positive);
        waitFor(() -> "账号已在别处被登录或超时".equals(ShadowToast.getTextOfLatestToast()));
        // Handling the rejection clears the stored token and starts LoginActivity from the shop
        // screen itself.
        assertNull(MApplication.getInstance().getCurrentUser().getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(shops).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingAShopSearchesNearestFirstAndReturnsTheTappedShop() {
        signIn("13800000001", "123456");
        // as the staff transfer opens it
        Intent intent = new Intent().putExtra("isSelectShop", true);
        // Gives the hand-built intent the component that an intent started from inside the app
        // would carry.
        intent.setClassName("lorbedex.shoes", AddShopActivity.class.getName());
        AddShopActivity pick = Robolectric.buildActivity(AddShopActivity.class, intent).setup().get();
        ListView list = (ListView) pick.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 3);
        // In picker mode the shop's name is in m_tv_shop_manager_name and its distance is in
        // m_tv_phone. Rows come nearest first.
        assertEquals("人民广场店", text(row(list, 0), R.id.m_tv_shop_manager_name));
        assertEquals("徐家汇店", text(row(list, 1), R.id.m_tv_shop_manager_name));
        assertEquals("五角场店", text(row(list, 2), R.id.m_tv_shop_manager_name));
        // Only the distance format is checked: digits, a dot, exactly two decimals, then km, for
        // example 3.40km.
        assertTrue(text(row(list, 0), R.id.m_tv_phone).matches("\\d+\\.\\d\\dkm"));

        ((EditText) pick.findViewById(R.id.m_et_content)).setText("五角场");
        click(pick, R.id.iv_search);
        waitFor(() -> items(list) == 1);
        // Adding the header count taps the first data row, which is the only match for the
        // keyword.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The whole SearchShopItemBean comes back as a Serializable extra under
        // PARAM_ENTER_GOODLES_DETAIL.
        SearchShopItemBean shop = (SearchShopItemBean) shadowOf(pick).getResultIntent()
                .getSerializableExtra("PARAM_ENTER_GOODLES_DETAIL");
        assertEquals("SH004", shop.getShopNo());
    }
}
