// Stand-in for the shop's backend server: the checkout (member check, receipt addresses, settlement prices), orders, their payment and logistics.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keys: "addresses" (a member's receipt addresses {id, memberID, memberName, phone, province, city, county (area ids),
 * address, isdefault}), "orders" ({orderNo, orderSource DG 代客 / WX 线上 / LS 门店, orderStatus "1" 待付款 .. "10",
 * shopNo, salesNo, member, receiver, items [{skuId, count, price}], amounts, bonus, deliveries [{trackingNumber, wmsName,
 * sentStatus, items, tracks [{wmsDesc, wmsTime}]}]}) and "payments" ({orderNo, payType, paymentCode, serialNumber,
 * createDate, payAmount, status PAYWAIT / PAYSUCCESS / PAYCANCEL}). Payment is a billing service: a payment stays
 * PAYWAIT until a test's own call to {@link #markPaid} pays it.
 */
public final class OrderTopics {

    static final String UNPAID = "1";
    static final String PAID = "2";
    static final String CANCELLED = "6";

    private OrderTopics() {
    }

    static void register(final StubServer server) {
        // ---- member check at checkout ----
        server.on("memberRs/memberSearch", true, call -> {
            String by = call.param("phone").isEmpty() ? "memberNo" : "phone";
            JSONObject member = server.find("members", by, call.param(by), "会员不存在");
            JSONObject clerk = server.find("clerks", "salesNo", member.getString("salesNo"));
            JSONObject reply = new JSONObject();
            for (String field : new String[]{"memberID", "memberNo", "memberName", "phone", "sex", "groupType",
                    "status", "memberType", "buySize", "yearSaleAmount"}) {
                reply.put(field, member.getString(field));
            }
            reply.put("guideID", member.getString("salesNo"));
            reply.put("salesName", clerk == null ? "" : clerk.getString("salesName"));
            reply.put("point", member.getIntValue("point"));
            reply.put("pointRule", MemberTopics.POINT_RULE);
            return reply;
        });
        // The member's code check (the phone tab of the member check): the code made for the phone, spent.
        server.on("memberRs/findPassword", true, call -> {
            if (call.param("phone").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILURE, "请输入手机号");
            }
            MemberTopics.checkCode(server, call, true);
            return null;
        });

        // ---- receipt addresses ----
        server.on("memberRs/MemberReceiptAddressDetail", true, call -> {
            JSONObject member = server.find("members", "phone", call.param("phone"), "会员不存在");
            JSONArray reply = new JSONArray();
            for (JSONObject address : addressesOf(server, member)) {
                reply.add(addressView(server, address));
            }
            return reply;
        });
        server.on("memberRs/memberReceiptAddressAdd", true, call -> {
            JSONObject member = server.find("members", "memberID", call.param("memberID"), "会员不存在");
            JSONObject address = new JSONObject();
            address.put("id", nextId(server.table("addresses"), "id", "AD"));
            address.put("memberID", member.getString("memberID"));
            fillAddress(server, address, call);
            if ("1".equals(address.getString("isdefault")) || addressesOf(server, member).isEmpty()) {
                makeDefault(server, address);
            }
            server.table("addresses").add(address);
            return null;
        });
        server.on("memberRs/memberaddressupdate", true, call -> {
            JSONObject address = address(server, call.param("id"));
            fillAddress(server, address, call);
            if ("1".equals(address.getString("isdefault"))) {
                makeDefault(server, address);
            }
            return null;
        });
        server.on("memberRs/memberaddressdel", true, call -> {
            server.table("addresses").remove(address(server, call.param("id")));
            return null;
        });

        // ---- prices of the cart / the order to confirm ----
        server.on("promors/ordersettlementprice", true, call -> settlement(server, call));

        // ---- orders ----
        server.on("orderRs/createNewOrder", true, call -> createOrder(server, call));
        server.on("orderRs/orderListDg", true, call -> {
            String shopNo = call.param("shopNo");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("orders")) {
                JSONObject order = (JSONObject) row;
                String date = order.getString("orderTime").substring(0, 10);
                if (shopNo.equals(order.getString("shopNo"))
                        && matches(call.param("salesNo"), order.getString("salesNo"))
                        && matches(call.param("orderStatus"), order.getString("orderStatus"))
                        && matches(call.param("orderSource"), order.getString("orderSource"))
                        && matches(call.param("isBonus"), order.getDoubleValue("bonus") > 0 ? "1" : "0")
                        && (call.param("startDate").isEmpty() || date.compareTo(call.param("startDate")) >= 0)
                        && (call.param("endDate").isEmpty() || date.compareTo(call.param("endDate")) <= 0)) {
                    rows.add(order);
                }
            }
            rows.sort((a, b) -> b.getString("orderTime").compareTo(a.getString("orderTime")));
            JSONArray reply = new JSONArray();
            for (JSONObject order : StubServer.page(call, rows)) {
                reply.add(orderView(server, order));
            }
            return reply;
        });
        server.on("orderRs/orderDetailsDg", true, call -> orderView(server, orderOfShop(server, call)));
        server.on("orderRs/cancelOrderByOrderNo", true, call -> {
            JSONObject order = orderOfShop(server, call);
            if (!UNPAID.equals(order.getString("orderStatus"))) {
                throw new StubServer.Failure(StubServer.FAILURE, "该订单不能取消");
            }
            order.put("orderStatus", CANCELLED);
            JSONObject payment = server.find("payments", "orderNo", order.getString("orderNo"));
            if (payment != null) {
                payment.put("status", "PAYCANCEL");
            }
            return null;
        });
        server.on("orderRs/findOrderLogisticsByTeackingNumber", true, call -> {
            String number = call.param("teackingNumber");
            for (Object row : server.table("orders")) {
                JSONObject order = (JSONObject) row;
                if (deliveryOf(order, number) != null) {
                    return logistics(server, order);
                }
            }
            throw new StubServer.Failure(StubServer.FAILURE, "未查到物流信息");
        });

        // ---- payment (the billing service) ----
        server.on("onlinePay/sendImprestPay", true, call -> {
            JSONObject order = orderOfShop(server, call);
            String payType = call.param("payType");
            if (!"1".equals(payType) && !"3".equals(payType)) {
                throw new StubServer.Failure(StubServer.FAILURE, "不支持的支付方式");
            }
            if (!UNPAID.equals(order.getString("orderStatus"))) {
                throw new StubServer.Failure(StubServer.FAILURE, "该订单不是待付款订单");
            }
            JSONObject payment = payment(server, order);
            payment.put("payType", payType);
            payment.put("paymentCode", ("1".equals(payType) ? "weixin://wxpay/bizpayurl?pr=" : "https://qr.alipay.com/")
                    + payment.getString("serialNumber"));
            payment.put("createDate", now());
            return payment;
        });
        server.on("onlinePay/sendPayQuery", true, call -> {
            String orderNo = orderOfShop(server, call).getString("orderNo");
            return server.find("payments", "orderNo", orderNo, "该订单未发起支付");
        });
    }

    /** For tests only: the billing service reports the order paid (the customer paid its code). */
    public static void markPaid(StubServer server, String orderNo) {
        synchronized (server) {
            JSONObject order = server.find("orders", "orderNo", orderNo);
            if (order == null || !UNPAID.equals(order.getString("orderStatus"))) {
                throw new IllegalArgumentException("no unpaid order " + orderNo);
            }
            payment(server, order).put("status", "PAYSUCCESS");
            order.put("orderStatus", PAID);
        }
    }

    // ---- addresses ----

    /** The member's addresses; the first read gives a member without any the address given at registration. */
    private static List<JSONObject> addressesOf(StubServer server, JSONObject member) {
        List<JSONObject> rows = server.rows("addresses", "memberID", member.getString("memberID"));
        if (!member.getBooleanValue("addressesRead")) {
            member.put("addressesRead", true);
            if (rows.isEmpty() && !empty(member.getString("recevieAddress"))) {
                JSONObject address = new JSONObject();
                address.put("id", nextId(server.table("addresses"), "id", "AD"));
                for (String field : new String[]{"memberID", "memberName", "phone", "province", "city", "county"}) {
                    address.put(field, member.getString(field));
                }
                address.put("address", member.getString("recevieAddress"));
                address.put("isdefault", "1");
                server.table("addresses").add(address);
                rows.add(address);
            }
        }
        return rows;
    }

    private static JSONObject address(StubServer server, String id) {
        JSONObject address = server.find("addresses", "id", id, "地址不存在");
        return address;
    }

    private static void fillAddress(StubServer server, JSONObject address, StubServer.Call call) {
        if (call.param("memberName").trim().isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入姓名");
        }
        if (!call.param("phone").trim().matches("1\\d{10}")) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入有效手机号");
        }
        server.find("areas", "id", call.param("province"), "请选择区域");
        address.put("memberName", call.param("memberName").trim());
        address.put("phone", call.param("phone").trim());
        address.put("province", call.param("province"));
        address.put("city", call.param("city"));
        address.put("county", call.param("county"));
        address.put("address", call.param("address"));
        address.put("isdefault", "1".equals(call.param("isDefault")) ? "1" : "0");
    }

    /** The address becomes its member's only default one. */
    private static void makeDefault(StubServer server, JSONObject address) {
        for (JSONObject other : server.rows("addresses", "memberID", address.getString("memberID"))) {
            other.put("isdefault", "0");
        }
        address.put("isdefault", "1");
    }

    /** An address as the app's AddressListItemBean reads it, with the names of its areas. */
    private static JSONObject addressView(StubServer server, JSONObject address) {
        JSONObject view = new JSONObject();
        view.putAll(address);
        view.remove("memberID");
        view.put("provinceName", areaName(server, address.getString("province")));
        view.put("cityName", areaName(server, address.getString("city")));
        view.put("countyName", areaName(server, address.getString("county")));
        return view;
    }

    private static String areaName(StubServer server, String id) {
        JSONObject area = server.find("areas", "id", id);
        return area == null ? "" : area.getString("areaName");
    }

    // ---- settlement ----

    /**
     * Prices each line at its SKU's price (less the discount of a 单品直减 of the product), lists the product's promotions
     * on the line, the shop's order-level promotions whose threshold the goods total reaches (the chosen promotionID, else
     * the first 订单直减, takes its discount off) and the member's coupons ("1" usable for this order, "0" not).
     */
    private static JSONObject settlement(StubServer server, StubServer.Call call) {
        JSONObject shop = server.find("shops", "shopID", call.param("storeId"));
        String shopNo = shop == null ? "" : shop.getString("shopNo");
        JSONArray lines = call.requestData.getJSONArray("cartItemList");
        if (lines == null || lines.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "未选择商品");
        }
        BigDecimal totalProduct = BigDecimal.ZERO;
        BigDecimal adjust = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        for (Object row : lines) {
            JSONObject line = (JSONObject) row;
            JSONObject[] sku = skuOf(server, line.getString("skuId"));
            int count = count(line.getString("count"));
            BigDecimal price = new BigDecimal(sku[1].getString("buyprice"));
            BigDecimal promotionPrice = price;
            JSONArray promoItems = new JSONArray();
            JSONArray ids = sku[0].getJSONArray("promotionIds");
            for (Object id : ids == null ? new JSONArray() : ids) {
                JSONObject promotion = server.find("promotions", "promotionId", (String) id);
                if (active(promotion, shopNo) && !promotion.getString("promotionType").startsWith("订单")) {
                    promoItems.add(promotionView(promotion, "PRODUCT", line.getString("skuId")));
                    if ("单品直减".equals(promotion.getString("promotionType"))) {
                        promotionPrice = promotionPrice.subtract(money(promotion.getString("discount"))).max(BigDecimal.ZERO);
                    }
                }
            }
            JSONObject item = new JSONObject();
            item.put("skuId", line.getString("skuId"));
            item.put("itemType", line.getString("itemType"));
            item.put("count", count);
            item.put("price", price);
            item.put("promotionPrice", promotionPrice);
            item.put("promoItemList", promoItems);
            items.add(item);
            totalProduct = totalProduct.add(price.multiply(BigDecimal.valueOf(count)));
            adjust = adjust.add(price.subtract(promotionPrice).multiply(BigDecimal.valueOf(count)));
        }
        JSONArray promoList = new JSONArray();
        JSONObject applied = null;
        for (Object row : server.table("promotions")) {
            JSONObject promotion = (JSONObject) row;
            if (active(promotion, shopNo) && promotion.getString("promotionType").startsWith("订单")
                    && totalProduct.subtract(adjust).compareTo(money(promotion.getString("threshold"))) >= 0) {
                promoList.add(promotionView(promotion, "ORDER", null));
                if ("订单直减".equals(promotion.getString("promotionType")) && (applied == null
                        || promotion.getString("promotionId").equals(call.param("promotionID")))) {
                    applied = promotion;
                }
            }
        }
        if (applied != null) {
            adjust = adjust.add(money(applied.getString("discount")));
        }
        adjust = adjust.min(totalProduct);
        BigDecimal toPay = totalProduct.subtract(adjust);

        JSONArray coupons = new JSONArray();
        JSONObject member = server.find("members", "memberID", call.param("memberId"));
        JSONArray memberCoupons = member == null ? null : member.getJSONArray("coupons");
        for (Object row : memberCoupons == null ? new JSONArray() : memberCoupons) {
            JSONObject coupon = new JSONObject();
            coupon.putAll((JSONObject) row);
            coupon.put("status", usable((JSONObject) row, toPay) ? "1" : "0");
            coupon.remove("threshold");
            coupons.add(coupon);
        }

        JSONObject reply = new JSONObject();
        reply.put("cartItemList", items);
        reply.put("promoList", promoList);
        reply.put("couponList", coupons);
        reply.put("totalProduct", totalProduct);
        reply.put("totalAdjust", adjust);
        reply.put("totalPromo", adjust);
        reply.put("shippingAmount", 0);
        reply.put("totalAmount", toPay);
        return reply;
    }

    /** A promotion of the shop whose dates include today. */
    private static boolean active(JSONObject promotion, String shopNo) {
        return promotion != null && shopNo.equals(promotion.getString("shopNo")) && StubServer.isCurrent(promotion);
    }

    /** A promotion as CartItemTotalPromotionListBean reads it; the type is the code the app knows, if any. */
    private static JSONObject promotionView(JSONObject promotion, String level, String skuId) {
        String type = promotion.getString("promotionType");
        String[][] codes = {{"订单赠品", "TotalGift"}, {"单品赠品", "ProductGift"}, {"单品直减", "ProductDisc"},
                {"单品送券", "ProductCoupon"}, {"X元N件", "VariableList"}, {"第N件优惠", "VariableList"}, {"满N件优惠", "VariableList"}};
        for (String[] code : codes) {
            type = code[0].equals(type) ? code[1] : type;
        }
        JSONObject view = new JSONObject();
        view.put("promotionID", promotion.getString("promotionId"));
        view.put("promotionCode", promotion.getString("promotionCode"));
        view.put("promotionType", type);
        view.put("promotionLevel", level);
        view.put("promotionDesc", promotion.getString("promotionName"));
        view.put("skuId", skuId);
        view.put("total", "TotalGift".equals(type));
        return view;
    }

    /** A member coupon not used or expired, within its dates, for all goods, whose threshold the amount reaches. */
    private static boolean usable(JSONObject coupon, BigDecimal amount) {
        String now = now();
        return "1".equals(coupon.getString("status")) && "1".equals(coupon.getString("isFullScope"))
                && coupon.getString("startDate").compareTo(now) <= 0 && coupon.getString("endDate").compareTo(now) >= 0
                && amount.compareTo(money(coupon.getString("threshold"))) >= 0;
    }

    // ---- orders ----

    /** Stores the order of the clerk's shop, unpaid, and answers its number. */
    private static Object createOrder(StubServer server, StubServer.Call call) {
        JSONObject request = call.requestData;
        JSONObject member = server.find("members", "memberID", call.param("memberId"), "会员不存在");
        JSONObject recipient = request.getJSONObject("recipientInformationDTO");
        if (recipient == null || empty(recipient.getString("memberName")) || empty(recipient.getString("phone"))) {
            throw new StubServer.Failure(StubServer.FAILURE, "请选择收货地址");
        }
        JSONArray lines = request.getJSONArray("receiveOrderItemDTOs");
        if (lines == null || lines.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "未选择商品");
        }
        JSONArray items = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object row : lines) {
            JSONObject line = (JSONObject) row;
            JSONObject[] sku = skuOf(server, line.getString("skuId"));
            int count = count(line.getString("count"));
            JSONObject item = new JSONObject();
            item.put("skuId", line.getString("skuId"));
            item.put("count", String.valueOf(count));
            item.put("price", sku[1].getString("buyprice"));
            item.put("itemType", line.getString("itemType"));
            items.add(item);
            total = total.add(new BigDecimal(sku[1].getString("buyprice")).multiply(BigDecimal.valueOf(count)));
        }
        BigDecimal couponAmount = BigDecimal.ZERO;
        JSONObject coupon = null;
        if (!call.param("couponsNo").isEmpty()) {
            JSONArray memberCoupons = member.getJSONArray("coupons");
            for (Object row : memberCoupons == null ? new JSONArray() : memberCoupons) {
                JSONObject c = (JSONObject) row;
                if (coupon == null && call.param("couponsNo").equals(c.getString("coupTemplateNo")) && usable(c, total)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "优惠券不可用");
            }
            couponAmount = coupon.getBigDecimal("coupAmount");
        }
        int points = count0(call.param("totalPoint"));
        if (points > member.getIntValue("point")) {
            throw new StubServer.Failure(StubServer.FAILURE, "积分不足");
        }
        BigDecimal promo = money(call.param("totalPromo"));
        BigDecimal pointAmount = money(call.param("totalPointAmount"));

        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String orderNo = nextId(server.table("orders"), "orderNo", "DG" + day);
        JSONObject order = new JSONObject();
        order.put("orderNo", orderNo);
        order.put("orderSource", empty(call.param("orderSource")) ? "DG" : call.param("orderSource"));
        order.put("orderChannel", "导购APP");
        order.put("orderType", empty(call.param("orderType")) ? "GENERAL" : call.param("orderType"));
        order.put("orderStatus", UNPAID);
        order.put("shopNo", server.salesInfo(call.clerk).getString("shopNo"));
        order.put("salesNo", call.clerk.getString("salesNo"));
        order.put("memberID", member.getString("memberID"));
        order.put("memberNo", member.getString("memberNo"));
        order.put("memberName", member.getString("memberName"));
        order.put("orderTime", now());
        order.put("receiver", recipient.getString("memberName"));
        order.put("phone", recipient.getString("phone"));
        order.put("receiveAddress", empty(recipient.getString("addressDetail")) ? recipient.getString("address")
                : recipient.getString("addressDetail"));
        order.put("items", items);
        order.put("totalProductPrice", text(total));
        order.put("promoPrice", text(promo));
        order.put("coupDiscountAmount", text(couponAmount));
        order.put("pointDiscountAmount", text(pointAmount));
        order.put("discountTransport", "0.00");
        order.put("totalPayAmount", text(total.subtract(promo).subtract(couponAmount).subtract(pointAmount).max(BigDecimal.ZERO)));
        order.put("bonus", 0);
        order.put("isAllReturn", "0");
        order.put("deliveries", new JSONArray());
        server.table("orders").add(order);
        if (coupon != null) {
            coupon.put("status", "3");
        }
        member.put("point", member.getIntValue("point") - points);
        return orderNo;
    }

    /** The order of the request's orderNo in the clerk's shop. */
    private static JSONObject orderOfShop(StubServer server, StubServer.Call call) {
        JSONObject order = server.find("orders", "orderNo", call.param("orderNo"));
        if (order == null || !order.getString("shopNo").equals(server.salesInfo(call.clerk).getString("shopNo"))) {
            throw new StubServer.Failure(StubServer.FAILURE, "订单不存在");
        }
        return order;
    }

    /** An order as the app's Order bean reads it. Sources read DG as APP and LS as POS there. */
    private static JSONObject orderView(StubServer server, JSONObject order) {
        JSONObject view = new JSONObject();
        for (String field : new String[]{"orderNo", "orderStatus", "orderType", "memberName", "orderTime", "orderChannel",
                "receiver", "phone", "receiveAddress", "totalProductPrice", "promoPrice", "coupDiscountAmount",
                "pointDiscountAmount", "discountTransport", "totalPayAmount", "isAllReturn"}) {
            view.put(field, order.getString(field));
        }
        String source = order.getString("orderSource");
        view.put("orderSource", "DG".equals(source) ? "APP" : "LS".equals(source) ? "POS" : source);
        view.put("bonus", order.getDoubleValue("bonus"));
        JSONObject clerk = server.find("clerks", "salesNo", order.getString("salesNo"));
        view.put("salesName", clerk == null ? "" : clerk.getString("salesName"));
        JSONArray products = new JSONArray();
        JSONArray images = new JSONArray();
        int count = 0;
        for (Object row : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) row;
            JSONObject[] sku = skuOf(server, item.getString("skuId"));
            JSONObject product = new JSONObject();
            product.put("productName", sku[0].getString("productName"));
            product.put("productImg", sku[0].getString("productLog"));
            product.put("artNo", sku[0].getString("artNo"));
            product.put("color", sku[1].getString("color"));
            product.put("size", sku[1].getString("size"));
            product.put("price", item.getString("price"));
            product.put("buyPrice", sku[0].getString("price"));
            product.put("count", item.getString("count"));
            products.add(product);
            images.add(sku[0].getString("productLog"));
            count += count(item.getString("count"));
        }
        view.put("productList", products);
        view.put("productImgs", images);
        view.put("productTotalCount", String.valueOf(count));
        view.put("totalProductCount", String.valueOf(count));
        JSONArray deliveries = new JSONArray();
        for (Object row : order.getJSONArray("deliveries")) {
            JSONObject delivery = (JSONObject) row;
            JSONArray lines = new JSONArray();
            for (Object i : delivery.getJSONArray("items")) {
                JSONObject[] sku = skuOf(server, ((JSONObject) i).getString("skuId"));
                JSONObject line = new JSONObject();
                line.put("productName", sku[0].getString("productName"));
                line.put("productCode", sku[0].getString("artNo"));
                line.put("commodityColour", sku[1].getString("color"));
                line.put("commoditySize", sku[1].getString("size"));
                line.put("buyPrice", sku[1].getString("buyprice"));
                line.put("productNum", ((JSONObject) i).getString("count"));
                JSONObject image = new JSONObject();
                image.put("imgType", "1");
                image.put("imgSource", sku[0].getString("productLog"));
                JSONArray lineImages = new JSONArray();
                lineImages.add(image);
                line.put("productImgs", lineImages);
                lines.add(line);
            }
            JSONObject view2 = new JSONObject();
            view2.put("trackingNumber", delivery.getString("trackingNumber"));
            view2.put("sentStatus", delivery.getString("sentStatus"));
            view2.put("orderDeliveryItemDTOS", lines);
            deliveries.add(view2);
        }
        view.put("orderDeliveryDTOS", deliveries);
        return view;
    }

    private static JSONObject deliveryOf(JSONObject order, String trackingNumber) {
        for (Object row : order.getJSONArray("deliveries")) {
            if (trackingNumber.equals(((JSONObject) row).getString("trackingNumber"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** One LogisticsBeaseBean per package of the order: address, carrier, pictures, its tracks newest first. */
    private static JSONArray logistics(StubServer server, JSONObject order) {
        JSONArray packages = new JSONArray();
        for (Object row : order.getJSONArray("deliveries")) {
            JSONObject delivery = (JSONObject) row;
            if (empty(delivery.getString("trackingNumber"))) {
                continue;
            }
            JSONArray pictures = new JSONArray();
            for (Object i : delivery.getJSONArray("items")) {
                JSONObject image = new JSONObject();
                image.put("imgSource", skuOf(server, ((JSONObject) i).getString("skuId"))[0].getString("productLog"));
                JSONArray urls = new JSONArray();
                urls.add(image);
                JSONObject picture = new JSONObject();
                picture.put("productImgUrl", urls);
                pictures.add(picture);
            }
            List<JSONObject> tracks = new ArrayList<>();
            for (Object t : delivery.getJSONArray("tracks")) {
                JSONObject track = new JSONObject();
                track.putAll((JSONObject) t);
                track.put("orderNo", order.getString("orderNo"));
                track.put("teackingNumber", delivery.getString("trackingNumber"));
                tracks.add(track);
            }
            tracks.sort((a, b) -> b.getString("wmsTime").compareTo(a.getString("wmsTime")));
            JSONObject bean = new JSONObject();
            bean.put("receiveAddress", order.getString("receiveAddress"));
            bean.put("wmsName", delivery.getString("wmsName"));
            bean.put("wmsNo", delivery.getString("trackingNumber"));
            bean.put("productImgList", pictures);
            bean.put("wmsInfoList", tracks);
            packages.add(bean);
        }
        return packages;
    }

    /** The order's payment, made (unpaid) at the first request. */
    private static JSONObject payment(StubServer server, JSONObject order) {
        JSONObject payment = server.find("payments", "orderNo", order.getString("orderNo"));
        if (payment == null) {
            payment = new JSONObject();
            payment.put("orderNo", order.getString("orderNo"));
            payment.put("serialNumber", "PAY" + order.getString("orderNo"));
            payment.put("payAmount", new BigDecimal(order.getString("totalPayAmount")));
            payment.put("status", "PAYWAIT");
            server.table("payments").add(payment);
        }
        return payment;
    }

    // ---- helpers ----

    private static JSONObject[] skuOf(StubServer server, String skuId) {
        JSONObject[] sku = skuId == null ? null : GoodsTopics.sku(server, skuId);
        if (sku == null) {
            throw new StubServer.Failure(StubServer.FAILURE, "商品不存在: " + skuId);
        }
        return sku;
    }

    /** A count of at least 1. */
    private static int count(String text) {
        int count = count0(text);
        if (count < 1) {
            throw new StubServer.Failure(StubServer.FAILURE, "商品数量错误");
        }
        return count;
    }

    private static int count0(String text) {
        try {
            return empty(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.FAILURE, "数量错误: " + text);
        }
    }

    private static BigDecimal money(String text) {
        try {
            return empty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim()).max(BigDecimal.ZERO);
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.FAILURE, "金额错误: " + text);
        }
    }

    private static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An empty filter matches everything. */
    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The prefix and the next 4-digit number after the highest one among the rows' ids with that prefix. */
    private static String nextId(JSONArray rows, String field, String prefix) {
        int next = 1;
        for (Object row : rows) {
            String id = ((JSONObject) row).getString(field);
            if (id != null && id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
                next = Math.max(next, Integer.parseInt(id.substring(prefix.length())) + 1);
            }
        }
        return prefix + String.format("%04d", next);
    }
}
