// Stand-in for the shop's backend server: the badges of the home screen and the commission rules of the user centre.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The counts shown on MainActivity's tiles (current promotions, transfers waiting for the shop,
 * after-sales cases waiting for the shop) and the commission rules of the clerk's shop.
 */
final class HomeTopics {

    /** A transfer the receiving shop has not confirmed yet. */
    static final String TRANSFER_WAITING = "待确认";
    /** After-sales states in which the shop has to act: 门店退换中, 门店退货入库中. */
    static final String[] AFTER_SALES_WAITING = {"0233", "0275"};

    private HomeTopics() {
    }

    static void register(final StubServer server) {
        // The reply is the bare count, shown as the badge's text.
        server.on("promors/promomsgcount", true, call -> {
            JSONObject shop = server.find("shops", "shopID", call.param("shopID"));
            String shopNo = shop == null ? null : shop.getString("shopNo");
            return String.valueOf(server.rows("promotions", "shopNo", shopNo).stream().filter(StubServer::isCurrent).count());
        });
        server.on("stockrs/allocationcount", true, call -> {
            String shopNo = call.param("shopNo");
            int count = server.rows("transfers", transfer -> shopNo.equals(transfer.getString("warehouseInID"))
                    && TRANSFER_WAITING.equals(transfer.getString("status"))).size();
            JSONObject reply = new JSONObject();
            reply.put("orderCount", count);
            return reply;
        });
        server.on("orderRs/returnMessageCount", true, call -> {
            String shopNo = call.param("shopNo");
            int count = server.rows("afterSales", service -> shopNo.equals(service.getString("shopNo"))
                    && Arrays.asList(AFTER_SALES_WAITING).contains(service.getString("handleResult"))).size();
            JSONObject reply = new JSONObject();
            reply.put("count", count);
            return reply;
        });
        server.on("shoprs/findCommissionRules", true, call -> {
            String shopNo = call.param("shopNo");
            JSONArray rules = new JSONArray(new ArrayList<>(server.rows("commissionRules", "shopNo", shopNo)));
            JSONObject reply = new JSONObject();
            reply.put("shopNo", shopNo);
            reply.put("salesNo", call.param("salesNo"));
            reply.put("rules", rules);
            return reply;
        });
    }
}
