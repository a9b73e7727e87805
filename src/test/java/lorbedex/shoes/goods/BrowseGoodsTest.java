/*
 * Robolectric tests of browsing a goods category as a clerk. openCategory reaches the category
 * list through openHelpOrder, the classification screen and a top-level and child category chosen
 * by their shown text. The tests then read the grid rows through names() after each step: sort
 * headers pressed once and again, a sort after loading a second page, and a keyword search
 * narrowed by the filter screen. The filter round trip runs in a fixed order: take the started
 * intent, build GoodsChooseActivity from it, then hand its result back to the list with
 * receiveResult.
 */
package lorbedex.shoes.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import lorbedex.shoes.R;
import lorbedex.shoes.ui.goods.GoodsChooseActivity;
import lorbedex.shoes.ui.goods.GoodsClassificationActivity;
import lorbedex.shoes.ui.goods.GoodsListActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowseGoodsTest extends GoodsTestCase {

    /**
     * Opens the list for the given top-level and child category names, starting from a fresh
     * sign-in as the clerk 13800000002.
     */
    private GoodsListActivity openCategory(String top, String child) {
        HelpOrderActivity order = openHelpOrder("13800000002", "123456");
        click(order, R.id.m_tv_goods);
        GoodsClassificationActivity types = follow(order, GoodsClassificationActivity.class);
        RadioGroup tops = (RadioGroup) types.findViewById(R.id.rg_type);
        // The radio buttons only exist once the category reply has been handled, so clicking
        // before this would find an empty group; the data gives three top-level categories.
        waitFor(() -> tops.getChildCount() == 3);
        // Every button whose text matches is clicked; if none matches, no top-level click happens
        // here.
        for (int i = 0; i < tops.getChildCount(); i++) {
            if (((RadioButton) tops.getChildAt(i)).getText().toString().equals(top)) {
                ((RadioButton) tops.getChildAt(i)).performClick();
            }
        }
        LinearLayout children = (LinearLayout) types.findViewById(R.id.lin_type_child_container);
        for (int i = 0; i < children.getChildCount(); i++) {
            // Children without the name view are skipped by the null check, so only category
            // entries are compared with the wanted name.
            View name = children.getChildAt(i).findViewById(R.id.tv_child_ype);
            if (name != null && text(children.getChildAt(i), R.id.tv_child_ype).equals(child)) {
                name.performClick();
            }
        }
        return follow(types, GoodsListActivity.class);
    }

    @Test
    public void aCategoryListsItsGoodsInEachSortOrder() {
        GoodsListActivity list = openCategory("男鞋", "运动鞋");
        // Initial order of the 运动鞋 category before any sort header is pressed.
        waitFor(() -> names(list, R.id.m_gridView).equals(Arrays.asList("轻跑者男子跑步鞋", "疾风男子篮球鞋")));

        // A header pressed a second time flips direction: first price press gives cheapest first,
        // the second reverses the two rows.
        clickAndWait(list, R.id.rl_price);     // price up
        assertEquals(Arrays.asList("轻跑者男子跑步鞋", "疾风男子篮球鞋"), names(list, R.id.m_gridView));
        clickAndWait(list, R.id.rl_price);     // price down
        assertEquals(Arrays.asList("疾风男子篮球鞋", "轻跑者男子跑步鞋"), names(list, R.id.m_gridView));
        // By sales the order is the reverse of the price order: 疾风男子篮球鞋 first ascending, so
        // 轻跑者男子跑步鞋 has the larger sales figure.
        clickAndWait(list, R.id.rl_sales);     // sales up
        assertEquals(Arrays.asList("疾风男子篮球鞋", "轻跑者男子跑步鞋"), names(list, R.id.m_gridView));
        clickAndWait(list, R.id.rl_sales);     // sales down
        assertEquals(Arrays.asList("轻跑者男子跑步鞋", "疾风男子篮球鞋"), names(list, R.id.m_gridView));
        // The 新品 tab gives the same order as the initial list.
        clickAndWait(list, R.id.m_tv_new);
        assertEquals(Arrays.asList("轻跑者男子跑步鞋", "疾风男子篮球鞋"), names(list, R.id.m_gridView));
    }

    @Test
    public void aSortAfterLoadingMoreStartsAgainAtTheFirstPage() {
        // nine more runners in the category: eleven goods, two pages
        for (int i = 0; i < 9; i++) {
            // Each copy of P1001 gets productID P1900 to P1908, so the category holds 2 + 9 = 11
            // goods.
            JSONObject copy = (JSONObject) server.find("products", "productID", "P1001").clone();
            copy.put("productID", "P190" + i);
            server.table("products").add(copy);
        }
        GoodsListActivity list = openCategory("男鞋", "运动鞋");
        // A page holds ten rows, so the eleventh is only reached by loading more.
        waitFor(() -> names(list, R.id.m_gridView).size() == 10);
        AdapterView<?> grid = ((PullToRefreshGridView) list.findViewById(R.id.m_gridView)).getRefreshableView();
        // Scrolling to the last row (index 9) puts the grid at its end, which the pull-up gesture
        // needs to count as loading more.
        grid.setSelection(9);
        idle();
        pullUp(list.findViewById(R.id.m_gridView));
        waitFor(() -> names(list, R.id.m_gridView).size() == 11);

        // Sorting asks for the first page again: the grid drops from 11 rows back to 10.
        clickAndWait(list, R.id.rl_price);
        assertEquals(10, names(list, R.id.m_gridView).size());
    }

    @Test
    public void searchInsideTheListAndFilterByAttributeAndPrice() {
        GoodsListActivity list = openCategory("男鞋", "休闲鞋");
        // 休闲鞋 holds only 经典男子板鞋 before the keyword search.
        waitFor(() -> names(list, R.id.m_gridView).equals(Arrays.asList("经典男子板鞋")));
        ((EditText) list.findViewById(R.id.m_et_content)).setText("鞋");
        click(list, R.id.iv_search);
        // Searching for 鞋 inside the list returns six goods.
        waitFor(() -> names(list, R.id.m_gridView).size() == 6);

        // the filter offers the attributes of the last reply
        click(list, R.id.rl_screen);
        // getNextStartedActivity removes the filter intent from the queue; the same intent is
        // reused below as the request in receiveResult.
        Intent ask = shadowOf(list).getNextStartedActivity();
        GoodsChooseActivity choose = Robolectric.buildActivity(GoodsChooseActivity.class, ask).setup().get();
        ListView attrs = (ListView) choose.findViewById(R.id.m_listView);
        // Row 0 of the attribute list is expected to be the 季节 attribute.
        View season = attrs.getAdapter().getView(0, null, attrs);
        assertEquals("季节", text(season, R.id.m_tv_name));
        AdapterView<?> values = (AdapterView<?>) season.findViewById(R.id.status_gridView);
        // Spring and summer are picked by matching each value chip's text, clicking with a null
        // view at that position.
        for (String value : new String[]{"春季", "夏季"}) {
            for (int i = 0; i < values.getAdapter().getCount(); i++) {
                if (text(values.getAdapter().getView(i, null, values), R.id.item_name).equals(value)) {
                    values.performItemClick(null, i, i);
                }
            }
        }
        ((EditText) choose.findViewById(R.id.m_et_min_price)).setText("400");
        ((EditText) choose.findViewById(R.id.m_et_max_price)).setText("300");
        // A minimum of 400 above a maximum of 300 is refused with a toast and no result.
        click(choose, R.id.m_tv_sure);
        assertEquals("最低价不能比最高价高!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) choose.findViewById(R.id.m_et_min_price)).setText("300");
        ((EditText) choose.findViewById(R.id.m_et_max_price)).setText("480");
        click(choose, R.id.m_tv_sure);
        // With 300 to 480 the filter screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // The filter's result intent is delivered to the list as if the chosen screen had
        // returned.
        shadowOf(list).receiveResult(ask, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // spring or summer, 300 to 480: the board shoes at 329 and the women's runner at 459
        waitFor(() -> names(list, R.id.m_gridView).equals(Arrays.asList("经典男子板鞋", "云朵女子跑步鞋")));

        // pulling down drops the filter and the keyword
        pullDown(list.findViewById(R.id.m_gridView));
        // After the pull-down the grid again shows six rows.
        waitFor(() -> names(list, R.id.m_gridView).size() == 6);
    }
}
