/*
 * Checks the three ways the member check leads to the order screen: a scanned member code, a phone
 * with its SMS code, and a new member registered with an area and address. Each test opens the
 * check from a cart with one L1001 and, on success, follows it through confirm to the order
 * screen, whose name, phone and address show which member was chosen. Each failing attempt checked
 * here shows a toast, and for the unknown code and the wrong SMS code the test also checks that no
 * screen was started.
 */
package lorbedex.shoes.order;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.ui.order.OrderMakeActivity;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The member check at checkout: scan the member code, phone and code, or register the member. */
public class MemberCheckTest extends OrderTestCase {

    @Test
    public void aScannedMemberCodeOpensTheOrderForThatMember() {
        CaptureActivity capture = checkout(openCart("L1001-10-39", 1));

        scan(capture, "M9999");
        waitForDialogs();
        assertEquals("会员不存在", ShadowToast.getTextOfLatestToast());
        // The unknown member code leaves the check in place: no next screen was started.
        assertNull(shadowOf(capture).peekNextStartedActivity());

        // The second decode calls handleDecode directly, without the scan helper's permission
        // grant and tab click, since the first scan already did both.
        capture.handleDecode(new Result("M0001", null, null, BarcodeFormat.QR_CODE), null, 0f);
        OrderMakeActivity make = confirm(capture);
        assertEquals("陈静", shown(make, R.id.m_tv_name));
        assertEquals("13900000001", shown(make, R.id.m_tv_phone));
        assertEquals("上海市上海市黄浦区南京东路101号", shown(make, R.id.m_tv_address));
    }

    @Test
    public void thePhoneAndItsCodeOpenTheOrderAndAWrongCodeIsRefused() {
        CaptureActivity capture = checkout(openCart("L1001-10-39", 1));
        ((EditText) capture.findViewById(R.id.edit_phone)).setText("13900000002");
        click(capture, R.id.m_tv_num);
        waitForDialogs();
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The test server keeps the code it sent, so the test reads the right one from it.
        String code = server.lastCode("13900000002");

        ((EditText) capture.findViewById(R.id.edit_ver)).setText(code.equals("000000") ? "111111" : "000000");
        // Only the sent code is right; choosing between 000000 and 111111 makes sure the entered
        // code differs from it in every case.
        click(capture, R.id.m_tv_next);
        waitForDialogs();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).peekNextStartedActivity());

        ((EditText) capture.findViewById(R.id.edit_ver)).setText(code);
        click(capture, R.id.m_tv_next);
        OrderMakeActivity make = confirm(capture);
        assertEquals("刘洋", shown(make, R.id.m_tv_name));
        assertEquals("江苏省南京市玄武区中山路1号", shown(make, R.id.m_tv_address));
    }

    @Test
    public void aNewMemberRegisteredAtCheckoutGetsTheOrderWithTheGivenAddress() {
        CaptureActivity capture = checkout(openCart("L1001-10-39", 1));
        click(capture, R.id.m_tv_vip);
        ((EditText) capture.findViewById(R.id.edit_name)).setText("周小川");
        ((EditText) capture.findViewById(R.id.edit_phone)).setText("13900000099");
        click(capture, R.id.m_tv_num);
        waitForDialogs();
        ((EditText) capture.findViewById(R.id.edit_ver)).setText(server.lastCode("13900000099"));
        ((EditText) capture.findViewById(R.id.edit_address)).setText("宛平南路1号");
        click(capture, R.id.m_tv_next);
        // Without an area the registration stops at this toast, even though name, phone, code and
        // address are filled.
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());

        click(capture, R.id.edit_diqu);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is walked province, city, district, and the area field joins the three names
        // with no separator.
        pickArea(picker, "上海市", "上海市", "徐汇区");
        assertEquals("上海市上海市徐汇区", shown(capture, R.id.edit_diqu));
        click(capture, R.id.m_tv_next);

        OrderMakeActivity make = confirm(capture);
        assertEquals("周小川", shown(make, R.id.m_tv_name));
        assertEquals("上海市上海市徐汇区宛平南路1号", shown(make, R.id.m_tv_address));
        // The registration also stores the member on the server, tied to S0001, the sales number
        // of the clerk whose cart openCart filled.
        JSONObject member = server.find("members", "phone", "13900000099");
        assertNotNull(member);
        assertEquals("S0001", member.getString("salesNo"));
    }
}
