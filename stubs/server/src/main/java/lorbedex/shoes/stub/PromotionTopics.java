// Stand-in for the shop's backend server: promotions, coupon templates, price adjustments and the goods filter lists.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Promotions ("promotions": shopNo, dates; isFullScope "1" for all goods, else the products whose promotionIds
 * name it; discount: money off each item of a 单品直减, off the order of an 订单直减; threshold: the goods
 * total an order-level promotion needs), coupon templates ("coupons": shopIDs, channelId; isFullScope "1" or
 * productIDs) and price adjustments ("priceAdjustments": a product's SKC in a city, last and new price, dates).
 * A product's previous price is its tag price, its current price its selling price less the promotion's discount.
 * Year, season and category of a product come from the goods; the filters are comma lists.
 */
final class PromotionTopics {

    private PromotionTopics() {
    }

    static void register(final StubServer server) {
        // The current promotions of the shop, as counted by promors/promomsgcount.
        server.on("promors/promolist", true, call -> {
            String shopNo = call.param("shopNo");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("promotions")) {
                JSONObject promotion = (JSONObject) row;
                if (shopNo.equals(promotion.getString("shopNo")) && StubServer.isCurrent(promotion)) {
                    rows.add(promotionItem(promotion));
                }
            }
            return StubServer.page(call, rows);
        });
        // One promotion with a page of its products narrowed by the filters; productList null: all goods.
        server.on("promors/promodetail", true, call -> {
            JSONObject promotion = server.find("promotions", "promotionCode", call.param("promotionCode"), "该促销活动不存在");
            JSONObject reply = promotionItem(promotion);
            if (!"1".equals(promotion.getString("isFullScope"))) {
                BigDecimal discount = "单品直减".equals(promotion.getString("promotionType"))
                        ? money(promotion.getString("discount")) : BigDecimal.ZERO;
                List<JSONObject> products = new ArrayList<>();
                for (Object row : server.table("products")) {
                    JSONObject product = (JSONObject) row;
                    JSONArray promotionIds = product.getJSONArray("promotionIds");
                    if (promotionIds != null && promotionIds.contains(promotion.getString("promotionId"))
                            && GoodsTopics.matchesFilters(server, call, product, call.param("artNo"))) {
                        products.add(productItem(product, discount));
                    }
                }
                reply.put("productList", StubServer.page(call, products));
            }
            return reply;
        });
        server.on("productrs/getseasonandyear", true, call -> {
            JSONArray categoryList = new JSONArray();
            for (Object row : server.table("categories")) {
                JSONObject category = (JSONObject) row;
                categoryList.add(keyValue(category.getString("categoryId"), category.getString("categoryName")));
            }
            JSONObject reply = new JSONObject();
            reply.put("yearList", server.table("productYears"));
            reply.put("seasonList", server.table("productSeasons"));
            reply.put("categoryList", categoryList);
            return reply;
        });
        // The current coupon templates of the shop (objectId: shopID) for the channel, a page of them.
        server.on("promors/coupandpromolist", true, call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("coupons")) {
                JSONObject coupon = (JSONObject) row;
                JSONArray shopIDs = coupon.getJSONArray("shopIDs");
                if (shopIDs.contains(call.param("objectId")) && call.param("channelId").equals(coupon.getString("channelId"))
                        && StubServer.isCurrent(coupon)) {
                    rows.add(couponItem(coupon));
                }
            }
            return StubServer.page(call, rows);
        });
        // One coupon template with a page of its products; productList null: all goods.
        server.on("promors/coupandproductdetail", true, call -> {
            JSONObject coupon = server.find("coupons", "coupTemplateNo", call.param("coupTemplateNo"), "该优惠券不存在");
            JSONObject reply = couponItem(coupon);
            if (!"1".equals(coupon.getString("isFullScope"))) {
                List<JSONObject> products = new ArrayList<>();
                for (Object id : coupon.getJSONArray("productIDs")) {
                    JSONObject product = GoodsTopics.product(server, (String) id);
                    if (product != null) {
                        products.add(productItem(product, BigDecimal.ZERO));
                    }
                }
                reply.put("productList", StubServer.page(call, products));
            }
            return reply;
        });
        // The price adjustments of the city, narrowed by the filters and dates (yyyy/MM/dd, periods that overlap),
        // sorted by sortBy: "0"/"1" new price up/down, "2"/"3" last price up/down.
        server.on("productrs/findproductadjustprice", true, call -> {
            String from = call.param("startDate").replace('/', '-');
            String to = call.param("endDate").replace('/', '-');
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("priceAdjustments")) {
                JSONObject adjustment = (JSONObject) row;
                JSONObject product = GoodsTopics.product(server, adjustment.getString("productID"));
                if (product != null && call.param("cityCode").equals(adjustment.getString("cityCode"))
                        && GoodsTopics.matchesFilters(server, call, product, call.param("productNo"))
                        && (from.isEmpty() || adjustment.getString("endDate").compareTo(from) >= 0)
                        && (to.isEmpty() || adjustment.getString("startDate").compareTo(to) <= 0)) {
                    JSONObject item = new JSONObject();
                    item.put("imgUrl", product.getString("productLog"));
                    item.put("productNo", product.getString("artNo"));
                    item.put("skccode", adjustment.getString("skccode"));
                    item.put("lastPrice", adjustment.getString("lastPrice"));
                    item.put("price", adjustment.getString("price"));
                    item.put("startDate", adjustment.getString("startDate"));
                    item.put("endDate", adjustment.getString("endDate"));
                    item.put("remark1", adjustment.getString("remark1"));
                    item.put("remark2", adjustment.getString("remark2"));
                    rows.add(item);
                }
            }
            String sortBy = call.param("sortBy");
            Comparator<JSONObject> order = Comparator.comparing(
                    item -> money(item.getString("2".equals(sortBy) || "3".equals(sortBy) ? "lastPrice" : "price")));
            rows.sort("1".equals(sortBy) || "3".equals(sortBy) ? order.reversed() : order);
            return StubServer.page(call, rows);
        });
    }

    /** A promotion as SalesPromotionBean reads it. */
    private static JSONObject promotionItem(JSONObject promotion) {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"promotionId", "promotionCode", "promotionType", "promotionName", "promotionIcon",
                "startDate", "endDate", "remark"}) {
            item.put(key, promotion.getString(key));
        }
        return item;
    }

    /** A coupon template as OrderCouponsBean reads it. */
    private static JSONObject couponItem(JSONObject coupon) {
        JSONObject item = new JSONObject();
        item.putAll(coupon);
        item.remove("shopIDs");
        item.remove("channelId");
        item.remove("productIDs");
        item.remove("threshold");
        return item;
    }

    /** A product as SalesPromotionProductBean reads it. */
    private static JSONObject productItem(JSONObject product, BigDecimal discount) {
        BigDecimal selling = money(GoodsTopics.listItem(product).getString("buyPrice"));
        JSONObject item = new JSONObject();
        item.put("productImg", product.getString("productLog"));
        item.put("artNo", product.getString("artNo"));
        item.put("previousPrice", product.getString("price"));
        item.put("currentPrice", selling.subtract(discount).max(BigDecimal.ZERO).toPlainString());
        return item;
    }

    private static JSONObject keyValue(String key, String value) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        return item;
    }

    private static BigDecimal money(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }
}
