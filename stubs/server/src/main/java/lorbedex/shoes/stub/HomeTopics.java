// Stand-in for the shop's backend server: the badges of the home screen and the commission rules of the user centre.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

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
            String today = LocalDate.now().toString();
            int count = 0;
            for (Object row : server.table("promotions")) {
                JSONObject promotion = (JSONObject) row;
                if (shopNo != null && shopNo.equals(promotion.getString("shopNo"))
                        && promotion.getString("startDate").compareTo(today) <= 0
                        && promotion.getString("endDate").compareTo(today) >= 0) {
                    count++;
                }
            }
            return String.valueOf(count);
        });
        server.on("stockrs/allocationcount", true, call -> {
            String shopNo = call.param("shopNo");
            int count = 0;
            for (Object row : server.table("transfers")) {
                JSONObject transfer = (JSONObject) row;
                if (shopNo.equals(transfer.getString("warehouseInID"))
                        && TRANSFER_WAITING.equals(transfer.getString("status"))) {
                    count++;
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("orderCount", count);
            return reply;
        });
        server.on("orderRs/returnMessageCount", true, call -> {
            String shopNo = call.param("shopNo");
            int count = 0;
            for (Object row : server.table("afterSales")) {
                JSONObject service = (JSONObject) row;
                if (shopNo.equals(service.getString("shopNo"))) {
                    for (String state : AFTER_SALES_WAITING) {
                        if (state.equals(service.getString("handleResult"))) {
                            count++;
                        }
                    }
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("count", count);
            return reply;
        });
        server.on("shoprs/findCommissionRules", true, call -> {
            String shopNo = call.param("shopNo");
            JSONArray rules = new JSONArray();
            for (Object row : server.table("commissionRules")) {
                if (shopNo.equals(((JSONObject) row).getString("shopNo"))) {
                    rules.add(row);
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("shopNo", shopNo);
            reply.put("salesNo", call.param("salesNo"));
            reply.put("rules", rules);
            return reply;
        });
    }
}
