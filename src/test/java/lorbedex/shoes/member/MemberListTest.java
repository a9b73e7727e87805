/*
 * Tests the member list reached from the home tile: its paging, search and pull-to-refresh, a row
 * opening the member's details with the coupon, analysis and label screens behind them, and two
 * failures the server reports. openList signs in and waits for the first page, so each test starts
 * with loaded rows. pullDown feeds raw touch events to the list to start its refresh. The expected
 * counts and values are those the test server returns for the clerk's shop.
 */
package lorbedex.shoes.member;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.order.ChooseCouponsActivity;
import lorbedex.shoes.ui.vipdetail.VipInfoActivity;
import lorbedex.shoes.ui.vipdetail.VipLabelActivity;
import lorbedex.shoes.ui.vipdetail.VipListActivity;
import lorbedex.shoes.widget.LinearLineWrapLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberListTest extends ServerTestCase {

    /** The 会员 tile's list once its first page has arrived. */
    private VipListActivity openList() {
        MainActivity main = signIn("13800000001", "123456");
        click(main, R.id.huiyuan_layout);
        VipListActivity list = follow(main, VipListActivity.class);
        // Waiting for at least one row keeps the later assertions off an empty adapter while the
        // first page is still arriving.
        waitFor(() -> items(listView(list)) > 0);
        return list;
    }

    private static ListView listView(VipListActivity activity) {
        return (ListView) activity.findViewById(R.id.xlistview);
    }

    /** The clerk pulls the list down past its header and lets go. */
    private static void pullDown(ListView list) {
        // All four events share one time, so the list sees a drag of 390 px downward in two steps,
        // from y 10 to 400, and then a release.
        long now = SystemClock.uptimeMillis();
        // Events go straight to onTouchEvent, skipping the window's dispatch, so no hit test
        // chooses the receiver.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void theShopsMembersArePagedSearchedAndRefreshed() {
        VipListActivity activity = openList();
        ListView list = listView(activity);
        // The first page holds ten rows.
        assertEquals(10, items(list));
        View first = row(list, 0);
        assertEquals("黄磊", text(first, R.id.m_tv_name));
        assertEquals("M0012", text(first, R.id.m_tv_account));
        assertEquals("活跃", text(first, R.id.m_tv_state));
        assertEquals("王店长", text(first, R.id.m_tv_daogou));

        // The footer's 查看更多 loads the second, last page of the shop's 12 members.
        row(list, items(list)).performClick();
        // row(list, items(list)) indexes one past the last data row, which is why the click
        // reaches the footer. Afterwards 10 + 2 = 12 rows, and the last one, index 11, is checked.
        waitFor(() -> items(list) == 12);
        assertEquals("M0001", text(row(list, 11), R.id.m_tv_account));

        EditText search = (EditText) activity.findViewById(R.id.goods_search_et);
        search.setText("陈");
        // The search runs on the editor's search action, the same action the keyboard's search key
        // sends.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(list) == 2);
        assertEquals("陈晨", text(row(list, 0), R.id.m_tv_name));
        assertEquals("陈静", text(row(list, 1), R.id.m_tv_name));
        // A phone number goes in the same field and narrows the list to one member.
        search.setText("13900000004");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(list) == 1);
        assertEquals("赵磊", text(row(list, 0), R.id.m_tv_name));

        pullDown(list);
        // The refresh reloads the first page, which holds ten rows.
        waitFor(() -> items(list) == 10);
    }

    @Test
    public void aRowOpensTheMembersDetailsCouponsAnalysisAndLabels() {
        VipListActivity activity = openList();
        ListView list = listView(activity);
        EditText search = (EditText) activity.findViewById(R.id.goods_search_et);
        search.setText("M0001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> items(list) == 1);
        // The row's inner content view is clicked, rather than going through the list's item
        // click.
        row(list, 0).findViewById(R.id.m_ll_content).performClick();
        VipInfoActivity info = follow(activity, VipInfoActivity.class);
        // The details load after the screen opens, so the member number showing is the sign that
        // the other fields are filled.
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.m_tv_vip_no).equals("M0001"));
        View screen = info.getWindow().getDecorView();
        assertEquals("李导购", text(screen, R.id.m_tv_daogou_name));
        assertEquals("陈静", text(screen, R.id.m_tv_c_name));
        assertEquals("13900000001", text(screen, R.id.m_tv_vip_phone));
        assertEquals("女", text(screen, R.id.m_tv_sex));
        assertEquals("时尚优质型", text(screen, R.id.m_tv_type));
        assertEquals("活跃", text(screen, R.id.m_tv_state));
        assertEquals("金卡会员", text(screen, R.id.m_tv_vip_stata));
        assertEquals("36,37", text(screen, R.id.m_tv_shoe_size));
        assertEquals("1250个", text(screen, R.id.m_tv_dongbi_num));
        assertEquals("3560.00", text(screen, R.id.m_tv_xiaoshoue));
        assertEquals("5000-8000元", text(screen, R.id.m_tv_price));
        // Age depends on today's date, so only a lower bound is checked.
        assertTrue(Integer.parseInt(text(screen, R.id.m_tv_age)) >= 34);

        click(info, R.id.m_ll_coupon);
        ChooseCouponsActivity coupons = follow(info, ChooseCouponsActivity.class);
        // Both tabs use the same list id, so each list is found through its fragment's tag;
        // findViewById on the activity could return either one.
        ListView usable = couponList(coupons, "CouponAvailableFragment");
        ListView used = couponList(coupons, "CouponsUnavailableFragment");
        // The two lists load separately, so one wait covers both counts.
        waitFor(() -> items(usable) == 2 && items(used) == 1);
        assertEquals("50.0", text(row(usable, 0), R.id.m_tv_price));
        assertEquals("2024-01-01-2099-12-31", text(row(usable, 0), R.id.m_tv_time));
        assertEquals("20.0", text(row(usable, 1), R.id.m_tv_price));
        assertEquals("2023-01-01-2023-12-31", text(row(used, 0), R.id.m_tv_time));

        click(info, R.id.m_ll_fenxi);
        // getNextStartedActivity takes the intent without building the web screen, so only the URL
        // handed to it is checked.
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL must start with the clerk's sales number and carry the member's number somewhere
        // after it.
        assertTrue(web.getStringExtra("web_url").startsWith("https://guide.example/#/consume?salesNo=S0001"));
        assertTrue(web.getStringExtra("web_url").contains("memberNo=M0001"));

        click(info, R.id.m_ll_biaoqian);
        VipLabelActivity labels = follow(info, VipLabelActivity.class);
        LinearLineWrapLayout tags = (LinearLineWrapLayout) labels.findViewById(R.id.m_ll_content);
        // Labels are added as child views of a wrapping layout, not as list rows, so the wait is
        // on the child count.
        waitFor(() -> tags.getChildCount() == 3);
        assertEquals("爱运动", text(tags.getChildAt(0), R.id.m_tv_name));
        assertEquals("价格敏感", text(tags.getChildAt(2), R.id.m_tv_name));
    }

    private static ListView couponList(ChooseCouponsActivity activity, String tag) {
        // Nothing here guards against null, so both fragments must already be added under these
        // tags and have created their views.
        return (ListView) activity.getSupportFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.xlistview);
    }

    @Test
    public void anUnknownMemberShowsTheServersMessageAndAReplacedTokenLogsOut() {
        VipListActivity activity = openList();
        // The details screen is built directly with a member number that does not exist, bypassing
        // the list.
        Intent intent = new Intent(activity, VipInfoActivity.class).putExtra("object", "M9999");
        Robolectric.buildActivity(VipInfoActivity.class, intent).setup();
        // A toast is the only report of the failure, so the wait is on its text.
        waitFor(() -> "会员不存在".equals(ShadowToast.getTextOfLatestToast()));

        // After the stored token is replaced, the next list request sends the app back to the
        // sign-in screen, as the last assertion checks.
        MApplication.getInstance().getCurrentUser().setToken("replaced");
        pullDown(listView(activity));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
