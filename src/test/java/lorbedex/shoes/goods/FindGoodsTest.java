/*
 * Robolectric tests of the goods search from the order screen. A search that finds goods opens
 * GoodsSearchActivity, read through names() and row(); a search can be repeated there by article
 * number. A search without matches starts nothing, and a reply after a login elsewhere sends the
 * clerk to the login screen with the token cleared.
 */
package lorbedex.shoes.goods;

import org.junit.Test;

import java.util.Arrays;

import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;
import lorbedex.shoes.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FindGoodsTest extends GoodsTestCase {

    @Test
    public void searchByKeywordOrNumberShowsTheGoodsAndSearchesAgain() {
        HelpOrderActivity order = openHelpOrder("13800000002", "123456");
        search(order, R.id.tv_search, "跑步");
        // The search screen is only started after the reply; peek leaves the intent for follow to
        // take.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        GoodsSearchActivity found = follow(order, GoodsSearchActivity.class);
        assertEquals(Arrays.asList("轻跑者男子跑步鞋", "云朵女子跑步鞋"), names(found, R.id.m_pull_gridview));
        // Prices in the search grid show two decimals; sales read as a number followed by 已售.
        assertEquals("¥499.00", text(row(found, R.id.m_pull_gridview, 0), R.id.m_tv_price));
        assertEquals("356已售", text(row(found, R.id.m_pull_gridview, 0), R.id.m_tv_sale));

        // again, by article number
        search(found, R.id.m_et_content, "l1003");
        waitFor(() -> names(found, R.id.m_pull_gridview).equals(Arrays.asList("经典男子板鞋")));

        // no match: the order screen stays as it is
        search(order, R.id.tv_search, "XYZ");
        // With no match nothing is started, so waiting for the reply is the only way to know the
        // search is done.
        waitForReply();
        assertNull(shadowOf(order).peekNextStartedActivity());
    }

    @Test
    public void aLoginElsewhereLogsTheClerkOutOfTheSearch() throws Exception {
        HelpOrderActivity order = openHelpOrder("13800000002", "123456");
        // Signing in elsewhere with the same account makes the token the order screen holds out of
        // date.
        signInElsewhere("13800000002", "123456");
        search(order, R.id.tv_search, "L1001");
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("账号已在别处被登录或超时", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The logout clears the stored user's token.
        assertNull(MApplication.getInstance().getCurrentUser().getToken());
    }
}
