/*
 * Creates files under external storage and uploads one image as a signed multipart request through
 * the app's HttpApi. uploadImage picks the topic and the call from whether a sales number is
 * given. It signs the exact request_data JSON it sends with signedHeaders, and it reports the
 * outcome to the caller's Handler from Retrofit's callback.
 */
package lorbedex.shoes.utils;

import android.os.Environment;
import android.os.Handler;

import com.alibaba.fastjson.JSON;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.bean.ImageBeaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpApi;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件创建与图片上传
 */
public class FileUtils {

    private static final String TOPIC_IMAGE = "shoprs/imageUpload";
    private static final String TOPIC_CLERK_IMAGE = "shoprs/uploadImage4ClerkImage";

    /**
     * 在外部存储根目录下的 dir 里建文件 name (目录不在就先建), 返回该文件
     */
    public static File createFile(String dir, String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs also builds missing parents, so dir "a/b" creates both levels; an existing
        // directory is kept.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        // An existing file is returned as it is, without being emptied.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * 上传一张图片。salesNo 不为空时是该店员的头像 (shoprs/imageUpload), 否则是员工档案的图片
     * (shoprs/uploadImage4ClerkImage)。以 multipart 发送: "request_data" 为请求参数的 JSON,
     * "file" 为图片; 请求头与签名同 AbstractHttpTask。
     * 结果发给 handler: 成功 what=1, arg1=requestCode, obj=ImageBeaseBean (imgUrl 为服务器地址,
     * localPath 为本地文件); 失败 what=0, obj=错误提示文本。
     */
    public static void uploadImage(String salesNo, final File file, final Handler handler, final int requestCode) {
        boolean avatar = StringUtils.isNotEmpty(salesNo);
        String topic = avatar ? TOPIC_IMAGE : TOPIC_CLERK_IMAGE;
        Map<String, Object> params = new HashMap<>();
        if (avatar) {
            params.put("salesNo", salesNo);
        }
        // Gives {"salesNo":"..."} for an avatar and {} otherwise; this exact string is both sent
        // and signed, so it must not be rebuilt between the two.
        String requestData = JSON.toJSONString(params);

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("request_data", requestData)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Map<String, Object> headers = signedHeaders(topic, requestData);
        HttpApi api = MApplication.getInstance().getHttpApi();
        // upploadFile and upploadClerkImage are the HttpApi calls for the two topics; the call
        // must match the topic in the signed headers.
        Call<ResponseBody> call = avatar ? api.upploadFile(headers, body) : api.upploadClerkImage(headers, body);
        // enqueue runs the request off the caller's thread, so results reach the UI only through
        // handler messages.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        handler.obtainMessage(0, "图片上传失败").sendToTarget();
                        return;
                    }
                    BaseBean result = JSON.parseObject(response.body().string(), BaseBean.class);
                    // Success means an HTTP 2xx with a body whose response_code ends in S000000;
                    // any other code forwards the server's response_msg as the error.
                    if (result.getResponse_code() != null && result.getResponse_code().endsWith("S000000")) {
                        ImageBeaseBean image = JSON.parseObject(result.getResponse_data(), ImageBeaseBean.class);
                        image.setLocalPath(file.getPath());
                        handler.obtainMessage(1, requestCode, 0, image).sendToTarget();
                    } else {
                        handler.obtainMessage(0, result.getResponse_msg()).sendToTarget();
                    }
                } catch (Exception e) {
                    handler.obtainMessage(0, "图片上传失败").sendToTarget();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handler.obtainMessage(0, "网络状况不佳").sendToTarget();
            }
        });
    }

    /**
     * 与 AbstractHttpTask.execute 相同的请求头与签名
     */
    private static Map<String, Object> signedHeaders(String topic, String requestData) {
        // Needs a logged-in user; a null token is signed and sent as an empty string.
        User user = MApplication.getInstance().getCurrentUser();
        String token = user.getToken() == null ? "" : user.getToken();
        // One timestamp is taken, so the signed value and the header value match.
        long timestamp = System.currentTimeMillis();
        // The sign covers each header name with its value, in this order, between the same
        // constant on both ends; the string is then hashed with HashUtils.hash and upper-cased.
        String sign = "SIGN_SECRET_PLACEHOLDER" + "apptoken" + token + "appid" + "APP_ID_PLACEHOLDER" +
                "request_data" + requestData +
                "format" + "json" +
                "topic" + topic +
                "timestamp" + timestamp +
                "version" + DensityUtils.getAppVersion() +
                "SIGN_SECRET_PLACEHOLDER";
        Map<String, Object> headers = new HashMap<>();
        headers.put("apptoken", token);
        headers.put("appid", "APP_ID_PLACEHOLDER");
        headers.put("format", "json");
        headers.put("sign", HashUtils.hash(sign.getBytes()).toUpperCase());
        headers.put("timestamp", timestamp);
        headers.put("topic", topic);
        headers.put("version", DensityUtils.getAppVersion() + "");
        return headers;
    }
}
