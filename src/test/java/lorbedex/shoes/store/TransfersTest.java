/*
 * Walks through the transfer screens: the home badge that counts transfers awaiting confirmation,
 * the incoming and outgoing lists that share one ListView, and the detail of an outgoing transfer
 * with its header and size lines. The list reference is kept across the switch to outgoing
 * transfers. For that reason the waits key on row content changing, not on the count, which stays
 * at two.
 */
package lorbedex.shoes.store;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.allocation.AllocationActivity;
import lorbedex.shoes.ui.allocation.AllocationDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TransfersTest extends ServerTestCase {

    @Test
    public void transfersInAndOutAndTheirDetail() {
        MainActivity main = signIn("13800000001", "123456");
        TextView badge = (TextView) main.findViewById(R.id.diaobo_message_count);
        // DB0001 waits for SH001 to confirm it
        waitFor(() -> "1".equals(badge.getText().toString()));

        click(main, R.id.diaobo_layout);
        AllocationActivity transfers = follow(main, AllocationActivity.class);
        ListView list = (ListView) transfers.findViewById(R.id.xlistview);
        waitFor(() -> items(list) == 2);
        assertEquals("调入", text(row(list, 0), R.id.item_type));
        assertEquals("单号:DB0001", text(row(list, 0), R.id.artNo));
        assertEquals("徐家汇店", text(row(list, 0), R.id.shop_name));
        assertEquals("待确认", text(row(list, 0), R.id.shenqong_status));
        assertEquals("2024-03-01 10:00:00", text(row(list, 0), R.id.shenqong_time));
        assertEquals("6", text(row(list, 0), R.id.shenqong_total));
        assertEquals("单号:DB0003", text(row(list, 1), R.id.artNo));

        click(transfers, R.id.allocate_out);
        // The count is 2 both before and after the switch, so waiting on the first row's number is
        // what shows the outgoing rows have replaced the incoming ones.
        waitFor(() -> text(row(list, 0), R.id.artNo).equals("单号:DB0002"));
        assertEquals(2, items(list));
        assertEquals("调出", text(row(list, 0), R.id.item_type));
        assertEquals("徐家汇店", text(row(list, 0), R.id.shop_name));
        assertEquals("人民广场店", text(row(list, 1), R.id.shop_name));

        // Item positions include header rows. The header count plus one opens the second outgoing
        // transfer, the one to 人民广场店.
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
        AllocationDetailActivity detail = follow(transfers, AllocationDetailActivity.class);
        ListView lines = (ListView) detail.findViewById(R.id.xlistview);
        waitFor(() -> items(lines) == 1);
        // the header is the list's last header row
        View header = lines.getAdapter().getView(lines.getHeaderViewsCount() - 1, null, lines);
        assertEquals("调出", text(header, R.id.allocation_type));
        assertEquals("人民广场店", text(header, R.id.shop_name));
        assertEquals("已确认", text(header, R.id.shop_status));
        // The header totals sum the lines. There is one line asking for 3 and receiving 2, which
        // gives 3 and 2.
        assertEquals("申请总数量：3", text(header, R.id.shenqong_shuliang));
        assertEquals("实际总数量：2", text(header, R.id.shiji_shuliang));
        assertEquals("41", text(row(lines, 0), R.id.product_chima));
        assertEquals("申请数量：3", text(row(lines, 0), R.id.product_shenqin));
        assertEquals("实际数量：2", text(row(lines, 0), R.id.product_shiji));
    }
}
