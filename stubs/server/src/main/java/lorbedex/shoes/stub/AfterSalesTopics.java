// Stand-in for the shop's backend server: the after-sales cases (returns and exchanges) of a shop.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sales cases ("afterSales": number, order, type chg/ret, status code handleResult, customer, dates,
 * reason, productList, handling steps "processes"). orderRs/afterSalesList lists the cases of a shop, newest
 * first; orderRs/afterSaleDetail gives one case; orderRs/afterSaleTreatingProcesses its handling steps, latest
 * first.
 */
final class AfterSalesTopics {

    private AfterSalesTopics() {
    }

    static void register(final StubServer server) {
        server.on("orderRs/afterSalesList", true, call -> {
            String shopNo = call.param("shopNo");
            server.find("shops", "shopNo", shopNo, "门店不存在");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject service : server.rows("afterSales", "shopNo", shopNo)) {
                JSONObject item = new JSONObject();
                item.putAll(service);
                item.remove("processes");
                rows.add(item);
            }
            rows.sort((a, b) -> b.getString("applyDate").compareTo(a.getString("applyDate")));
            return rows;
        });
        server.on("orderRs/afterSaleDetail", true, call -> {
            JSONObject item = new JSONObject();
            item.putAll(service(server, call));
            item.remove("processes");
            item.put("handleType", item.getString("type"));
            return item;
        });
        server.on("orderRs/afterSaleTreatingProcesses", true, call -> {
            List<Object> steps = new ArrayList<>(service(server, call).getJSONArray("processes"));
            steps.sort((a, b) -> ((JSONObject) b).getString("handleDate")
                    .compareTo(((JSONObject) a).getString("handleDate")));
            return new JSONArray(steps);
        });
    }

    /** The case of the request's serNo; fails when there is none. */
    private static JSONObject service(StubServer server, StubServer.Call call) {
        JSONObject service = server.find("afterSales", "serNo", call.param("serNo"), "售后单不存在");
        return service;
    }
}
