/*
 * Drives the after-sales flow in the order a user would move through it: sign in, read the home
 * screen's pending badge, open the case list, open the first case's detail, then open its handling
 * steps. Each screen is reached with follow from the screen before it. Each waitFor holds the test
 * until the server's reply has been bound to the views. Only then do the plain assertions read
 * those views.
 */
package lorbedex.shoes.store;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceDetailActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceProcessActivity;

import static org.junit.Assert.assertEquals;

public class AfterSalesTest extends ServerTestCase {

    @Test
    public void casesTheirDetailAndHandlingSteps() {
        MainActivity main = signIn("13800000001", "123456");
        // The badge counts only cases still waiting on the shop. Of the two seeded cases only
        // SV0001 adds to it, which gives "1".
        TextView badge = (TextView) main.findViewById(R.id.shouhou_message_count);
        // SV0001 waits for the shop (门店退换中); SV0002 is done
        waitFor(() -> "1".equals(badge.getText().toString()));

        click(main, R.id.shouhou_layout);
        CustomerServiceActivity cases = follow(main, CustomerServiceActivity.class);
        ListView list = (ListView) cases.findViewById(R.id.xlistview);
        // The two rows are the waiting case SV0001 and the finished SV0002, with the waiting one
        // first.
        waitFor(() -> items(list) == 2);
        assertEquals("退货", text(row(list, 0), R.id.m_tv_state_img));
        assertEquals("轻跑者男子跑步鞋 黑色 40码 申请退货", text(row(list, 0), R.id.m_tv_text));
        assertEquals("门店退换中", text(row(list, 0), R.id.m_tv_state));
        assertEquals("2024-03-05 14:20:00", text(row(list, 0), R.id.m_tv_time));
        assertEquals("尺码不合适", text(row(list, 0), R.id.m_tv_pro));
        assertEquals("换货", text(row(list, 1), R.id.m_tv_state_img));
        assertEquals("退换货已完成", text(row(list, 1), R.id.m_tv_state));

        // The detail opens from a click on the row's m_ll_content view, not from a list item
        // click.
        row(list, 0).findViewById(R.id.m_ll_content).performClick();
        CustomerServiceDetailActivity detail = follow(cases, CustomerServiceDetailActivity.class);
        // The wait keys on the case number because the detail fields fill only after the detail's
        // own request returns. Once SV0001 shows, the other fields are read without waiting.
        waitFor(() -> "SV0001".equals(shown(detail, R.id.m_tv_shouhou_no)));
        assertEquals("退货", shown(detail, R.id.m_tv_state_img));
        assertEquals("门店退换中", shown(detail, R.id.m_tv_state));
        assertEquals("DD0001", shown(detail, R.id.m_tv_order_no));
        assertEquals("13900000001", shown(detail, R.id.m_tv_vip_no));
        assertEquals("代客下单", shown(detail, R.id.m_tv_qudao));
        assertEquals("¥499.00", shown(detail, R.id.m_tv_price));
        assertEquals("描述：轻跑者男子跑步鞋", shown(detail, R.id.m_tv_product_name));

        click(detail, R.id.m_ll_state);
        CustomerServiceProcessActivity process = follow(detail, CustomerServiceProcessActivity.class);
        ListView steps = (ListView) process.findViewById(R.id.m_listView);
        // SV0001 has three recorded steps. Row 2 is therefore the earliest step, the customer's
        // request.
        waitFor(() -> items(steps) == 3);
        // the latest step first
        assertEquals("门店退换中", text(row(steps, 0), R.id.item_describe));
        assertEquals("导购：李导购", text(row(steps, 0), R.id.item_daogou));
        assertEquals("账号：S0002", text(row(steps, 0), R.id.item_account));
        assertEquals("2024-03-06 10:15:00", text(row(steps, 0), R.id.item_time));
        assertEquals("顾客提交退货申请", text(row(steps, 2), R.id.item_describe));
    }
}
