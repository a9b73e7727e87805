/*
 * Signs in through the login screen, then touches each of the fourteen home tiles in turn and
 * checks the screen that opens. For the ten rows that name a control, it also touches that control
 * and checks the screen or dialog that follows. look walks the visible view tree and appends
 * problems to the shared faults list instead of failing at once, so one run reports every problem;
 * touch, by contrast, fails at once when its point reaches a different view. Touches are real down
 * and up events sent to the decor view at the target's centre, and hit walks children last to
 * first to predict which clickable view takes them. The closing assertion joins all faults into
 * its message.
 */
package lorbedex.shoes.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.allocation.AllocationActivity;
import lorbedex.shoes.ui.allocation.AllocationDetailActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkListActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceDetailActivity;
import lorbedex.shoes.ui.goods.GoodsClassificationActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;
import lorbedex.shoes.ui.humanManage.AddNewHumanActivity;
import lorbedex.shoes.ui.humanManage.ManageHumanListActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.order.MyOrderListActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;
import lorbedex.shoes.ui.searchStock.SearchStockActivity;
import lorbedex.shoes.ui.searchStock.ShopActivity;
import lorbedex.shoes.ui.user.UserCenterActivity;
import lorbedex.shoes.ui.vipRegister.VipRegisterActivity;
import lorbedex.shoes.ui.vipdetail.VipInfoActivity;
import lorbedex.shoes.ui.vipdetail.VipListActivity;
import lorbedex.shoes.widget.dialog.PickSexDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a phone of 360 by 740 dp, drawn with real graphics: from the sign-in screen, each home tile and one way on from
 * each screen it opens are reached by touch, and every control those screens show has a size, lies on the screen
 * (or in a view that scrolls), is the view a touch at its centre reaches, and shows a picture or word.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends ServerTestCase {

    /**
     * Gathers the problems look finds on every screen. It is asserted empty only at the end, and
     * touch puts its contents into its own failure message so that earlier problems still show
     * when a touch misses.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartShowsItsControlsWhereATouchReachesThem() {
        // Granted before the login screen is built, so both permissions are already held when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        look(login);
        // The same phone and password that LoginRequestTest shows succeeding for the first clerk.
        type(login, R.id.m_et_name, "13800000001");
        type(login, R.id.m_et_pwd, "123456");
        touch(login, login.findViewById(R.id.btn_login));
        // peekNextStartedActivity leaves the intent in place for follow to take; polling on it
        // waits out the login reply.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);
        settle();
        look(main);
        // A home tile, the screen it opens, and a control there (a list: its first row) with the screen or dialog
        // that opens.
        Object[][] ways = {
                {R.id.mine_user_center, UserCenterActivity.class, R.id.mine_fpxx_ll, MyOrderListActivity.class},
                {R.id.chuxiao_layout, PromotionActivity.class, R.id.xlistview, PromotionDetailActivity.class},
                {R.id.shouhou_layout, CustomerServiceActivity.class, R.id.xlistview, CustomerServiceDetailActivity.class},
                {R.id.diaobo_layout, AllocationActivity.class, R.id.xlistview, AllocationDetailActivity.class},
                {R.id.kucun_layout, SearchStockActivity.class, R.id.m_tv_shop, ShopActivity.class},
                {R.id.xiadan_layout, HelpOrderActivity.class, R.id.m_tv_goods, GoodsClassificationActivity.class},
                {R.id.zhuce_layout, VipRegisterActivity.class, R.id.xingbie_layout, PickSexDialog.class},
                {R.id.huiyuan_layout, VipListActivity.class, R.id.xlistview, VipInfoActivity.class},
                {R.id.renzi_layout, ManageHumanListActivity.class, R.id.add_people, AddNewHumanActivity.class},
                {R.id.kaoqin_layout, CheckWorkActivity.class, R.id.img_btn_right, CheckWorkListActivity.class},
                {R.id.ticeng_layout, WebActivity.class, null, null},
                {R.id.mubiao_layout, WebActivity.class, null, null},
                {R.id.yeji_layout, WebActivity.class, null, null},
                {R.id.fenxi_layout, WebActivity.class, null, null},
        };
        // Every tile is touched on the same home activity. Nothing in the loop returns to it or
        // closes the screens it opened.
        for (Object[] way : ways) {
            touch(main, main.findViewById((Integer) way[0]));
            @SuppressWarnings("unchecked")
            Activity screen = follow(main, (Class<? extends Activity>) way[1]);
            settle();
            look(screen);
            if (way[2] != null) {
                View control = screen.findViewById((Integer) way[2]);
                // A list's rows exist only once its adapter has data, so a row is looked up after
                // the load instead of by id.
                if (control instanceof ListView) {
                    ListView list = (ListView) control;
                    waitFor(() -> items(list) > 0);
                    settle();
                    // getChildAt takes a position among the views on screen, not an adapter
                    // position. With one header and nothing scrolled, 1 - 0 = 1 picks the first
                    // data row.
                    control = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
                }
                touch(screen, control);
                // The last column may name a dialog class instead of an activity. A dialog opens
                // inside the same activity, so it is checked through its own window instead of
                // being followed.
                if (Dialog.class.isAssignableFrom((Class<?>) way[3])) {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    assertEquals(way[3], dialog.getClass());
                    View root = dialog.getWindow().getDecorView();
                    // The dialog's decor view is both root and start, so the place and coverage
                    // checks are measured against the dialog's window, not the screen behind it.
                    look(dialog.getClass().getSimpleName(), root, root);
                    // Skips the follow below, since no new activity is expected after a dialog.
                    continue;
                }
                @SuppressWarnings("unchecked")
                Activity next = follow(screen, (Class<? extends Activity>) way[3]);
                settle();
                look(next);
            }
        }
        // Passing the joined faults as the message makes one failure list every problem found on
        // every screen.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /**
     * Touches the centre of the view, as a finger does: down and up on the screen, once the click guard's 500 ms
     * have passed on the app's clock.
     */
    private void touch(Activity activity, View view) {
        assertNotNull(activity.getClass().getSimpleName() + ": nothing to touch", view);
        // 510 ms clears the 500 ms guard with 10 ms to spare. Under Robolectric this moves the
        // simulated clock instead of pausing the test.
        SystemClock.sleep(510);
        int[] at = new int[2];
        // The coordinates are window-relative, the frame in which the decor view routes the event.
        view.getLocationInWindow(at);
        // Example: a view 200 px wide at x 80 is touched at 80 + 100 = 180.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        // A list's row takes a touch through its list, or through a clickable part of its own.
        View reached = hit(root, (int) x, (int) y);
        // For a row, the exact-match assertion is skipped, because it would fail whenever the
        // list, not the row, is the clickable view under the point. A null reached simply fails
        // isInside.
        boolean row = view.getParent() instanceof AbsListView
                && (reached == view.getParent() || reached != null && isInside(reached, view));
        if (!row) {
            // The message carries the faults gathered so far, since this failure ends the test
            // before the final assertion could report them.
            assertEquals(activity.getClass().getSimpleName() + ": a touch at the centre of " + view
                    + " reaches " + reached + "\n" + String.join("\n", faults), view, reached);
        }
        // Both events share one down time. The up's event time is 50 ms later, so the pair forms a
        // short tap.
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view, rather than calling performClick, lets the window's
        // own hit testing choose the receiving view.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A list clicks its row once the tap's press has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Checks every control the screen shows: size, place, reach by touch, and a picture or word of its own. */
    private void look(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The activity's class name prefixes every fault, so the report tells which screen each
        // one came from.
        look(activity.getClass().getSimpleName(), root, root);
    }

    /**
     * Depth-first: checks view, then its children. root stays fixed as the frame for the on-screen
     * and coverage checks.
     */
    private void look(String screen, View root, View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view counts as a control if it is clickable with an id, is an edit field, or is text
        // with at least one character. An empty, unclickable TextView is not checked.
        boolean control = view.isClickable() && view.getId() > 0 || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            String name = screen + " " + name(view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Example: a 100 by 40 px view at (20, 600) gives the rectangle from 20,600 to
            // 120,640.
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            // isEmpty is true when the width or height is 0 or less, such as a view never laid
            // out. The other place checks are then skipped.
            if (place.isEmpty()) {
                faults.add(name + " is 0 px: " + place.toShortString());
            } else if (!insideScrolling(view) && !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(place)) {
                // A view below a scroller may lie past the edge and still be reached by scrolling,
                // so only views outside any scroller must fit inside the root's bounds.
                faults.add(name + " is off the screen: " + place.toShortString());
            } else if (view.isClickable() && onScreen(root, place)
                    && !isInside(hit(root, place.centerX(), place.centerY()), view)) {
                // Only a centre lying on the screen is tested. The control passes if the topmost
                // clickable view there is itself or a descendant, such as a clickable icon inside
                // a clickable row.
                faults.add(name + " is covered: a touch at its centre reaches another view");
            }
            // An image control counts as showing something if it has either a drawable or a
            // background.
            if (view.isClickable() && view instanceof ImageView && ((ImageView) view).getDrawable() == null
                    && view.getBackground() == null) {
                faults.add(name + " has no picture");
            }
            // background returns null for a shape, and equals against null is false, so text on a
            // shape is never reported here.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0
                    && Integer.valueOf(((TextView) view).getCurrentTextColor()).equals(background(view))) {
                faults.add(name + " has its text in its background's colour");
            }
        }
        // What a view folded to height 0 (a list's pull-down header) holds is hidden on purpose.
        if (view instanceof ViewGroup && !(view.getLayoutParams() != null && view.getLayoutParams().height == 0
                && !(view.getLayoutParams() instanceof LinearLayout.LayoutParams
                && ((LinearLayout.LayoutParams) view.getLayoutParams()).weight > 0))) {
            // Children are entered unless the group's layout height is 0 without a positive
            // LinearLayout weight. A zero height with a weight is sized by that weight, so its
            // content is still checked.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                look(screen, root, group.getChildAt(i));
            }
        }
    }

    /** The view's id as the layouts name it, else its class and text. */
    private static String name(View view) {
        // App resource ids carry 0x7f in their top byte, so only those are looked up by name.
        // NO_ID (-1, top byte 0xff) and ids from View.generateViewId fall through to class and
        // text instead of reaching a lookup that throws for an unknown id.
        if ((view.getId() >>> 24) == 0x7f) {
            return view.getResources().getResourceEntryName(view.getId());
        }
        // The text is quoted, so an empty or space-only label stays visible in the report.
        return view.getClass().getSimpleName() + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }

    /**
     * True when view is ancestor or lies below it. The walk stops at the first parent that is not
     * a View (the root's ViewParent, or null for a detached view), so a null view gives false.
     */
    private static boolean isInside(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the centre must lie on the root. Example: on a root 1080 px wide, a place from 1000 to
     * 1200 has its centre at 1100 and is not tested.
     */
    private static boolean onScreen(View root, Rect place) {
        return place.centerX() >= 0 && place.centerX() < root.getWidth()
                && place.centerY() >= 0 && place.centerY() < root.getHeight();
    }

    /** Lies in a list, a scrolling view or a pager, whose content may reach past the screen. */
    private static boolean insideScrolling(View view) {
        // Starts at the parent, so a scroller is itself judged by its own bounds. Matching
        // ViewPager by simple name covers any pager class whose name contains it, without
        // depending on a particular library.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView || parent instanceof AbsListView
                    || parent.getClass().getSimpleName().contains("ViewPager")) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at the point reaches: the topmost clickable view there. */
    private static View hit(View view, int x, int y) {
        // Mirrors touch dispatch: an invisible view, or a point outside a view's window rectangle,
        // ends the search in that branch.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half-open: a view 100 px wide at x 0 covers x 0 to 99, not 100.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first because later children draw on top, so the first
            // hit found from the end is the topmost one.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A non-clickable view that holds the point yields null, which lets the caller's loop go
        // on to the siblings beneath it.
        return view.isClickable() ? view : null;
    }

    /** The plain colour behind a view (its own or its nearest parent's, else the window's); null for a shape. */
    private static Integer background(View view) {
        // Walks up from the view itself, and the first background found decides: a ColorDrawable
        // gives its colour, any other drawable gives null.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) ((View) v).getBackground()).getColor();
            } else if (((View) v).getBackground() != null) {
                return null;
            }
        }
        // No view in the chain has a background, so the fixed window colour is used.
        return 0xfff7f7f7;
    }
}
