// Stand-in for the shop's backend server: the goods (categories, products, SKUs, stock per shop, promotion gifts).
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finding goods (by keyword or article number, by category, with sorting, attribute and price filters, paged),
 * the detail of a product with its SKUs and stock, stock by colour and size for a shop, and the gifts of a promotion.
 * A product's selling price is its SKUs' buyprice (its lowest one in lists); price is the tag price.
 */
final class GoodsTopics {

    /** One alternative of the attribute filter, e.g. product_attribute:季节-春季 */
    private static final Pattern ATTRIBUTE = Pattern.compile("product_attribute:([^\\s()]+?)-([^\\s()]+)");

    private GoodsTopics() {
    }

    static void register(final StubServer server) {
        // The search field of the order screen (by number) and the one of the goods list: keyword in the article
        // number or name, or a whole SKU code or bar code.
        StubServer.Handler byKeyWord = call -> {
            String keyWord = call.param("keyWord").trim();
            return searchResult(server.rows("products", product -> matchesKeyWord(product, keyWord)), call);
        };
        server.on("productrs/productsearchbynumber", true, byKeyWord);
        server.on("productrs/productsearch", true, byKeyWord);
        server.on("productrs/productlist", true, call -> {
            Set<String> categories = categoryAndBelow(server, call.param("categoryID"));
            return searchResult(server.rows("products", product -> categories.contains(product.getString("categoryId"))), call);
        });
        // parentID "" gives the top level with its whole tree; an id gives that category's children.
        server.on("productrs/producttypeandimg", true, call -> {
            String parentID = call.param("parentID");
            if (parentID.isEmpty()) {
                return server.table("categories");
            }
            JSONObject parent = category(server.table("categories"), parentID);
            if (parent == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "商品分类不存在");
            }
            return parent.getJSONArray("childrenList");
        });
        server.on("productrs/productdetail", true, call -> {
            JSONObject product = product(server, call.param("productID"));
            if (product == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "商品不存在");
            }
            return detail(server, product, call.param("shopNo"));
        });
        server.on("productrs/findproductbyskucode", true, call -> {
            JSONObject[] found = sku(server, call.param("skuCode"));
            if (found == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "未找到该商品");
            }
            return detail(server, found[0], call.param("shopNo"));
        });
        server.on("stockrs/stocksinfo", true, call -> {
            JSONObject product = productByArtNo(server, call.param("artNo"));
            // the stock screen opened by a scan sends the scanned SKU code or bar code as artNo
            JSONObject[] scanned = product == null ? sku(server, call.param("artNo")) : null;
            product = scanned == null ? product : scanned[0];
            if (product == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "未找到该货号");
            }
            JSONObject reply = new JSONObject();
            reply.put("colorList", colorList(server, product, call.param("shopNo")));
            return reply;
        });
        // The gift products of a promotion, optionally narrowed by years, seasons, categories (comma lists) and article number.
        server.on("productrs/findproductgifts", true, call -> {
            String promotionId = call.param("promotionId");
            List<JSONObject> found = new ArrayList<>();
            for (Object row : server.table("gifts")) {
                JSONObject gift = (JSONObject) row;
                JSONObject product = product(server, gift.getString("productID"));
                if (promotionId.equals(gift.getString("promotionId")) && product != null
                        && matchesFilters(server, call, product, call.param("artNo"))) {
                    JSONObject item = new JSONObject();
                    item.put("productID", product.getString("productID"));
                    item.put("productCode", product.getString("artNo"));
                    item.put("productLog", product.getString("productLog"));
                    item.put("exchangePrice", gift.getString("exchangePrice"));
                    found.add(item);
                }
            }
            return StubServer.page(call, found);
        });
        // productID is the JSON text of a list of ids; the reply lists those products in that order.
        server.on("productrs/findproductinfobyidlist", true, call -> {
            String ids = call.param("productID").trim();
            JSONArray reply = new JSONArray();
            for (String id : ids.startsWith("[") ? JSON.parseArray(ids, String.class) : java.util.Arrays.asList(ids.split(","))) {
                JSONObject product = product(server, id.trim());
                if (product != null) {
                    reply.add(listItem(product));
                }
            }
            return reply;
        });
    }

    // ---- lookups others may use ----

    /** The product of the id, or null. */
    static JSONObject product(StubServer server, String productID) {
        return server.find("products", "productID", productID);
    }

    /** The product of the article number, or null. */
    static JSONObject productByArtNo(StubServer server, String artNo) {
        return server.find("products", "artNo", artNo);
    }

    /** {product, sku} of a SKU code, bar code or SKU id, or null. */
    static JSONObject[] sku(StubServer server, String code) {
        for (Object row : server.table("products")) {
            JSONObject product = (JSONObject) row;
            for (Object s : product.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) s;
                if (code.equals(sku.getString("skuCode")) || code.equals(sku.getString("barCode"))
                        || code.equals(sku.getString("skuId"))) {
                    return new JSONObject[]{product, sku};
                }
            }
        }
        return null;
    }

    /** The stock of a SKU in a shop ("8010": the head office); no row counts 0. */
    static int stockOf(StubServer server, String skuCode, String shopNo) {
        for (Object row : server.table("stock")) {
            JSONObject stock = (JSONObject) row;
            if (skuCode.equals(stock.getString("skuCode")) && shopNo.equals(stock.getString("shopNo"))) {
                return stock.getIntValue("count");
            }
        }
        return 0;
    }

    /** The stock of a style in a shop: [{color, sizeList: [{size, count}]}], colours in SKU order. */
    static JSONArray colorList(StubServer server, JSONObject product, String shopNo) {
        Map<String, JSONArray> sizesByColor = new LinkedHashMap<>();
        for (Object row : product.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) row;
            JSONObject size = new JSONObject();
            size.put("size", Integer.parseInt(sku.getString("size")));
            size.put("count", stockOf(server, sku.getString("skuCode"), shopNo));
            sizesByColor.computeIfAbsent(sku.getString("color"), c -> new JSONArray()).add(size);
        }
        JSONArray colors = new JSONArray();
        for (Map.Entry<String, JSONArray> entry : sizesByColor.entrySet()) {
            JSONObject color = new JSONObject();
            color.put("color", entry.getKey());
            color.put("sizeList", entry.getValue());
            colors.add(color);
        }
        return colors;
    }

    /** A product as the app's GoodListItemBean reads it. */
    static JSONObject listItem(JSONObject product) {
        JSONObject item = new JSONObject();
        item.put("productID", product.getString("productID"));
        item.put("productCode", product.getString("artNo"));
        item.put("productName", product.getString("productName"));
        item.put("productLog", product.getString("productLog"));
        item.put("price", product.getString("price"));
        item.put("buyPrice", lowestPrice(product).toPlainString());
        item.put("salesNum", product.getString("salesNum"));
        item.put("pointThreshold", "0");
        return item;
    }

    // ---- search ----

    private static boolean matchesKeyWord(JSONObject product, String keyWord) {
        if (keyWord.isEmpty()) {
            return true;
        }
        String upper = keyWord.toUpperCase();
        if (product.getString("artNo").toUpperCase().contains(upper) || product.getString("productName").contains(keyWord)) {
            return true;
        }
        for (Object s : product.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) s;
            if (upper.equals(sku.getString("skuCode").toUpperCase()) || keyWord.equals(sku.getString("barCode"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * {product, productAttr}: the attributes are those of every product found (so the filter screen offers them all),
     * the products those left by the attribute and price filters, sorted and paged.
     */
    private static JSONObject searchResult(List<JSONObject> found, StubServer.Call call) {
        Map<String, Set<String>> attributes = new LinkedHashMap<>();
        for (JSONObject product : found) {
            JSONObject attrs = product.getJSONObject("attributes");
            for (String key : attrs.keySet()) {
                attributes.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(attrs.getString(key));
            }
        }
        List<List<String[]>> groups = attributeGroups(call.param("productAttribute"));
        BigDecimal priceStart = money(call.param("priceStart"));
        BigDecimal priceEnd = money(call.param("priceEnd"));
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject product : found) {
            BigDecimal price = lowestPrice(product);
            if (hasAttributes(product, groups) && (priceStart == null || price.compareTo(priceStart) >= 0)
                    && (priceEnd == null || price.compareTo(priceEnd) <= 0)) {
                kept.add(product);
            }
        }
        Comparator<JSONObject> order = null;
        switch (call.param("sort")) {
            case "new_1":
                order = Comparator.comparing((JSONObject p) -> p.getString("onDate")).reversed();
                break;
            case "sales_0":
                order = Comparator.comparingInt((JSONObject p) -> p.getIntValue("salesNum"));
                break;
            case "sales_1":
                order = Comparator.comparingInt((JSONObject p) -> p.getIntValue("salesNum")).reversed();
                break;
            case "price_0":
                order = Comparator.comparing(GoodsTopics::lowestPrice);
                break;
            case "price_1":
                order = Comparator.comparing(GoodsTopics::lowestPrice).reversed();
                break;
            default:
                break;
        }
        if (order != null) {
            kept.sort(order);
        }
        JSONArray products = new JSONArray();
        for (JSONObject product : StubServer.page(call, kept)) {
            products.add(listItem(product));
        }
        JSONArray productAttr = new JSONArray();
        for (Map.Entry<String, Set<String>> entry : attributes.entrySet()) {
            JSONObject attr = new JSONObject();
            attr.put("attrKey", entry.getKey());
            attr.put("attrValue", entry.getValue());
            productAttr.add(attr);
        }
        JSONObject reply = new JSONObject();
        reply.put("product", products);
        reply.put("productAttr", productAttr);
        return reply;
    }

    /** "(product_attribute:k-v1 OR product_attribute:k-v2) AND (...)" as groups of {key, value}. */
    private static List<List<String[]>> attributeGroups(String filter) {
        List<List<String[]>> groups = new ArrayList<>();
        for (String part : filter.split("\\bAND\\b")) {
            List<String[]> group = new ArrayList<>();
            Matcher m = ATTRIBUTE.matcher(part);
            while (m.find()) {
                group.add(new String[]{m.group(1), m.group(2)});
            }
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** Each group needs one of its values. */
    private static boolean hasAttributes(JSONObject product, List<List<String[]>> groups) {
        JSONObject attrs = product.getJSONObject("attributes");
        for (List<String[]> group : groups) {
            boolean any = false;
            for (String[] kv : group) {
                if (kv[1].equals(attrs.getString(kv[0]))) {
                    any = true;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static BigDecimal money(String text) {
        try {
            return text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal lowestPrice(JSONObject product) {
        BigDecimal lowest = null;
        for (Object s : product.getJSONArray("skus")) {
            BigDecimal price = new BigDecimal(((JSONObject) s).getString("buyprice"));
            lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
        }
        return lowest;
    }

    private static BigDecimal highestPrice(JSONObject product) {
        BigDecimal highest = null;
        for (Object s : product.getJSONArray("skus")) {
            BigDecimal price = new BigDecimal(((JSONObject) s).getString("buyprice"));
            highest = highest == null || price.compareTo(highest) > 0 ? price : highest;
        }
        return highest;
    }

    // ---- categories ----

    private static JSONObject category(JSONArray level, String id) {
        for (Object row : level) {
            JSONObject category = (JSONObject) row;
            if (id.equals(category.getString("categoryId"))) {
                return category;
            }
            JSONObject below = category(category.getJSONArray("childrenList"), id);
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    /** The id and the ids of every category below it. */
    private static Set<String> categoryAndBelow(StubServer server, String id) {
        Set<String> ids = new LinkedHashSet<>();
        JSONObject category = category(server.table("categories"), id);
        if (category != null) {
            collect(category, ids);
        }
        return ids;
    }

    private static void collect(JSONObject category, Set<String> ids) {
        ids.add(category.getString("categoryId"));
        for (Object child : category.getJSONArray("childrenList")) {
            collect((JSONObject) child, ids);
        }
    }

    /**
     * Whether the product is of the request's years, seasons and categorys (comma lists, empty: any) and its
     * article number holds the text.
     */
    static boolean matchesFilters(StubServer server, StubServer.Call call, JSONObject product, String artNo) {
        return inList(call.param("years"), product.getString("year"))
                && inList(call.param("seasons"), product.getString("season"))
                && inCategories(server, call.param("categorys"), product.getString("categoryId"))
                && product.getString("artNo").toUpperCase().contains(artNo.trim().toUpperCase());
    }

    private static boolean inList(String list, String value) {
        if (list.trim().isEmpty()) {
            return true;
        }
        for (String item : list.split(",")) {
            if (item.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inCategories(StubServer server, String list, String categoryId) {
        if (list.trim().isEmpty()) {
            return true;
        }
        for (String item : list.split(",")) {
            if (categoryAndBelow(server, item.trim()).contains(categoryId)) {
                return true;
            }
        }
        return false;
    }

    // ---- detail ----

    /** A product as GoodsDetailBean reads it: its SKUs with the stock of the shop, pictures and current promotions. */
    private static JSONObject detail(StubServer server, JSONObject product, String shopNo) {
        JSONObject detail = new JSONObject();
        detail.put("productID", product.getString("productID"));
        detail.put("productName", product.getString("productName"));
        detail.put("artNo", product.getString("artNo"));
        detail.put("productLog", product.getString("productLog"));
        detail.put("price", product.getString("price"));
        detail.put("minPrice", lowestPrice(product).toPlainString());
        detail.put("maxPrice", highestPrice(product).toPlainString());
        detail.put("warehouseName", product.getString("warehouseName"));
        detail.put("productImgList", product.getJSONArray("productImgList"));
        detail.put("skcImgList", product.getJSONArray("skcImgList"));
        JSONArray colorSizeList = new JSONArray();
        for (Object s : product.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) ((JSONObject) s).clone();
            sku.put("count", stockOf(server, sku.getString("skuCode"), shopNo));
            colorSizeList.add(sku);
        }
        detail.put("colorSizeList", colorSizeList);
        JSONArray promoList = new JSONArray();
        JSONArray promotionIds = product.getJSONArray("promotionIds");
        for (Object id : promotionIds == null ? new JSONArray() : promotionIds) {
            JSONObject promotion = server.find("promotions", "promotionId", (String) id);
            if (promotion != null && StubServer.isCurrent(promotion)
                    && (promotion.getString("shopNo") == null || promotion.getString("shopNo").equals(shopNo))) {
                JSONObject promo = new JSONObject();
                promo.put("promotionId", promotion.getString("promotionId"));
                promo.put("promotionNo", promotion.getString("promotionCode"));
                promo.put("promotionType", promotion.getString("promotionType"));
                promo.put("description", promotion.getString("promotionName"));
                promoList.add(promo);
            }
        }
        detail.put("promoList", promoList);
        return detail;
    }
}
