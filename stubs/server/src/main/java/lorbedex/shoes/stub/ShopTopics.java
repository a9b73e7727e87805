// Stand-in for the shop's backend server: the shops linked to a shop, their priority, and the shop search.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Links between shops are kept under "shopLinks" ({shopNo, relationShopNo, isAttention}: "1" 优先, "0" 非优先).
 * shoprs/findShopList lists the shops linked to a shop, prior ones first; shoprs/shopAttention sets a link's
 * priority; shoprs/shopoption links (status "0") or unlinks (status "1") shops; shoprs/searchShop finds shops
 * by keyword, nearest to the given position first.
 */
final class ShopTopics {

    private ShopTopics() {
    }

    static void register(final StubServer server) {
        server.on("shoprs/findShopList", true, call -> {
            String shopNo = requireShopNo(server, call.param("shopNo"));
            String shopName = call.param("shopName");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("shopLinks")) {
                JSONObject link = (JSONObject) row;
                JSONObject shop = server.find("shops", "shopNo", link.getString("relationShopNo"));
                if (shopNo.equals(link.getString("shopNo")) && shop != null
                        && shop.getString("shopName").contains(shopName)) {
                    JSONObject item = new JSONObject();
                    item.put("shopNo", shop.getString("shopNo"));
                    item.put("shopName", shop.getString("shopName"));
                    item.put("address", shop.getString("shopAddress"));
                    item.put("shopowner", shop.getString("shopowner"));
                    item.put("phone", shop.getString("shopPhone"));
                    item.put("isAttention", link.getString("isAttention"));
                    rows.add(item);
                }
            }
            // 优先的门店在前, 其余按门店编号
            rows.sort((a, b) -> {
                int byAttention = b.getString("isAttention").compareTo(a.getString("isAttention"));
                return byAttention != 0 ? byAttention : a.getString("shopNo").compareTo(b.getString("shopNo"));
            });
            return StubServer.page(call, rows, Integer.MAX_VALUE);
        });
        server.on("shoprs/shopAttention", true, call -> {
            String isAttention = call.param("isAttention");
            if (!"0".equals(isAttention) && !"1".equals(isAttention)) {
                throw new StubServer.Failure(StubServer.FAILURE, "优先状态错误");
            }
            JSONObject link = link(server, requireShopNo(server, call.param("shopNo")), call.param("saveShopNo"));
            if (link == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "未关联该门店");
            }
            link.put("isAttention", isAttention);
            JSONObject reply = new JSONObject();
            reply.put("repFlag", 1);
            reply.put("repMsg", "更改成功");
            return reply;
        });
        server.on("shoprs/shopoption", true, call -> {
            String shopNo = requireShopNo(server, call.param("shopNo"));
            String status = call.param("status");
            JSONArray relations = call.requestData.getJSONArray("relationShopList");
            if (relations == null || relations.isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILURE, "未选择门店");
            }
            for (Object item : relations) {
                String relationShopNo = ((JSONObject) item).getString("relationShopNo");
                if ("0".equals(status)) {
                    if (server.find("shops", "shopNo", relationShopNo) == null || shopNo.equals(relationShopNo)) {
                        throw new StubServer.Failure(StubServer.FAILURE, "门店不存在: " + relationShopNo);
                    }
                    if (link(server, shopNo, relationShopNo) == null) {
                        JSONObject link = new JSONObject();
                        link.put("shopNo", shopNo);
                        link.put("relationShopNo", relationShopNo);
                        link.put("isAttention", "0");
                        server.table("shopLinks").add(link);
                    }
                } else if ("1".equals(status)) {
                    JSONObject link = link(server, shopNo, relationShopNo);
                    if (link == null) {
                        throw new StubServer.Failure(StubServer.FAILURE, "未关联该门店");
                    }
                    server.table("shopLinks").remove(link);
                } else {
                    throw new StubServer.Failure(StubServer.FAILURE, "操作类型错误");
                }
            }
            return null;
        });
        server.on("shoprs/searchShop", true, call -> {
            String keyword = call.param("keyword");
            double longitude = number(call.param("longitude"));
            double latitude = number(call.param("latitude"));
            String ownShopID = call.clerk.getString("shopID");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("shops")) {
                JSONObject shop = (JSONObject) row;
                if (!shop.getString("shopID").equals(ownShopID)
                        && (shop.getString("shopName").contains(keyword)
                        || shop.getString("shopAddress").contains(keyword)
                        || shop.getString("shopNo").contains(keyword))) {
                    JSONObject item = new JSONObject();
                    item.put("shopNo", shop.getString("shopNo"));
                    item.put("shopName", shop.getString("shopName"));
                    item.put("distance", String.format(Locale.ROOT, "%.2f", distanceKm(latitude, longitude,
                            shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude"))));
                    rows.add(item);
                }
            }
            rows.sort((a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
            return rows;
        });
    }

    /** The shop number must name a shop. */
    private static String requireShopNo(StubServer server, String shopNo) {
        server.find("shops", "shopNo", shopNo, "门店不存在");
        return shopNo;
    }

    /** The link from one shop to another, or null. */
    private static JSONObject link(StubServer server, String shopNo, String relationShopNo) {
        for (Object row : server.table("shopLinks")) {
            JSONObject link = (JSONObject) row;
            if (shopNo.equals(link.getString("shopNo")) && link.getString("relationShopNo").equals(relationShopNo)) {
                return link;
            }
        }
        return null;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.FAILURE, "位置信息错误");
        }
    }

    /** Great-circle distance in kilometres. */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
