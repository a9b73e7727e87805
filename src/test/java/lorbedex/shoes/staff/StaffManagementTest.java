/*
 * Exercises the manager's staff screens end to end against the stub server: the paged and
 * searchable staff list, adding a clerk with bank details and four photos, viewing and changing a
 * clerk, transfer and leave requests, and reopening rejected requests filled in. Every test starts
 * with openStaff, which sets the list screen and its XListView that the helpers act on; row
 * actions are chosen through the dialog opened by a row's icon. Screens started from the list are
 * reached with follow, and results from pickers are delivered back by hand. Server state is
 * checked through its clerks and clerkRequests tables after each submission.
 */
package lorbedex.shoes.staff;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.SearchShopItemBean;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.humanManage.AddNewHumanActivity;
import lorbedex.shoes.ui.humanManage.ManageHumanListActivity;
import lorbedex.shoes.ui.humanManage.PostHumanActivity;
import lorbedex.shoes.ui.humanManage.QueryHumanActivity;
import lorbedex.shoes.ui.humanManage.QuitHumanActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.searchStock.AddShopActivity;
import lorbedex.shoes.widget.xlistview.XListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The manager 王店长 (shop SH001) manages the shop's staff from the home screen's 人资 tile. SH001's clerks in the
 * data, in order: S0001 王店长 and S0002 李导购 (在职), S0004 周新 (入职审核中), S0005 吴调 (调岗驳回),
 * S0006 郑离 (离职驳回), S0007 冯退 (入职驳回).
 */
public class StaffManagementTest extends StaffTestCase {

    /**
     * Set by openStaff and used by act and the assertions, so each test has to call openStaff
     * before touching them.
     */
    private ManageHumanListActivity staff;
    private XListView list;

    private void openStaff() {
        MainActivity main = signIn("13800000001", "123456");
        click(main, R.id.renzi_layout);
        staff = follow(main, ManageHumanListActivity.class);
        list = (XListView) staff.findViewById(R.id.xlistview);
        // Waits for the list's first page to load before any row is read.
        waitFor(() -> items(list) > 0);
    }

    /** Taps the row's icon and, in the dialog it opens, the action. */
    private void act(int item, int action) {
        // The row position counts from the first data row, as the row helper does.
        row(list, item).findViewById(R.id.image_operation).performClick();
        tapInDialog(action);
    }

    @Test
    public void theListShowsTheShopsStaffTenAPageAndBySearch() {
        openStaff();
        // The six seeded clerks of SH001, in the order given in the class comment.
        assertEquals(6, items(list));
        View first = row(list, 0);
        assertEquals("S0001", text(first, R.id.people_number));
        assertEquals("王店长", text(first, R.id.people_name));
        assertEquals("在职", text(first, R.id.people_status));
        assertEquals("2018-03-01", text(first, R.id.people_time));
        // A clerk still under hiring review has no staff number yet, shown as 暂无.
        assertEquals("暂无", text(row(list, 2), R.id.people_number));
        assertEquals("入职审核中", text(row(list, 2), R.id.people_status));

        EditText search = (EditText) staff.findViewById(R.id.goods_search_et);
        search.setText("李");
        // The search action sends the query to the server; only 李导购's name contains 李.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(list) == 1);
        assertEquals("李导购", text(row(list, 0), R.id.people_name));

        // 13 clerks: the refresh shows the first 10, the footer's 查看更多 the other 3
        for (int i = 0; i < 7; i++) {
            JSONObject clerk = new JSONObject();
            // Numbers S010 to S016, bringing the shop's total to 13 clerks.
            clerk.put("salesNo", "S01" + i);
            clerk.put("salesName", "新员工" + i);
            clerk.put("shopID", "1001");
            clerk.put("status", "0");
            server.table("clerks").add(clerk);
        }
        // Called directly in place of a pull-to-refresh gesture; it reloads the first page of ten.
        staff.onRefresh();
        waitFor(() -> items(list) == 10);
        ((View) list.findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        waitFor(() -> items(list) == 13);

        // 周新 waits for the hiring review: only 查看 opens a screen
        act(2, R.id.txt_diaogang);
        assertNull(shadowOf(staff).peekNextStartedActivity());
        tapInDialog(R.id.txt_look);
        QueryHumanActivity query = follow(staff, QueryHumanActivity.class);
        waitFor(() -> "周新".equals(shown(query, R.id.edit_name)));
    }

    /** Hands the photo back as ImageSelectActivity would; it is uploaded. */
    private void photo(AddNewHumanActivity add, int id) throws Exception {
        click(add, id);
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The app picks the file path and passes it as "image-path"; the test writes a tiny JPEG
        // there and returns the same path.
        String path = pick.getStringExtra("image-path");
        Files.write(new File(path).toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 7});
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image-path", path));
        // Lets the upload finish before the next photo is taken.
        waitForDialogs();
    }

    @Test
    public void aNewClerkIsCheckedStoredAndListed() throws Exception {
        openStaff();
        click(staff, R.id.add_people);
        AddNewHumanActivity add = follow(staff, AddNewHumanActivity.class);
        waitForDialogs();
        type(add, R.id.edit_name, "陈新人");
        click(add, R.id.xingbie_layout);
        tapInDialog(R.id.layout_man);
        type(add, R.id.edit_phone, "13800000002");
        click(add, R.id.gangwei_layout);
        // The second position in the dialog is 导购, which the server stores as "02".
        pickInDialog(1);
        assertEquals("导购", shown(add, R.id.edit_gangwei));
        // The birth date digits read 1990-13-45, month 13, so the screen refuses before calling
        // the server; the corrected number below reads 1990-03-15.
        type(add, R.id.edit_carid, "310101199013451234");
        click(add, R.id.edit_address_bank);
        // The first bank in the list is 建行.
        pickInDialog(0);
        assertEquals("建行", shown(add, R.id.edit_address_bank));
        // Typing part of a branch name fills a suggestion list; picking its second entry fills the
        // full name and hides the list layout.
        type(add, R.id.edit_zhihang_bank, "建设银行上海");
        ListView branches = (ListView) add.findViewById(R.id.m_listView);
        waitFor(() -> branches.getAdapter().getCount() == 3);
        shadowOf(branches).performItemClick(1);
        assertEquals("中国建设银行上海徐家汇支行", shown(add, R.id.edit_zhihang_bank));
        assertEquals(View.GONE, add.findViewById(R.id.bank_layout).getVisibility());
        type(add, R.id.edit_lianhang_bank, "105290036010");
        type(add, R.id.edit_number_bank, "6227001234569999");
        click(add, R.id.time_layout);
        // Confirming the picker without scrolling it keeps today's date.
        tapInDialog(R.id.wheel_date_picker_confirm);
        assertEquals(LocalDate.now().toString(), shown(add, R.id.edit_time));
        photo(add, R.id.image_first);
        photo(add, R.id.image_second);
        photo(add, R.id.image_third);
        photo(add, R.id.image_four);

        // The screen's check of the ID card's birth date (month 13), then the server's of the phone
        click(add, R.id.btn_sure);
        assertEquals("身份证下的出生日期不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_carid, "310101199003151234");
        click(add, R.id.btn_sure);
        // The server's check: 13800000002 already belongs to another clerk, so the phone is
        // changed and the form sent a third time.
        waitFor(() -> "该手机号已被其他员工使用".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.edit_phone, "13700000011");
        click(add, R.id.btn_sure);
        waitFor(add::isFinishing);
        assertEquals("添加员工成功", ShadowToast.getTextOfLatestToast());

        staff.onRefresh();
        // The new clerk is listed last, under hiring review and still without a number.
        waitFor(() -> items(list) == 7);
        View added = row(list, 6);
        assertEquals("陈新人", text(added, R.id.people_name));
        assertEquals("暂无", text(added, R.id.people_number));
        assertEquals("入职审核中", text(added, R.id.people_status));
        assertEquals(LocalDate.now().toString(), text(added, R.id.people_time));
        JSONObject stored = server.find("clerks", "name", "陈新人");
        // The 男 option chosen earlier is stored as "0".
        assertEquals("0", stored.getString("sex"));
        assertEquals("02", stored.getString("position"));
        // Each of the four photos is stored as an uploaded image whose address contains /images/.
        assertEquals(4, stored.getJSONArray("imgList").size());
        assertTrue(stored.getJSONArray("imgList").getJSONObject(0).getString("imgUrl").contains("/images/"));
    }

    @Test
    public void aClerkIsViewedWithTheRejectReasonAndChanged() {
        openStaff();
        // Row 3 is 吴调, whose transfer was rejected; the view screen shows the reason and hides its
        // 确定 button.
        act(3, R.id.txt_look);
        QueryHumanActivity rejected = follow(staff, QueryHumanActivity.class);
        waitFor(() -> "收银员".equals(shown(rejected, R.id.edit_gangwei)));
        assertEquals("吴调", shown(rejected, R.id.edit_name));
        assertEquals("驳回原因：调入门店暂无空缺岗位", shown(rejected, R.id.return_reason));
        assertEquals(View.GONE, rejected.findViewById(R.id.btn_sure).getVisibility());

        // Row 1 is 李导购; the edit screen fills in asynchronously, so both the position and the bank
        // are awaited.
        act(1, R.id.txt_modify);
        AddNewHumanActivity edit = follow(staff, AddNewHumanActivity.class);
        waitFor(() -> "导购".equals(shown(edit, R.id.edit_gangwei)) && "工行".equals(shown(edit, R.id.edit_address_bank)));
        assertEquals("李导购", shown(edit, R.id.edit_name));
        assertEquals("女", shown(edit, R.id.edit_xinbie));
        assertEquals("S0002", shown(edit, R.id.edit_no));
        assertEquals("中国工商银行上海南京东路支行", shown(edit, R.id.edit_zhihang_bank));
        type(edit, R.id.edit_number_bank, "6222020000000002");
        click(edit, R.id.btn_sure);
        waitFor(edit::isFinishing);
        assertEquals("修改员工信息成功", ShadowToast.getTextOfLatestToast());

        act(1, R.id.txt_look);
        QueryHumanActivity changed = follow(staff, QueryHumanActivity.class);
        waitFor(() -> "6222020000000002".equals(shown(changed, R.id.edit_number_bank)));
        // A change is not applied directly but waits for review, shown as 修改审核中.
        assertEquals("修改审核中", shown(changed, R.id.edit_status));
    }

    @Test
    public void aTransferIsRequestedAndARejectedOneOpensFilledIn() {
        openStaff();
        act(1, R.id.txt_diaogang);
        PostHumanActivity post = follow(staff, PostHumanActivity.class);
        waitFor(() -> "导购".equals(shown(post, R.id.text_b_gangwei)));
        assertEquals("S0002", shown(post, R.id.text_number));
        assertEquals("南京路旗舰店", shown(post, R.id.text_b_mendian));
        click(post, R.id.btn_sure);
        // Submitting is refused until a destination shop is chosen.
        assertEquals("请选择调岗后门店", ShadowToast.getTextOfLatestToast());

        click(post, R.id.text_mendian);
        // Peeked so follow can start the shop picker, and kept as the request its result answers.
        Intent request = shadowOf(post).peekNextStartedActivity();
        AddShopActivity shops = follow(post, AddShopActivity.class);
        XListView shopList = (XListView) shops.findViewById(R.id.xlistview);
        waitFor(() -> items(shopList) > 1);
        for (int i = 0; i < items(shopList); i++) {
            // The adapter position is offset by one for the list's header row.
            if ("徐家汇店".equals(((SearchShopItemBean) shopList.getAdapter().getItem(i + 1)).getShopName())) {
                shadowOf(shopList).performItemClick(i + 1);
            }
        }
        shadowOf(post).receiveResult(request, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("徐家汇店", shown(post, R.id.text_mendian));
        click(post, R.id.gangwei_layout);
        // The fourth position is 店助, stored as "04"; 徐家汇店 is stored as shop SH002.
        pickInDialog(3);
        assertEquals("店助", shown(post, R.id.text_l_gangwei));
        click(post, R.id.time_layout);
        tapInDialog(R.id.wheel_date_picker_confirm);
        type(post, R.id.edit_reason, "就近调动");
        click(post, R.id.btn_sure);
        // Submitting asks for confirmation first; only the positive button sends the request.
        tapInDialog(R.id.btn_dialog_positive);
        waitFor(post::isFinishing);
        staff.onRefresh();
        waitFor(() -> "调岗审核中".equals(text(row(list, 1), R.id.people_status)));
        JSONObject stored = server.find("clerkRequests", "salesNo", "S0002");
        assertEquals("SH002", stored.getString("afterShopNo"));
        assertEquals("04", stored.getString("afterPosition"));

        // 吴调's transfer was rejected: 提交 on the view screen reopens it as it was sent
        act(3, R.id.txt_look);
        QueryHumanActivity query = follow(staff, QueryHumanActivity.class);
        waitFor(() -> "调岗驳回".equals(shown(query, R.id.edit_status)));
        // 提交 opens the transfer screen prefilled from the rejected request, not from the clerk's
        // current data.
        click(query, R.id.submit_again);
        PostHumanActivity again = follow(query, PostHumanActivity.class);
        waitFor(() -> "导购".equals(shown(again, R.id.text_l_gangwei)));
        assertEquals("徐家汇店", shown(again, R.id.text_mendian));
        assertEquals("收银员", shown(again, R.id.text_b_gangwei));
        assertEquals("2024-04-01", shown(again, R.id.edit_l_time));
        assertEquals("离家近", shown(again, R.id.edit_reason));
    }

    @Test
    public void aLeaveIsRequestedAndARejectedOneOpensFilledIn() {
        openStaff();
        // Row 1 is 李导购; 离职 opens the leave screen for that clerk.
        act(1, R.id.txt_lizhi);
        QuitHumanActivity quit = follow(staff, QuitHumanActivity.class);
        waitForDialogs();
        assertEquals("李导购", shown(quit, R.id.text_name));
        click(quit, R.id.time_layout);
        tapInDialog(R.id.wheel_date_picker_confirm);
        click(quit, R.id.reason_layout);
        // The first reason is 个人原因, stored as "01", and the unscrolled picker gives today's effect
        // date.
        pickInDialog(0);
        assertEquals("个人原因", shown(quit, R.id.quit_reason));
        type(quit, R.id.edit_reason, "另有发展");
        click(quit, R.id.btn_sure);
        tapInDialog(R.id.btn_dialog_positive);
        waitFor(quit::isFinishing);
        staff.onRefresh();
        waitFor(() -> "离职审核中".equals(text(row(list, 1), R.id.people_status)));
        JSONObject stored = server.find("clerkRequests", "salesNo", "S0002");
        assertEquals("01", stored.getString("reason"));
        assertEquals(LocalDate.now().toString(), stored.getString("effectDate"));

        // Row 4 is 郑离, whose leave was rejected; 提交 reopens that request's reason, date and note.
        act(4, R.id.txt_look);
        QueryHumanActivity query = follow(staff, QueryHumanActivity.class);
        waitFor(() -> "驳回原因：请先完成工作交接".equals(shown(query, R.id.return_reason)));
        click(query, R.id.submit_again);
        QuitHumanActivity again = follow(query, QuitHumanActivity.class);
        waitFor(() -> "家庭原因".equals(shown(again, R.id.quit_reason)));
        assertEquals("2024-04-15", shown(again, R.id.edit_time));
        assertEquals("回老家照顾父母", shown(again, R.id.edit_reason));
    }

    @Test
    public void aTransferOrLeaveScreenReturnsToLoginWhenTheSessionIsTaken() throws Exception {
        openStaff();
        act(1, R.id.txt_diaogang);
        // Taken from the queue without starting it, so the transfer screen can be built later,
        // after the session is lost.
        Intent transfer = shadowOf(staff).getNextStartedActivity();
        act(4, R.id.txt_look);
        QueryHumanActivity query = follow(staff, QueryHumanActivity.class);
        waitFor(() -> "驳回原因：请先完成工作交接".equals(shown(query, R.id.return_reason)));
        click(query, R.id.submit_again);
        Intent leave = shadowOf(query).getNextStartedActivity();
        // Signing in elsewhere with the same account makes the server refuse this session's
        // requests.
        signInElsewhere("13800000001", "123456");

        // Both screens are built only now, so their first requests fail and each sends the user to
        // the login screen.
        PostHumanActivity post = Robolectric.buildActivity(PostHumanActivity.class, transfer).setup().get();
        QuitHumanActivity quit = Robolectric.buildActivity(QuitHumanActivity.class, leave).setup().get();
        // Both screens' refused requests open the login screen (started activities share one queue).
        waitFor(() -> shadowOf(post).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> shadowOf(quit).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(quit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号已在别处被登录或超时", ShadowToast.getTextOfLatestToast());
        // The refusal also clears the stored user, whose staff number becomes null.
        assertNull(MApplication.getInstance().getCurrentUser().getSalesNo());
    }
}
