// Stand-in for the shop's backend server: staff records, their transfer and leave requests, bank branches, attendance.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * A manager's staff list of the shop, adding, viewing and changing a clerk, transfer (调岗) and leave (离职) requests,
 * the bank branch search, and the clerk's clock-in and clock-out within the shop's clock radius.
 * Requests wait for the back office's review, so each save puts the clerk in the matching pending status;
 * the data holds examples of rejected ones (status 3, 5, 9 with returnReason).
 */
final class StaffTopics {

    static final String ACTIVE = "0";
    static final String HIRE_PENDING = "1";
    static final String HIRE_REJECTED = "3";
    static final String TRANSFER_PENDING = "4";
    static final String LEAVE_PENDING = "7";
    static final String CHANGE_PENDING = "17";

    static final String CLOCK_IN = "1";
    static final String CLOCK_OUT = "2";
    /** nSelectClockInfo's type when the clerk has not clocked in today. */
    static final String NOT_CLOCKED = "3";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The fields of a clerk record that adding and changing a clerk set. */
    private static final String[] RECORD_FIELDS = {"name", "sex", "phone", "idCard", "position", "bankName", "bankNo",
            "bankCode", "subBank", "effectDate", "imgList"};

    private StaffTopics() {
    }

    static void register(final StubServer server) {
        server.on("shoprs/findClerkInfoInterf", true, call -> {
            JSONObject shop = shopOfNo(server, call.param("shopNo"));
            String key = call.param("key");
            JSONArray found = new JSONArray();
            for (Object row : server.table("clerks")) {
                JSONObject clerk = (JSONObject) row;
                if (shop.getString("shopID").equals(clerk.getString("shopID"))
                        && (key.isEmpty() || contains(clerk, "salesNo", key) || contains(clerk, "name", key)
                        || contains(clerk, "salesName", key) || contains(clerk, "phone", key))) {
                    found.add(server.salesInfo(clerk));
                }
            }
            return StubServer.page(call, found);
        });
        server.on("shoprs/queryclerkinfo", true, call -> server.salesInfo(clerkOfNo(server, call.param("salesNo"))));
        server.on("shoprs/addclerk", true, call -> {
            checkRecord(call);
            JSONObject clerk = call.param("salesNo").isEmpty() ? null : server.find("clerks", "salesNo", call.param("salesNo"));
            checkPhoneFree(server, call.param("phone"), clerk);
            if (clerk == null) {
                clerk = new JSONObject();
                clerk.put("salesNo", newSalesNo(server));
                clerk.put("shopID", call.clerk.getString("shopID"));
                clerk.put("role", "1");
                server.table("clerks").add(clerk);
            } else if (!HIRE_REJECTED.equals(clerk.getString("status"))) {
                throw new StubServer.Failure(StubServer.FAILURE, "该员工已存在");
            }
            saveRecord(clerk, call);
            setStatus(clerk, HIRE_PENDING, "入职审核中");
            return null;
        });
        server.on("shoprs/updateclerk", true, call -> {
            JSONObject clerk = clerkOfNo(server, call.param("salesNo"));
            checkRecord(call);
            checkPhoneFree(server, call.param("phone"), clerk);
            saveRecord(clerk, call);
            setStatus(clerk, CHANGE_PENDING, "修改审核中");
            return null;
        });
        server.on("productrs/searchbankinfobybankname", true, call -> {
            String keyword = call.param("keyword").trim();
            return server.rows("banks", bank -> !keyword.isEmpty() && contains(bank, "bankname", keyword));
        });

        // ---- transfer and leave requests ----
        server.on("shoprs/adjustclerk", true, call -> {
            JSONObject clerk = clerkOfNo(server, call.param("salesNo"));
            JSONObject shop = shopOfNo(server, call.param("afterShopNo"));
            require(call, "afterPosition", "请选择调岗后岗位");
            require(call, "effectDate", "请选择生效日期");
            JSONObject request = newRequest(server, "adjust", clerk);
            for (String field : new String[]{"beforeShopNo", "beforeShopName", "beforePosition", "afterPosition",
                    "effectDate", "reason", "optionNo"}) {
                request.put(field, call.param(field));
            }
            request.put("afterShopNo", shop.getString("shopNo"));
            request.put("afterShopName", shop.getString("shopName"));
            setStatus(clerk, TRANSFER_PENDING, "调岗审核中");
            return null;
        });
        server.on("shoprs/queryadjustinfo", true, call -> lastRequest(server, "adjust", call.param("salesNo"), "没有调岗申请"));
        server.on("shoprs/dimissionclerk", true, call -> {
            JSONObject clerk = clerkOfNo(server, call.param("salesNo"));
            require(call, "effectDate", "请选择生效日期");
            require(call, "reason", "请选择离职原因");
            JSONObject request = newRequest(server, "dimission", clerk);
            for (String field : new String[]{"effectDate", "reason", "otherReason", "optionNo"}) {
                request.put(field, call.param(field));
            }
            setStatus(clerk, LEAVE_PENDING, "离职审核中");
            return null;
        });
        server.on("shoprs/dimissionclerkinfo", true, call -> lastRequest(server, "dimission", call.param("salesNo"), "没有离职申请"));

        // ---- attendance ----
        server.on("shoprs/nSelectClockRadius", true, call -> {
            JSONObject reply = new JSONObject();
            reply.put("clockRadius", shopOfNo(server, call.param("storeCode")).getString("clockRadius"));
            return reply;
        });
        server.on("shoprs/nSelectClockInfo", true, call -> {
            clerkOfNo(server, call.param("salesNo"));
            JSONObject last = null;
            for (Object row : server.table("clockRecords")) {
                JSONObject record = (JSONObject) row;
                if (call.param("salesNo").equals(record.getString("salesNo"))
                        && (last == null || record.getString("clockTime").compareTo(last.getString("clockTime")) > 0)) {
                    last = record;
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("clockTime", last == null ? null : last.getString("clockTime"));
            boolean today = last != null && last.getString("clockTime").startsWith(LocalDate.now().toString());
            reply.put("clockType", today ? last.getString("clockType") : NOT_CLOCKED);
            return reply;
        });
        server.on("shoprs/attendancesave", true, call -> {
            String salesNo = call.param("salesNo");
            clerkOfNo(server, salesNo);
            String type = call.param("clockType");
            if (!CLOCK_IN.equals(type) && !CLOCK_OUT.equals(type)) {
                throw new StubServer.Failure(StubServer.FAILURE, "打卡类型错误");
            }
            require(call, "clockPicUrl", "请先拍照再打卡");
            require(call, "address", "打卡地址获取失败");
            String today = LocalDate.now().toString();
            JSONObject clockIn = todays(server, salesNo, CLOCK_IN, today);
            JSONObject record = todays(server, salesNo, type, today);
            if (CLOCK_IN.equals(type) && clockIn != null) {
                throw new StubServer.Failure(StubServer.FAILURE, "今日已上班打卡");
            }
            if (CLOCK_OUT.equals(type) && clockIn == null) {
                throw new StubServer.Failure(StubServer.FAILURE, "今日尚未上班打卡");
            }
            // A later clock-out replaces the day's earlier one.
            if (record == null) {
                record = new JSONObject();
                record.put("salesNo", salesNo);
                record.put("clockType", type);
                server.table("clockRecords").add(record);
            }
            record.put("clockTime", LocalDateTime.now().format(TIME));
            record.put("clockAddress", call.param("address"));
            record.put("clockApp", call.param("clockApp"));
            record.put("clockPicUrl", call.param("clockPicUrl"));
            return null;
        });
        server.on("shoprs/attendancelist", true, call -> {
            String salesNo = call.param("salesNo");
            String start = call.param("startTime");
            String end = call.param("endTime");
            List<JSONObject> found = server.rows("clockRecords", record -> salesNo.equals(record.getString("salesNo"))
                    && record.getString("clockTime").compareTo(start) >= 0 && record.getString("clockTime").compareTo(end) <= 0);
            found.sort((a, b) -> a.getString("clockTime").compareTo(b.getString("clockTime")));
            return found;
        });
    }

    private static boolean contains(JSONObject row, String field, String key) {
        String value = row.getString(field);
        return value != null && value.contains(key);
    }

    private static JSONObject shopOfNo(StubServer server, String shopNo) {
        JSONObject shop = server.find("shops", "shopNo", shopNo, "门店不存在");
        return shop;
    }

    private static JSONObject clerkOfNo(StubServer server, String salesNo) {
        JSONObject clerk = server.find("clerks", "salesNo", salesNo, "员工不存在");
        return clerk;
    }

    private static void require(StubServer.Call call, String field, String message) {
        if (call.param(field).trim().isEmpty()) {
            throw new StubServer.Failure(StubServer.FAILURE, message);
        }
    }

    /** The checks the server makes on an added or changed clerk record. */
    private static void checkRecord(StubServer.Call call) {
        require(call, "name", "请输入姓名");
        require(call, "phone", "请输入手机号码");
        require(call, "position", "请输入岗位");
        if (call.param("idCard").length() != 18) {
            throw new StubServer.Failure(StubServer.FAILURE, "身份证号长度必须为18位");
        }
        require(call, "bankName", "请输入开户银行名称");
        require(call, "bankNo", "请输入银行卡卡号");
        require(call, "effectDate", "请选择生效日期");
        JSONArray images = call.requestData.getJSONArray("imgList");
        if (images == null || images.size() < 4) {
            throw new StubServer.Failure(StubServer.FAILURE, "请上传员工照片、银行卡和身份证正反面");
        }
    }

    private static void checkPhoneFree(StubServer server, String phone, JSONObject self) {
        JSONObject owner = server.find("clerks", "phone", phone);
        if (owner != null && owner != self) {
            throw new StubServer.Failure(StubServer.FAILURE, "该手机号已被其他员工使用");
        }
    }

    private static void saveRecord(JSONObject clerk, StubServer.Call call) {
        for (String field : RECORD_FIELDS) {
            clerk.put(field, call.requestData.get(field));
        }
        clerk.put("salesName", call.param("name"));
    }

    /** A new pending status; the reason of an earlier rejection no longer applies. */
    private static void setStatus(JSONObject clerk, String status, String name) {
        clerk.put("status", status);
        clerk.put("statusName", name);
        clerk.put("returnReason", "");
    }

    private static String newSalesNo(StubServer server) {
        int max = 0;
        for (Object row : server.table("clerks")) {
            String no = ((JSONObject) row).getString("salesNo");
            if (no != null && no.matches("S\\d+")) {
                max = Math.max(max, Integer.parseInt(no.substring(1)));
            }
        }
        return String.format("S%04d", max + 1);
    }

    /** A new request of the type for the clerk, replacing the clerk's earlier one of that type. */
    private static JSONObject newRequest(StubServer server, String type, JSONObject clerk) {
        JSONArray requests = server.table("clerkRequests");
        requests.removeIf(row -> type.equals(((JSONObject) row).getString("type"))
                && clerk.getString("salesNo").equals(((JSONObject) row).getString("salesNo")));
        JSONObject request = new JSONObject();
        request.put("type", type);
        request.put("salesNo", clerk.getString("salesNo"));
        request.put("salesName", clerk.getString("salesName"));
        requests.add(request);
        return request;
    }

    private static JSONObject lastRequest(StubServer server, String type, String salesNo, String message) {
        JSONObject found = null;
        for (Object row : server.table("clerkRequests")) {
            JSONObject request = (JSONObject) row;
            if (type.equals(request.getString("type")) && salesNo.equals(request.getString("salesNo"))) {
                found = request;
            }
        }
        if (found == null) {
            throw new StubServer.Failure(StubServer.FAILURE, message);
        }
        return found;
    }

    private static JSONObject todays(StubServer server, String salesNo, String type, String today) {
        for (Object row : server.table("clockRecords")) {
            JSONObject record = (JSONObject) row;
            if (salesNo.equals(record.getString("salesNo")) && type.equals(record.getString("clockType"))
                    && record.getString("clockTime").startsWith(today)) {
                return record;
            }
        }
        return null;
    }
}
