// Stand-in for the shop's backend server: stock of a style in the shops, and transfers of goods between shops.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stock: productrs/findProductStockByPartNumber finds the styles whose article number holds the part number;
 * shoprs/queryStoreSkuStockForDG gives the stock of a style (article number, SKU code or bar code) in each shop
 * linked to the given shop, prior ones first.
 * Transfers ("transfers": number, sending shop warehouseOutID, receiving shop warehouseInID, status, dates and
 * lines with SKU, colour, size, applied and received counts). stockrs/allocationlist lists a shop's transfers as
 * receiving (inShopCode) or sending (outShopCode) shop, newest first, one page at a time; stockrs/allocationdetail
 * gives one transfer with a page of its lines.
 */
final class StockTopics {

    private StockTopics() {
    }

    static void register(final StubServer server) {
        server.on("productrs/findProductStockByPartNumber", true, call -> {
            String partNumber = call.param("partNumber").trim().toUpperCase(Locale.ROOT);
            List<JSONObject> found = new ArrayList<>();
            for (Object row : server.table("products")) {
                JSONObject product = (JSONObject) row;
                if (!partNumber.isEmpty() && product.getString("artNo").toUpperCase(Locale.ROOT).contains(partNumber)) {
                    JSONObject item = new JSONObject();
                    item.put("product_id", product.getString("productID"));
                    item.put("product_name", product.getString("productName"));
                    item.put("part_number", product.getString("artNo"));
                    item.put("product_logo", product.getString("productLog"));
                    item.put("product_sales", product.getString("salesNum"));
                    item.put("product_market_price", product.getString("price"));
                    item.put("product_price", GoodsTopics.listItem(product).getString("buyPrice"));
                    found.add(item);
                }
            }
            return StubServer.page(call, found, 20);
        });
        server.on("shoprs/queryStoreSkuStockForDG", true, call -> {
            String artCode = call.param("artCode");
            JSONObject product = GoodsTopics.productByArtNo(server, artCode);
            if (product == null) {
                JSONObject[] found = GoodsTopics.sku(server, artCode);
                if (found == null) {
                    throw new StubServer.Failure(StubServer.FAILURE, "未找到该货号");
                }
                product = found[0];
            }
            String storeCode = call.param("storeCode");
            List<JSONObject> links = server.rows("shopLinks", "shopNo", storeCode);
            links.sort((a, b) -> {
                int byAttention = b.getString("isAttention").compareTo(a.getString("isAttention"));
                return byAttention != 0 ? byAttention : a.getString("relationShopNo").compareTo(b.getString("relationShopNo"));
            });
            JSONArray reply = new JSONArray();
            for (JSONObject link : links) {
                String shopNo = link.getString("relationShopNo");
                JSONObject shop = new JSONObject();
                shop.put("shopCode", shopNo);
                shop.put("shopName", shopName(server, shopNo));
                shop.put("colorList", GoodsTopics.colorList(server, product, shopNo));
                reply.add(shop);
            }
            return reply;
        });
        server.on("stockrs/allocationlist", true, call -> {
            String field;
            String shopNo;
            if (!call.param("inShopCode").isEmpty()) {
                field = "warehouseInID";
                shopNo = call.param("inShopCode");
            } else if (!call.param("outShopCode").isEmpty()) {
                field = "warehouseOutID";
                shopNo = call.param("outShopCode");
            } else {
                throw new StubServer.Failure(StubServer.FAILURE, "请选择调入或调出门店");
            }
            List<JSONObject> rows = server.rows("transfers", field, shopNo);
            rows.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
            JSONArray reply = new JSONArray();
            for (JSONObject transfer : StubServer.page(call, rows)) {
                reply.add(header(server, transfer, shopNo));
            }
            return reply;
        });
        server.on("stockrs/allocationdetail", true, call -> {
            JSONObject transfer = server.find("transfers", "allocationNo", call.param("allocationNo"), "调拨单不存在");
            JSONObject shop = server.find("shops", "shopID", call.clerk.getString("shopID"));
            JSONObject reply = header(server, transfer, shop == null ? null : shop.getString("shopNo"));
            List<Object> lines = transfer.getJSONArray("details");
            reply.put("details", StubServer.page(call, lines));
            return reply;
        });
    }

    /**
     * A transfer without its lines, with the names of both shops, the name of the other shop than the given one
     * (shopName) and the counts summed over its lines.
     */
    private static JSONObject header(StubServer server, JSONObject transfer, String shopNo) {
        JSONObject item = new JSONObject();
        item.putAll(transfer);
        item.remove("details");
        String outName = shopName(server, transfer.getString("warehouseOutID"));
        String inName = shopName(server, transfer.getString("warehouseInID"));
        item.put("warehouseOutName", outName);
        item.put("warehouseInName", inName);
        item.put("shopName", transfer.getString("warehouseOutID").equals(shopNo) ? inName : outName);
        int applied = 0;
        int received = 0;
        for (Object row : transfer.getJSONArray("details")) {
            applied += ((JSONObject) row).getIntValue("tranferCount");
            received += ((JSONObject) row).getIntValue("receiveCount");
        }
        item.put("tranferTotalCount", applied);
        item.put("receiveTotalCount", received);
        return item;
    }

    private static String shopName(StubServer server, String shopNo) {
        JSONObject shop = server.find("shops", "shopNo", shopNo);
        return shop == null ? shopNo : shop.getString("shopName");
    }
}
