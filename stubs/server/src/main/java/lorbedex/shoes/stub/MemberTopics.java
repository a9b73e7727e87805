// Stand-in for the shop's backend server: members (codes, registration, list, details, labels, coupons) and the guide lookup.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.List;

/**
 * Works on the "members" rows: memberRs/getVerificationCode and memberRs/verificationCodeSend make a code for a
 * phone; memberRs/memberRegisterDg stores a member when the code is the one made for its phone; memberRs/memberList
 * pages the members of a shop (newest first) filtered by a keyword (name, number or phone); memberRs/memberInfo,
 * memberRs/findMemberLabels and promors/memberCoupon answer one member's details, labels and coupons;
 * shoprs/findSalesmanInfo answers a guide (clerk) by salesNo.
 */
final class MemberTopics {

    /** Points are worth this much money each. */
    static final double POINT_RULE = 0.01;

    private MemberTopics() {
    }

    static void register(final StubServer server) {
        StubServer.Handler makeCode = call -> {
            server.newCode(phone(call));
            return null;
        };
        server.on("memberRs/getVerificationCode", true, makeCode);
        server.on("memberRs/verificationCodeSend", true, makeCode);

        server.on("memberRs/memberRegisterDg", true, call -> {
            String phone = phone(call);
            if (call.param("memberName").trim().isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILURE, "请输入姓名");
            }
            try {
                LocalDate.parse(call.param("birthday"));
            } catch (DateTimeParseException e) {
                throw new StubServer.Failure(StubServer.FAILURE, "请输入出生日期");
            }
            server.find("clerks", "salesNo", call.param("salesNo"), "导购编号不存在");
            if (server.find("members", "phone", phone) != null) {
                throw new StubServer.Failure(StubServer.FAILURE, "该手机号已注册会员");
            }
            checkCode(server, call, true);
            JSONArray members = server.table("members");
            int next = members.size() + 1;
            for (Object row : members) {
                next = Math.max(next, Integer.parseInt(((JSONObject) row).getString("memberNo").substring(1)) + 1);
            }
            JSONObject member = new JSONObject();
            member.put("memberID", String.valueOf(20000 + next));
            member.put("memberNo", String.format("M%04d", next));
            member.put("memberName", call.param("memberName").trim());
            member.put("phone", phone);
            member.put("sex", call.param("sex"));
            member.put("birthday", call.param("birthday"));
            member.put("income", call.param("income"));
            member.put("buySize", call.param("oftenSize"));
            member.put("salesNo", call.param("salesNo"));
            member.put("shopNo", call.param("shopNo"));
            member.put("status", "1");
            member.put("groupType", "");
            member.put("memberType", "普通会员");
            member.put("point", 0);
            member.put("yearSaleAmount", "");
            member.put("registerDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            member.put("province", call.param("province"));
            member.put("city", call.param("city"));
            member.put("county", call.param("county"));
            member.put("recevieAddress", call.param("recevieAddress"));
            member.put("labels", new JSONArray());
            member.put("coupons", new JSONArray());
            members.add(member);
            JSONObject reply = new JSONObject();
            reply.put("memberID", member.getString("memberID"));
            reply.put("memberNo", member.getString("memberNo"));
            return reply;
        });

        server.on("memberRs/memberList", true, call -> {
            String shopNo = call.param("shopNo");
            String keyword = call.param("keyword").trim();
            List<JSONObject> found = server.rows("members", member -> shopNo.equals(member.getString("shopNo"))
                    && (keyword.isEmpty() || member.getString("memberName").contains(keyword)
                    || member.getString("memberNo").contains(keyword) || member.getString("phone").contains(keyword)));
            found.sort((a, b) -> b.getString("registerDate").compareTo(a.getString("registerDate")));
            JSONArray rows = new JSONArray();
            for (JSONObject member : StubServer.page(call, found)) {
                JSONObject item = new JSONObject();
                item.put("memberNo", member.getString("memberNo"));
                item.put("memberName", member.getString("memberName"));
                item.put("phone", member.getString("phone"));
                item.put("status", member.getString("status"));
                item.put("dgName", guideName(server, member));
                rows.add(item);
            }
            return rows;
        });

        server.on("memberRs/memberInfo", true, call -> {
            JSONObject member = member(server, "memberNo", call.param("memberNo"));
            JSONObject info = new JSONObject();
            for (String key : new String[]{"memberID", "memberNo", "memberName", "phone", "sex", "groupType", "status",
                    "memberType", "buySize", "point", "yearSaleAmount"}) {
                info.put(key, member.get(key));
            }
            info.put("age", String.valueOf(Period.between(LocalDate.parse(member.getString("birthday")),
                    LocalDate.now()).getYears()));
            info.put("pointRule", POINT_RULE);
            JSONObject income = null;
            for (Object row : server.table("dictionaries")) {
                JSONObject entry = (JSONObject) row;
                if ("SALARY".equals(entry.getString("groupCode"))
                        && entry.getString("code").equals(member.getString("income"))) {
                    income = entry;
                }
            }
            info.put("mothIncome", income == null ? "" : income.getString("name"));
            info.put("salesName", guideName(server, member));
            return info;
        });

        server.on("memberRs/findMemberLabels", true, call -> {
            JSONArray labels = new JSONArray();
            for (Object label : member(server, "memberNo", call.param("memberNo")).getJSONArray("labels")) {
                JSONObject item = new JSONObject();
                item.put("labelName", label);
                labels.add(item);
            }
            return labels;
        });

        server.on("promors/memberCoupon", true, call -> {
            String status = call.param("status");
            JSONArray coupons = new JSONArray();
            for (Object row : member(server, "memberID", call.param("memberId")).getJSONArray("coupons")) {
                if (status.isEmpty() || status.equals(((JSONObject) row).getString("status"))) {
                    coupons.add(row);
                }
            }
            return coupons;
        });

        server.on("shoprs/findSalesmanInfo", true, call -> {
            JSONObject clerk = server.find("clerks", "salesNo", call.param("salesNo"), "导购编号不存在");
            return server.salesInfo(clerk);
        });
    }

    /** The request's phone: 11 digits starting with 1. */
    private static String phone(StubServer.Call call) {
        String phone = call.param("phone");
        if (phone.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入正确手机号");
        }
        return phone;
    }

    /** The request's verificationCode must be the last code made for its phone; use spends it. */
    static void checkCode(StubServer server, StubServer.Call call, boolean use) {
        String code = call.param("verificationCode");
        if (code.isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, "请输入验证码");
        }
        if (!server.checkCode(call.param("phone"), code, use)) {
            throw new StubServer.Failure(StubServer.FAILURE, "验证码错误");
        }
    }

    /** The member whose field equals the value; fails when there is none. */
    private static JSONObject member(StubServer server, String field, String value) {
        JSONObject member = server.find("members", field, value, "会员不存在");
        return member;
    }

    /** The name of the member's guide, or "" when the clerk is unknown. */
    private static String guideName(StubServer server, JSONObject member) {
        JSONObject clerk = server.find("clerks", "salesNo", member.getString("salesNo"));
        return clerk == null ? "" : clerk.getString("salesName");
    }
}
