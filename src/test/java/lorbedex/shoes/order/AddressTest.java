/*
 * Tests the receipt-address list opened from the order confirmation screen: picking another
 * address for the order, and adding, making default, editing and deleting addresses, with each
 * change checked both in the list and on the order. The editor is a separate activity whose result
 * is handed back to the list by hand. editor opens it and keeps the intent in editorIntent, and
 * saved submits and delivers the result, in that order, so that the list reloads.
 */
package lorbedex.shoes.order;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.AddressListItemBean;
import lorbedex.shoes.ui.order.AddAddressActivity;
import lorbedex.shoes.ui.order.AddressActivity;
import lorbedex.shoes.ui.order.OrderMakeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's receipt addresses, from the order to confirm. */
public class AddressTest extends OrderTestCase {

    private AddressActivity addressesOf(OrderMakeActivity make) {
        click(make, R.id.m_ll_address);
        AddressActivity addresses = follow(make, AddressActivity.class);
        // The list loads behind a dialog, so waiting for dialogs to close means the addresses are
        // in.
        waitForDialogs();
        return addresses;
    }

    @Test
    public void anotherAddressPickedGoesOnTheOrder() {
        OrderMakeActivity make = orderOf("M0001", "L1001-10-39", 1);
        AddressActivity addresses = addressesOf(make);
        ListView list = (ListView) addresses.findViewById(R.id.xlistview);
        // This member starts with two addresses.
        assertEquals(2, items(list));

        // Row 1 is the second address. Clicking its content picks it for the order and closes the
        // list screen.
        row(list, 1).findViewById(R.id.m_ll_content).performClick();
        idle();
        assertTrue(addresses.isFinishing());
        assertEquals("13900000101", shown(make, R.id.m_tv_phone));
        assertEquals("上海市上海市徐汇区漕溪北路88号公司前台", shown(make, R.id.m_tv_address));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        OrderMakeActivity make = orderOf("M0002", "L1001-10-39", 1);
        AddressActivity addresses = addressesOf(make);
        ListView list = (ListView) addresses.findViewById(R.id.xlistview);

        // Add: the screen's own checks first.
        click(addresses, R.id.m_ll_add_address);
        // editor must be called right after the click, since it takes the next started intent.
        AddAddressActivity add = editor(addresses);
        click(add, R.id.m_ll_add_address);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_name)).setText("刘洋公司");
        ((EditText) add.findViewById(R.id.edit_ver)).setText("1390000");
        click(add, R.id.m_ll_add_address);
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_ver)).setText("13900000202");
        click(add, R.id.m_ll_add_address);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        click(add, R.id.edit_diqu);
        pickArea(ShadowDialog.getLatestDialog(), "江苏省", "苏州市", "虎丘区");
        ((EditText) add.findViewById(R.id.edit_address)).setText("狮山路1号");
        // The new address lands at index 1, after the existing one, shown as area and street
        // joined.
        saved(addresses, add, "添加成功");
        assertEquals(2, items(list));
        assertEquals("江苏省苏州市虎丘区狮山路1号", text(row(list, 1), R.id.m_tv_address));

        // The new one becomes the default, the old one no longer is.
        row(list, 1).findViewById(R.id.isdefau_layout).performClick();
        idle();
        waitForDialogs();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Read from the adapter items, where the default flag is the string "0" or "1".
        assertEquals("0", item(list, 0).getIsdefault());
        assertEquals("1", item(list, 1).getIsdefault());

        // Edit the first one.
        row(list, 0).findViewById(R.id.edit_layout).performClick();
        // The editor opens already filled with the first address's area.
        idle();
        AddAddressActivity edit = editor(addresses);
        assertEquals("江苏省南京市玄武区", shown(edit, R.id.edit_diqu));
        ((EditText) edit.findViewById(R.id.edit_address)).setText("中山路2号");
        saved(addresses, edit, "修改成功");
        assertEquals("江苏省南京市玄武区中山路2号", text(row(list, 0), R.id.m_tv_address));
        // The order was showing this address, so editing it also changes the order screen.
        assertEquals("江苏省南京市玄武区中山路2号", shown(make, R.id.m_tv_address));

        // Delete it after the confirm.
        row(list, 0).findViewById(R.id.delete_layout).performClick();
        idle();
        // Delete asks first; the dialog's positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        waitForDialogs();
        assertEquals("地址删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, items(list));
        assertEquals("刘洋公司", text(row(list, 0), R.id.m_tv_shop_manager_name));
        // It was the order's address: the order has none now and can't be submitted.
        assertEquals("无", shown(make, R.id.m_tv_address));
        // The screen itself refuses to submit without an address.
        click(make, R.id.m_btn_jiesuan);
        assertEquals("您还未选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** The editor the address list opened (add or edit). */
    private AddAddressActivity editor(AddressActivity addresses) {
        // Kept in a field and not only returned, because saved must pass this same request intent
        // back to the list together with the editor's result.
        editorIntent = shadowOf(addresses).getNextStartedActivity();
        return Robolectric.buildActivity(AddAddressActivity.class, editorIntent).setup().get();
    }

    /**
     * Set by editor and read by saved. Only one editor is open at a time, so one field serves both
     * add and edit.
     */
    private Intent editorIntent;

    /** Saves the editor; its result reloads the list. */
    private void saved(AddressActivity addresses, AddAddressActivity editor, String message) {
        click(editor, R.id.m_ll_add_address);
        waitForDialogs();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // The two activities were built separately, so the editor's result code and data are
        // handed to the list here, paired with the intent that opened the editor.
        shadowOf(addresses).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitForDialogs();
    }

    private static AddressListItemBean item(ListView list, int i) {
        // The adapter counts header views, so i is shifted past them: with one header, item 0 is
        // adapter position 1.
        return (AddressListItemBean) list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }
}
