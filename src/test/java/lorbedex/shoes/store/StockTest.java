/*
 * Tests the stock lookups: search by part number, the style grid, the goods detail with size stock
 * per shop and per colour, a search that finds nothing, and barcode scans fed straight into the
 * scanner activity. Detail tables are checked through cells, which flattens a size grid or a row
 * of tabs into one space-joined string. That lets a whole table be compared or waited for in one
 * expression. Shop tabs are clicked by child index, and each click redraws the grid, so each check
 * waits for the new string.
 */
package lorbedex.shoes.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.searchStock.SearchGoodsDetailActivity;
import lorbedex.shoes.ui.searchStock.SearchStockActivity;
import lorbedex.shoes.ui.searchStock.SearchStockByHuohao;
import lorbedex.shoes.ui.searchStock.SearchStockByNoActivity;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StockTest extends ServerTestCase {

    private SearchStockActivity openStock() {
        MainActivity main = signIn("13800000001", "123456");
        click(main, R.id.kucun_layout);
        return follow(main, SearchStockActivity.class);
    }

    /** The texts of a grid's cells, or of a layout's tabs, joined by spaces. */
    private static String cells(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            // Each cell view is built fresh from the adapter rather than read off the screen, so
            // cells are counted even when the grid has not been laid out.
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                texts.add(text(grid.getAdapter().getView(i, null, grid), R.id.m_tv_name));
            }
        } else {
            // Any view that is not a GridView is treated as a row of TextView tabs. A child of any
            // other type would throw ClassCastException.
            ViewGroup tabs = (ViewGroup) view;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                texts.add(((TextView) tabs.getChildAt(i)).getText().toString());
            }
        }
        return String.join(" ", texts);
    }

    @Test
    public void theSearchByItemNumberHandsItsKeywordToTheResults() {
        signIn("13800000001", "123456");
        // no screen opens this one
        SearchStockByHuohao byNumber = Robolectric.buildActivity(SearchStockByHuohao.class).setup().get();
        // The typed keyword is handed on to the results screen, which shows it again in its own
        // search field.
        type(byNumber, R.id.m_et_name, "L1001");
        click(byNumber, R.id.btn_sure);
        waitFor(() -> shadowOf(byNumber).peekNextStartedActivity() != null);
        assertEquals("L1001", shown(follow(byNumber, SearchStockByNoActivity.class), R.id.m_et_content));
    }

    @Test
    public void aPartNumberFindsStylesWhoseStockShowsPerShopAndColour() {
        SearchStockActivity stock = openStock();
        search(stock, R.id.tv_search, "l100");
        // The results screen starts only after the server answers, so the wait is on a started
        // activity.
        waitFor(() -> shadowOf(stock).peekNextStartedActivity() != null);
        SearchStockByNoActivity found = follow(stock, SearchStockByNoActivity.class);
        GridView styles = ((PullToRefreshGridView) found.findViewById(R.id.m_pull_gridview)).getRefreshableView();
        // Five styles match the lowercase keyword l100, and the first is L1001, so the match
        // ignores case.
        assertEquals(5, styles.getAdapter().getCount());
        View first = styles.getAdapter().getView(0, null, styles);
        assertEquals("轻跑者男子跑步鞋", text(first, R.id.m_tv_name));
        assertEquals("¥499.00", text(first, R.id.m_tv_price));
        assertEquals("356已售", text(first, R.id.m_tv_sale));

        shadowOf(styles).performItemClick(0);
        SearchGoodsDetailActivity detail = follow(found, SearchGoodsDetailActivity.class);
        View shops = detail.findViewById(R.id.m_ll_shop);
        View grid = detail.findViewById(R.id.m_gridview);
        // own shop, head office, then the linked shops, the prior one first
        waitFor(() -> cells(shops).equals("本店 总部 人民广场店 徐家汇店"));
        // The grid reads in rows of three: first the sizes 39 40 41, then one row of counts for
        // each colour tab in tab order. Here that is 3 2 0 for the first colour and 1 0 4 for the
        // second.
        waitFor(() -> cells(grid).equals("39 40 41 3 2 0 1 0 4"));
        waitFor(() -> "L1001".equals(shown(detail, R.id.m_tv_no)));
        // The detail price has no decimals, unlike the list's ¥499.00.
        assertEquals("¥499", shown(detail, R.id.m_tv_price));
        assertEquals("黑色 白色", cells(detail.findViewById(R.id.m_ll_content)));

        // the head office shows only whether a size is there
        ((ViewGroup) shops).getChildAt(1).performClick();
        // Tab 1 shows 有 or 无 for each size in place of counts.
        waitFor(() -> cells(grid).equals("39 40 41 有 有 有 无 无 无"));
        ((ViewGroup) shops).getChildAt(3).performClick();
        waitFor(() -> cells(grid).equals("39 40 41 2 2 2 2 2 2"));
        ((ViewGroup) shops).getChildAt(0).performClick();
        // Going back to tab 0 restores the first figures, which shows that switching tabs works in
        // both directions.
        waitFor(() -> cells(grid).equals("39 40 41 3 2 0 1 0 4"));
    }

    @Test
    public void aPartNumberWithoutStylesSaysSo() {
        SearchStockActivity stock = openStock();
        search(stock, R.id.tv_search, "X9999");
        waitFor(() -> "抱歉，没有找到相关商品！".equals(ShadowToast.getTextOfLatestToast()));
        // No results screen was started, so a search that finds nothing only shows the toast.
        assertNull(shadowOf(stock).getNextStartedActivity());
    }

    @Test
    public void aScannedBarcodeShowsTheStockOfItsStyle() {
        SearchStockActivity stock = openStock();
        click(stock, R.id.m_img_scan);
        CaptureActivity scanner = follow(stock, CaptureActivity.class);
        // what the decode handler hands over for a decoded EAN-13 (no live preview picture)
        scanner.handleDecode(new Result("6910021041000", null, null, BarcodeFormat.EAN_13), null, 1f);
        SearchGoodsDetailActivity detail = follow(scanner, SearchGoodsDetailActivity.class);
        waitFor(() -> "L1002".equals(shown(detail, R.id.m_tv_no)));
        // This style's sizes carry different prices, so the price shows as a range.
        assertEquals("¥759-799", shown(detail, R.id.m_tv_price));
        waitFor(() -> cells(detail.findViewById(R.id.m_gridview)).equals("40 41 42 1 0 2 1 1 0"));
        waitFor(() -> cells(detail.findViewById(R.id.m_ll_shop)).equals("本店 总部 人民广场店 徐家汇店"));

        // a code that names no goods: the message shows and the screen closes
        click(stock, R.id.m_img_scan);
        scanner = follow(stock, CaptureActivity.class);
        scanner.handleDecode(new Result("6900000000000", null, null, BarcodeFormat.EAN_13), null, 1f);
        SearchGoodsDetailActivity unknown = follow(scanner, SearchGoodsDetailActivity.class);
        waitFor(unknown::isFinishing);
        // findViewById on a view returns that view itself when the id matches, so text can read
        // tips_msg directly.
        assertEquals("未找到该商品", text(ShadowDialog.getLatestDialog().findViewById(R.id.tips_msg), R.id.tips_msg));
    }
}
