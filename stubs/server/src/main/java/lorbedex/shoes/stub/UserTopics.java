// Stand-in for the shop's backend server: the user centre (member count, feedback) and image uploads.
package lorbedex.shoes.stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * memberRs/getMemberCount counts the members whose salesNo is the request's; shoprs/feedback stores a
 * feedback row; shoprs/imageUpload and shoprs/uploadImage4ClerkImage store the uploaded file under "images"
 * and answer its URL on this server (GET /images/&lt;name&gt;); an upload naming a salesNo becomes that clerk's imgUrl.
 * A picture that the data names but nobody uploaded is answered with one plain placeholder, stub-picture.png.
 */
final class UserTopics {

    private UserTopics() {
    }

    static void register(final StubServer server) {
        server.on("memberRs/getMemberCount", true, call -> {
            return String.valueOf(server.rows("members", "salesNo", call.param("salesNo")).size());
        });
        server.on("shoprs/feedback", true, call -> {
            if (call.param("type").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILURE, "请选择意见所属分类");
            }
            if (call.param("comment").trim().isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILURE, "反馈意见不能为空");
            }
            JSONObject feedback = new JSONObject();
            feedback.put("salesNo", call.param("salesNo"));
            feedback.put("shopNo", call.param("shopNo"));
            feedback.put("type", call.param("type"));
            feedback.put("comment", call.param("comment"));
            feedback.put("time", System.currentTimeMillis());
            server.table("feedback").add(feedback);
            return null;
        });
        StubServer.Handler upload = call -> {
            if (call.file == null || call.file.length == 0) {
                throw new StubServer.Failure(StubServer.FAILURE, "请选择图片");
            }
            String fileName = call.fileName == null ? "" : call.fileName;
            String name = UUID.randomUUID().toString().replace("-", "")
                    + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg");
            JSONObject image = new JSONObject();
            image.put("name", name);
            image.put("bytes", call.file);
            server.table("images").add(image);
            String url = "http://127.0.0.1:" + server.getPort() + "/images/" + name;
            JSONObject clerk = call.param("salesNo").isEmpty() ? null : server.find("clerks", "salesNo", call.param("salesNo"));
            if (clerk != null) {
                clerk.put("imgUrl", url);
            }
            JSONObject reply = new JSONObject();
            reply.put("imgUrl", url);
            return reply;
        };
        server.on("shoprs/imageUpload", true, upload);
        server.on("shoprs/uploadImage4ClerkImage", true, upload);
    }

    /** GET /images/&lt;name&gt;: the bytes of an uploaded image, the placeholder for one the data names, or 404. */
    static void sendImage(StubServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/images/", "");
        byte[] bytes;
        synchronized (server) {
            JSONObject image = server.find("images", "name", name);
            bytes = image == null ? null : image.getBytes("bytes");
            if (bytes == null && server.names("/images/" + name + "\"")) {
                try (InputStream in = UserTopics.class.getResourceAsStream("/stub-picture.png")) {
                    bytes = in.readAllBytes();
                }
                name = "stub-picture.png";
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String lower = name.toLowerCase();
        exchange.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
