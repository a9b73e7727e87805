/*
 * Checks the cart rows kept by ShopCartManager. A row is keyed by the clerk's sales number
 * together with the SKU code. Adding an existing key raises that row's count, and toggling and
 * removing act on the stored row.
 */
package lorbedex.shoes.greendao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lorbedex.shoes.bean.ShopCartItemBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopCartManagerTest {

    private ShopCartManager manager;

    @Before
    public void openOnThisTestsApplication() {
        // Clearing the static field before getInstance means the manager is not one left in that
        // field by an earlier test. Robolectric builds a new application for each test.
        ShopCartManager.instance = null;
        manager = ShopCartManager.getInstance();
    }

    private static ShopCartItemBean item(String salesNo, String skucode) {
        ShopCartItemBean item = new ShopCartItemBean();
        item.setSalesNo(salesNo);
        item.setSkucode(skucode);
        item.setProductName("跑鞋");
        item.setPrice("299.00");
        return item;
    }

    @Test
    public void addingTheSameSkuAgainRaisesTheCountOfThatClerksRow() {
        // Counts add up per sales number and SKU. Adding 1 and then 2 gives a single S0001 row
        // whose num is the string "3". The same SKU under S0002 is a separate row with "1".
        manager.addItem(item("S0001", "SKU-1"), 1);
        manager.addItem(item("S0001", "SKU-1"), 2);
        manager.addItem(item("S0002", "SKU-1"), 1);

        List<ShopCartItemBean> rows = manager.findBySalesNo("S0001");
        assertEquals(1, rows.size());
        assertEquals("3", rows.get(0).getNum());
        assertEquals("1", manager.findBySalesNo("S0002").get(0).getNum());
    }

    @Test
    public void toggleSelectionAndRemove() {
        manager.addItem(item("S0001", "SKU-1"), 1);
        manager.addItem(item("S0001", "SKU-2"), 1);
        ShopCartItemBean stored = manager.findBySalesNo("S0001").get(0);
        boolean before = stored.isSelected();

        manager.toggleSelected(stored);
        assertEquals(!before, manager.findBySalesNo("S0001").get(0).isSelected());

        // A new bean with only the same sales number and SKU is enough to remove the stored row.
        // So removal matches on those two fields, not on the object held in the store.
        manager.removeItem(item("S0001", "SKU-1"));
        List<ShopCartItemBean> rows = manager.findBySalesNo("S0001");
        assertEquals(1, rows.size());
        assertEquals("SKU-2", rows.get(0).getSkucode());
        assertFalse(rows.isEmpty());
        // A sales number with no rows gives an empty list, not null.
        assertTrue(manager.findBySalesNo("S0003").isEmpty());
    }
}
