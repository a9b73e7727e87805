/*
 * Tests the member registration screen: asking the server for a verification code, filling each
 * field through its picker or dialog, submitting, and checking both the record the server stored
 * and the success screen. The helpers depend on one another in order: openRegister signs in and
 * waits for the loading dialog to close, getCode needs a phone already typed, and fillForm needs
 * the code. Another test hands a scanned result to the capture screen, and the last one runs
 * through the screen's own refusals and those from the server.
 */
package lorbedex.shoes.member;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.vipRegister.VipRegisterActivity;
import lorbedex.shoes.ui.vipRegister.VipRegisterSuccessActivity;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberRegisterTest extends ServerTestCase {

    /**
     * The new member's phone. The refusal test checks that no member with it was stored.
     */
    private static final String PHONE = "13911112222";

    /** The 注册 tile's screen, once the income dictionary has arrived. */
    private VipRegisterActivity openRegister() {
        MainActivity main = signIn("13800000002", "123456");
        click(main, R.id.zhuce_layout);
        VipRegisterActivity register = follow(main, VipRegisterActivity.class);
        // The latest dialog is the one shown while the income dictionary loads; once it closes,
        // the form is ready to fill.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return register;
    }

    /** Asks for a code for the phone typed, as the get-code button does, and answers the code the server made. */
    private String getCode(VipRegisterActivity register) {
        click(register, R.id.get_check_code);
        // The button counts down from 60 while it is disabled.
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())
                && !register.findViewById(R.id.get_check_code).isEnabled());
        // The button shows the countdown as a number; a value above 50 means it started from 60
        // only moments ago.
        assertTrue(Integer.parseInt(shown(register, R.id.get_check_code)) > 50);
        // The test server keeps each code it sent, so the test can type the real one.
        return server.lastCode(PHONE);
    }

    /** Fills every field as the clerk does through the pickers. */
    private void fillForm(VipRegisterActivity register, String code) {
        type(register, R.id.edit_check_code, code);
        type(register, R.id.edit_name, "周小红");

        click(register, R.id.xingbie_layout);
        // Choosing this entry is what the server later stores as sex "1".
        tapInDialog(R.id.layout_woman);

        click(register, R.id.time_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.wheel_date_picker_year)).setValue(1990);
        ((NumberPicker) picker.findViewById(R.id.wheel_date_picker_month)).setValue(5);
        ((NumberPicker) picker.findViewById(R.id.wheel_date_picker_day)).setValue(12);
        // The three wheels are set directly and then confirmed; 1990, 5 and 12 become the text
        // 1990-05-12, zero-padded.
        tapInDialog(R.id.wheel_date_picker_confirm);

        click(register, R.id.shouru_layout);
        ListView incomes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.m_listView);
        // Five income bands come from the dictionary loaded when the screen opened. Position 2 is
        // shown as a range and stored as its dictionary code.
        assertEquals(5, incomes.getAdapter().getCount());
        shadowOf(incomes).performItemClick(2);
        idle();

        click(register, R.id.xiema_layout);
        Dialog sizes = ShadowDialog.getLatestDialog();
        ListView sizeList = (ListView) sizes.findViewById(R.id.size_list);
        shadowOf(sizeList).performItemClick(2);
        // Positions 2 and 4 are both ticked before confirming. The form shows them joined with
        // commas, with the size suffix, and the server stores the bare numbers.
        shadowOf(sizeList).performItemClick(4);
        tapInDialog(R.id.txt_sure);

        type(register, R.id.edit_address, "南京东路1号");
    }

    @Test
    public void aMemberRegisteredWithTheCodeIsStoredAndTheGuideShown() {
        VipRegisterActivity register = openRegister();
        // The guide field starts with the signed-in clerk's sales number.
        assertEquals("S0002", shown(register, R.id.edit_carid));
        type(register, R.id.edit_phone, PHONE);
        String code = getCode(register);

        fillForm(register, code);
        assertEquals("女", shown(register, R.id.edit_xinbie));
        assertEquals("1990-05-12", shown(register, R.id.edit_time));
        assertEquals("5000-8000元", shown(register, R.id.edit_income));
        assertEquals("36码,38码", shown(register, R.id.edit_xiema));
        click(register, R.id.btn_sure);
        // The record is read only once the success screen has started, by which point the
        // registration has been stored.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);

        JSONObject member = server.find("members", "phone", PHONE);
        // The member number comes from the server; it is not typed.
        assertEquals("M0016", member.getString("memberNo"));
        assertEquals("周小红", member.getString("memberName"));
        assertEquals("1", member.getString("sex"));
        assertEquals("1990-05-12", member.getString("birthday"));
        assertEquals("1013", member.getString("income"));
        assertEquals("36,38", member.getString("buySize"));
        assertEquals("S0002", member.getString("salesNo"));
        assertEquals("SH001", member.getString("shopNo"));
        assertEquals("南京东路1号", member.getString("recevieAddress"));

        // The success screen shows the guide number at once but the guide's name only after its
        // own load, hence the wait for the name.
        VipRegisterSuccessActivity success = follow(register, VipRegisterSuccessActivity.class);
        assertEquals("S0002", ((TextView) success.findViewById(R.id.text_number)).getText().toString());
        waitFor(() -> "李导购".equals(((TextView) success.findViewById(R.id.text_name)).getText().toString()));
    }

    @Test
    public void theScannedGuideNumberFillsTheGuideField() {
        VipRegisterActivity register = openRegister();
        click(register, R.id.scan_carid);
        CaptureActivity capture = follow(register, CaptureActivity.class);

        // The camera's decoder hands over what it read.
        capture.handleDecode(new Result("S0001", null, null, BarcodeFormat.QR_CODE), null, 0f);
        // The scanned result reaches the register screen only after the main looper runs.
        idle();

        // The capture screen closes itself once it has a result.
        assertTrue(capture.isFinishing());
        assertEquals("S0001", shown(register, R.id.edit_carid));
    }

    @Test
    public void wrongOrMissingEntriesAreRefused() {
        VipRegisterActivity register = openRegister();

        // The screen's own checks: no code is asked for a malformed phone, nothing is sent without a name or sex.
        type(register, R.id.edit_phone, "1391111");
        click(register, R.id.get_check_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // A malformed phone asks the server for nothing, so no code is stored for it.
        assertNull(server.lastCode("1391111"));
        type(register, R.id.edit_phone, PHONE);
        type(register, R.id.edit_check_code, "123456");
        click(register, R.id.btn_sure);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_name, "周小红");
        click(register, R.id.btn_sure);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        // A code other than the one the server made is refused.
        String code = getCode(register);
        // Any code other than the real one will do: "000000", unless that happens to be the real
        // code, then "111111".
        fillForm(register, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_sure);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit left no member stored with this phone.
        assertNull(server.find("members", "phone", PHONE));

        // A phone that is already a member's is refused.
        type(register, R.id.edit_phone, "13900000001");
        // The form is still filled from before, so only the phone and the code change; this phone
        // already belongs to a member.
        type(register, R.id.edit_check_code, "123456");
        click(register, R.id.btn_sure);
        waitFor(() -> "该手机号已注册会员".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal started the success screen.
        assertNull(shadowOf(register).peekNextStartedActivity());
    }
}
