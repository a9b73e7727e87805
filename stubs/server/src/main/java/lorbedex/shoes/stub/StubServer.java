// Stand-in for the shop's backend server: answers the app's topics from data kept in memory.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request is a POST to /&lt;topic&gt; with the headers apptoken, appid, format, sign, timestamp,
 * topic, version (pageSize, currentPage when paged) and the body {"request_data": {...}, ...}.
 * The reply is {"response_code", "response_msg", "response_data"}, response_data being JSON text.
 * The data is read from stub-data.json on the class path at each start.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8686;

    public static final String SUCCESS = "S000000";
    /** The token is unknown or was replaced by a later login. */
    public static final String TOKEN_INVALID = "E000034";
    public static final String FAILURE = "E000001";
    public static final String UNKNOWN_TOPIC = "E000404";
    public static final String SERVER_ERROR = "E000500";

    /** Answers one topic; returns what goes into response_data, or throws a Failure. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A failure reply: its code and the message the app shows. */
    public static class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its topic, headers, request_data, paging and, for topics that need a token, the clerk. */
    public static class Call {
        public final String topic;
        public final Map<String, String> headers = new HashMap<>();
        public JSONObject body;
        public JSONObject requestData;
        public JSONObject clerk;
        /** The "file" part of a multipart request (image uploads) and its file name; null otherwise. */
        public byte[] file;
        public String fileName;

        Call(String topic) {
            this.topic = topic;
        }

        /** A request_data field, or "" when absent. */
        public String param(String key) {
            String value = requestData.getString(key);
            return value == null ? "" : value;
        }

        /** pageSize / currentPage from the body, else the headers, else the given default. */
        public int paging(String key, int defaultValue) {
            String value = body.getString(key);
            if (value == null || value.isEmpty()) {
                value = headers.get(key);
            }
            try {
                return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private static final class Topic {
        final boolean needsToken;
        final Handler handler;

        Topic(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private final Map<String, Topic> topics = new HashMap<>();
    /** token -> clerk */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    /** phone -> the last verification code made for it (the text message itself is the phone network's part) */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private JSONObject data;
    private HttpServer server;

    public StubServer() {
        on("shoprs/clerkLogin", false, new Handler() {
            @Override
            public Object handle(Call call) {
                return clerkLogin(call);
            }
        });
        LoginTopics.register(this);
        HomeTopics.register(this);
        MemberTopics.register(this);
        CommonTopics.register(this);
        ShopTopics.register(this);
        StockTopics.register(this);
        AfterSalesTopics.register(this);
        UserTopics.register(this);
        GoodsTopics.register(this);
        PromotionTopics.register(this);
        StaffTopics.register(this);
        OrderTopics.register(this);
    }

    /** Registers the handler of a topic; needsToken makes the clerk of the apptoken header required. */
    public void on(String topic, boolean needsToken, Handler handler) {
        topics.put(topic, new Topic(needsToken, handler));
    }

    /** Loads the data afresh and listens on 127.0.0.1 at the port (0: any free port). */
    public synchronized void start(int port) throws IOException {
        data = loadData();
        tokens.clear();
        codes.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.createContext("/images/", exchange -> UserTopics.sendImage(this, exchange));
        server.start();
    }

    /** Stops outside the lock: stop waits for the exchange in hand, which may be waiting for the lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The port listened on, once started. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    // ---- data ----

    private static JSONObject loadData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) {
                throw new IOException("stub-data.json is not on the class path");
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    /** A list of the data file, e.g. "shops", "clerks". */
    public JSONArray table(String name) {
        JSONArray rows = data.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            data.put(name, rows);
        }
        return rows;
    }

    /** Whether the data names this text anywhere, e.g. a picture's address. */
    public boolean names(String text) {
        return JSON.toJSONString(data).contains(text);
    }

    /** The first row of the list whose field equals the value, or null. */
    public JSONObject find(String table, String field, String value) {
        for (Object row : table(table)) {
            JSONObject object = (JSONObject) row;
            if (value != null && value.equals(object.getString(field))) {
                return object;
            }
        }
        return null;
    }

    /** The first row of the list whose field equals the value; without one the call fails with the message. */
    public JSONObject find(String table, String field, String value, String missing) {
        JSONObject row = find(table, field, value);
        if (row == null) {
            throw new Failure(FAILURE, missing);
        }
        return row;
    }

    /** The rows of the list that keep accepts, in the list's order. */
    public List<JSONObject> rows(String table, Predicate<JSONObject> keep) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table)) {
            if (keep.test((JSONObject) row)) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    /** The rows of the list whose field equals the value, in the list's order. */
    public List<JSONObject> rows(String table, String field, String value) {
        return rows(table, row -> value != null && value.equals(row.getString(field)));
    }

    /** The page the request asks for: pageSize rows (default 10) of page currentPage (from 1). */
    public static <T> List<T> page(Call call, List<T> rows) {
        return page(call, rows, 10);
    }

    /** The page the request asks for, pageSize defaulting to the given size; a size or page below 1 fails. */
    public static <T> List<T> page(Call call, List<T> rows, int defaultPageSize) {
        int pageSize = call.paging("pageSize", defaultPageSize);
        int currentPage = call.paging("currentPage", 1);
        if (pageSize <= 0 || currentPage <= 0) {
            throw new Failure(FAILURE, "分页参数错误");
        }
        long from = (long) pageSize * (currentPage - 1);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + pageSize)));
    }

    /** Started and not ended today by its startDate and endDate (yyyy-MM-dd, maybe with a time); a missing one is open. */
    public static boolean isCurrent(JSONObject row) {
        String today = LocalDate.now().toString();
        String start = row.getString("startDate");
        String end = row.getString("endDate");
        return (start == null || start.substring(0, Math.min(10, start.length())).compareTo(today) <= 0)
                && (end == null || end.substring(0, Math.min(10, end.length())).compareTo(today) >= 0);
    }

    /** The clerk that the token was issued to; an unknown or replaced token fails with E000034. */
    public JSONObject clerkOf(String token) {
        JSONObject clerk = token == null ? null : tokens.get(token);
        if (clerk == null) {
            throw new Failure(TOKEN_INVALID, "账号已在别处被登录或超时");
        }
        return clerk;
    }

    // ---- verification codes ----

    /** Makes a new random 6-digit code for the phone, replacing its previous one. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Whether the code is the last one made for the phone; use spends it when it is. */
    public synchronized boolean checkCode(String phone, String code, boolean use) {
        boolean right = code != null && code.equals(codes.get(phone));
        if (right && use) {
            codes.remove(phone);
        }
        return right;
    }

    /** For tests only: the last unspent code made for the phone (the text message a phone would receive), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    // ---- topics ----

    /** shoprs/clerkLogin: phone + password; issues a new token, replacing the clerk's previous one. */
    private Object clerkLogin(Call call) {
        String phone = call.param("phone");
        String password = call.param("password");
        if (phone.isEmpty() || password.isEmpty()) {
            throw new Failure(FAILURE, "请输入手机号和密码");
        }
        JSONObject clerk = find("clerks", "phone", phone, "该手机号未注册");
        if (!password.equals(clerk.getString("password"))) {
            throw new Failure(FAILURE, "密码错误");
        }
        String oldToken = clerk.getString("token");
        if (oldToken != null) {
            tokens.remove(oldToken);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        clerk.put("token", token);
        tokens.put(token, clerk);

        JSONObject reply = new JSONObject();
        reply.put("token", token);
        reply.put("salesInfo", salesInfo(clerk));
        return reply;
    }

    /** The clerk as the app's User bean reads it: the clerk's fields with those of the shop, no password. */
    public JSONObject salesInfo(JSONObject clerk) {
        JSONObject info = new JSONObject();
        JSONObject shop = find("shops", "shopID", clerk.getString("shopID"));
        if (shop != null) {
            info.putAll(shop);
        }
        info.putAll(clerk);
        info.remove("password");
        info.remove("token");
        return info;
    }

    // ---- envelope ----

    private void exchange(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            String topic = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Call call = new Call(topic);
            for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getValue().isEmpty()) {
                    call.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = contentType != null && contentType.startsWith("multipart/") ? readParts(call, raw, contentType)
                    : new String(raw, StandardCharsets.UTF_8).trim();
            call.body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            call.requestData = call.body.getJSONObject("request_data");
            if (call.requestData == null) {
                call.requestData = new JSONObject();
            }
            Object result = dispatch(call);
            reply.put("response_code", SUCCESS);
            reply.put("response_msg", "成功");
            reply.put("response_data", result == null ? "" : result instanceof String ? result : JSON.toJSONString(result));
        } catch (Failure f) {
            reply.put("response_code", f.code);
            reply.put("response_msg", f.getMessage());
            reply.put("response_data", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("response_code", SERVER_ERROR);
            reply.put("response_msg", "服务器错误: " + e);
            reply.put("response_data", "");
        }
        // Non-ASCII is sent as \\uXXXX escapes, so the reply reads the same whatever charset decodes it.
        byte[] bytes = JSON.toJSONString(reply, SerializerFeature.BrowserCompatible).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object dispatch(Call call) {
        Topic topic = topics.get(call.topic);
        if (topic == null) {
            throw new Failure(UNKNOWN_TOPIC, "未知接口: " + call.topic);
        }
        if (topic.needsToken) {
            call.clerk = clerkOf(call.headers.get("apptoken"));
        }
        return topic.handler.handle(call);
    }

    /**
     * A multipart body (image uploads): the "file" part goes to call.file, and the body read is
     * {"request_data": the "request_data" part}.
     */
    private static String readParts(Call call, byte[] raw, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // One char per byte, so the file's bytes come back unchanged.
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String requestData = "{}";
        for (String part : body.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(start < 0 ? "" : part.substring(0, start));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(start + 4, Math.max(start + 4, part.length() - 2));
            if ("file".equals(name.group(1))) {
                call.file = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, start));
                call.fileName = fileName.find() ? fileName.group(1) : "";
            } else if ("request_data".equals(name.group(1))) {
                requestData = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return "{\"request_data\":" + requestData + "}";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server alone: java lorbedex.shoes.stub.StubServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stubServer = new StubServer();
        stubServer.start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + stubServer.getPort() + "/");
    }
}
