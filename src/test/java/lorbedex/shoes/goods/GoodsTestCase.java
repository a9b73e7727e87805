package lorbedex.shoes.goods;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;
import lorbedex.shoes.widget.dialog.PickColorSizeDialog;

import static org.robolectric.Shadows.shadowOf;

/** Reading the goods grids and lists, and the way into the 下单 tile. */
abstract class GoodsTestCase extends ServerTestCase {

    /** Signs the clerk in and opens the 下单 tile. */
    HelpOrderActivity openHelpOrder(String phone, String password) {
        MainActivity main = signIn(phone, password);
        click(main, R.id.xiadan_layout);
        return follow(main, HelpOrderActivity.class);
    }

    /** Finds the goods from the 下单 tile and opens the detail of the first one. */
    GoodsDetailActivity openDetail(String phone, String password, String keyWord) {
        HelpOrderActivity order = openHelpOrder(phone, password);
        search(order, R.id.tv_search, keyWord);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        GoodsSearchActivity found = follow(order, GoodsSearchActivity.class);
        AdapterView<?> grid = ((PullToRefreshGridView) found.findViewById(R.id.m_pull_gridview)).getRefreshableView();
        grid.performItemClick(null, 0, 0);
        GoodsDetailActivity detail = follow(found, GoodsDetailActivity.class);
        waitFor(() -> !shown(detail, R.id.m_tv_name).isEmpty());
        return detail;
    }

    /** Opens the colour and size picker of the detail. */
    static Dialog openPicker(GoodsDetailActivity detail) {
        click(detail, R.id.m_ll_content);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PickColorSizeDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The colour or size chip of the picker with that text. */
    static TextView chip(Dialog picker, int rowId, String name) {
        ViewGroup row = (ViewGroup) picker.findViewById(rowId);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(name)) {
                return (TextView) row.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    /** Taps a view of a dialog. */
    static void tap(Dialog dialog, int id) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names shown by the rows of a goods grid. */
    static List<String> names(Activity activity, int gridId) {
        AdapterView<?> grid = ((PullToRefreshGridView) activity.findViewById(gridId)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(text(grid.getAdapter().getView(i, null, grid), R.id.m_tv_name));
        }
        return names;
    }

    static View row(Activity activity, int gridId, int i) {
        AdapterView<?> grid = ((PullToRefreshGridView) activity.findViewById(gridId)).getRefreshableView();
        return grid.getAdapter().getView(i, null, grid);
    }

    /** Clicks a view that sends a request and waits for its reply. */
    static void clickAndWait(Activity activity, int id) {
        click(activity, id);
        waitForReply();
    }

    /** A finger pulls the view down from its top, as far as a refresh needs. */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** A finger pushes the view up from its bottom, as far as loading more needs. */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** Waits until the request's loading dialog has gone: its reply has been handled. */
    static void waitForReply() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
