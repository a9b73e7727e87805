/*
 * Base for each API call. A subclass supplies the topic, which is used as the URL, along with the
 * HTTP method and a converter, and fills params; the caller sets a callback and then calls
 * execute. execute builds a header map with app id, token, timestamp, topic, version and a hashed
 * signature over those values and the JSON of params. It then sends params as a JSON body through
 * HttpApi on an IO thread. The reply is parsed on the main thread into BaseBean: a success code
 * passes response_data through convert to onSuccess, other codes and transport errors go to
 * onFailure, and an optional loading dialog or DataLoadingLayout tracks progress.
 */
package lorbedex.shoes.http;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.utils.DensityUtils;
import lorbedex.shoes.utils.EmojiUtils;
import lorbedex.shoes.utils.HashUtils;
import lorbedex.shoes.utils.LogUtils;
import lorbedex.shoes.widget.DataLoadingLayout;
import lorbedex.shoes.widget.dialog.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AbstractHttpTask<T> implements Converter<T> {
    /**
     * Holds the Observable from the latest execute; it is reassigned on each run.
     */
    Observable<ResponseBody> call;
    private final String tag = AbstractHttpTask.class.getSimpleName();
    private Context context;

    /**
     * Request fields that subclasses set before execute; they are serialized to JSON both for the
     * signature and for the body.
     */
    protected Map<String, Object> params;

    /**
     * Sent as HTTP headers rather than in the body.
     */
    private Map<String, Object> signedParams;
    private HttpCallback<T> callback;

    /**
     * Filled during execute with each non-null entry of params.
     */
    protected Map<String, Object> recordedParams;

    private BaseBean response;

    private LoadingDialog loadingDialog;
    private DataLoadingLayout loadingLayout;
    /**
     * With these defaults a dialog shows unless setCallback passes false or a loading layout is
     * enabled.
     */
    private boolean showDialog = true;
    private boolean showLoadingLayout = false;

    public enum Method {
        POST,
        GET
    }

    public abstract String getTopic();

    public abstract Method getMethod();

    /**
     * Reads response_data for the tasks that override it; the others override convert instead.
     */
    public T parseBody(String body) {
        // Returns null unless overridden, so onSuccess receives null for a task that overrides
        // neither this nor convert.
        return null;
    }

    @Override
    public T convert(String responseBody) {
        return parseBody(responseBody);
    }

    public AbstractHttpTask(Context context) {
        this.context = context;
        params = new HashMap<>();
        signedParams = new HashMap<>();
        recordedParams = new HashMap<>();
    }

    /**
     * setCallback must be called first, since callback is used without a check; the current user
     * must also be non-null.
     */
    public void execute() {
        User user = MApplication.getInstance().getCurrentUser();
        // A missing token is sent as an empty apptoken header, and the signature below uses the
        // same empty string, so both sides agree.
        if (user.getToken() == null)
            signedParams.put("apptoken", "");
        else
            signedParams.put("apptoken", user.getToken());
        signedParams.put("appid", "APP_ID_PLACEHOLDER");
        signedParams.put("format", "json");
        // Read once so the value signed below and the timestamp header are identical; the
        // signature can only be reproduced if they match.
        long timestamp = System.currentTimeMillis();

        // 签名原文: 密钥包裹的有序参数串
        String sign;
        // The body is serialized again later from the same map, so params must not change between
        // here and the send.
        String tmpParam = JSONObject.toJSONString(params);
        if (user.getToken() == null) {
            sign = "SIGN_SECRET_PLACEHOLDER" + "apptoken" + "" + "appid" + "APP_ID_PLACEHOLDER" +
                    "request_data" + tmpParam +
                    "format" + "json" +
                    "topic" + getTopic() +
                    "timestamp" + timestamp +
                    "version" + DensityUtils.getAppVersion() +
                    "SIGN_SECRET_PLACEHOLDER";
        } else {
            sign = "SIGN_SECRET_PLACEHOLDER" + "apptoken" + user.getToken() + "appid" + "APP_ID_PLACEHOLDER" +
                    "request_data" + tmpParam +
                    "format" + "json" +
                    "topic" + getTopic() +
                    "timestamp" + timestamp +
                    "version" + DensityUtils.getAppVersion() +
                    "SIGN_SECRET_PLACEHOLDER";
        }

        // The signed text is the fixed literal, then the pairs apptoken, appid, request_data,
        // format, topic, timestamp and version joined with no separators, then the literal again;
        // for example, topic "a/b" contributes "topica/b". The hash of its bytes is upper-cased.
        String result = HashUtils.hash(sign.getBytes()).toUpperCase();
        signedParams.put("sign", result);
        signedParams.put("timestamp", timestamp);
        signedParams.put("topic", getTopic());
        signedParams.put("version", DensityUtils.getAppVersion() + "");

        // Null values are skipped; any value whose string form contains emoji shows a toast, calls
        // onFinish and returns before onStart fires or any request is sent.
        for (String key : params.keySet()) {
            if (params.get(key) == null) continue;
            if (EmojiUtils.containsEmoji(params.get(key).toString())) {
                Toast.makeText(context, "请勿输入表情!", Toast.LENGTH_LONG).show();
                callback.onFinish();
                return;
            }
            // Paging fields are copied into the headers as well as staying in the JSON body.
            if (key.equals("pageSize")) signedParams.put("pageSize", params.get(key));
            else if (key.equals("currentPage")) signedParams.put("currentPage", params.get(key));

            recordedParams.put(key, params.get(key));
        }

        // The dialog is used only when the loading layout is off, so the two never show together.
        if (showDialog && !showLoadingLayout)
            showProgress(context.getResources().getString(R.string.txt_on_wait));
        if (loadingLayout != null && showLoadingLayout)
            loadingLayout.showLoading();
        callback.onStart();

        RequestBody okBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject.toJSONString(params));

        // For GET, Retrofit's @Tag only attaches the body as a request tag, so just the header
        // map, including any paging fields, reaches the server.
        if (getMethod() == Method.GET) {
            call = MApplication.getInstance().getHttpApi().getAsync(signedParams, getTopic(), okBody);
        } else {
            call = MApplication.getInstance().getHttpApi().postAsync(signedParams, getTopic(), okBody);
        }

        // Network work and unsubscription run on IO, and the callbacks run on the Android main
        // thread, so they may touch the UI.
        call
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (context != null) {
                            callback.onFinish();
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (context != null) {
                            try {
                                dismissProgress();
                                String msg;
                                // Connection and HTTP errors map to a poor-network message,
                                // certificate errors to an insecure-network message, and anything
                                // else shows its raw message. If getMessage returns null,
                                // startsWith throws and the catch below reports a timeout message
                                // instead.
                                if (e.getMessage().startsWith("Failed to connect to") || e.getMessage().startsWith("failed to connect to") || e.getMessage().startsWith("HTTP") || e.getMessage().endsWith("No address associated with hostname"))
                                    msg = "网络状况不佳";
                                else if (e.getMessage().startsWith("java.security.cert"))
                                    msg = "当前网络不安全,请切换网络";
                                else
                                    msg = e.getMessage();
                                if (loadingLayout != null && showLoadingLayout)
                                    loadingLayout.showError(msg);
                                callback.onFailure("405", msg);
                            } catch (Exception ee) {
                                callback.onFailure("405", "网络请求超时");
                            }
                            // onFinish follows onFailure on this path; on success it comes from
                            // onCompleted instead.
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseBody response) {
                        if (context != null) {
                            dismissProgress();
                            try {
                                String responseBody;
                                responseBody = new String(response.bytes());
                                LogUtils.log(tag + ": " + responseBody);
                                AbstractHttpTask.this.response = JSON.parseObject(responseBody, BaseBean.class);
                                // Success is any code ending in S000000, and only then does
                                // response_data go through convert. A code that "001000" ends
                                // with, such as "000", takes the empty branch, so neither
                                // onSuccess nor onFailure is called.
                                if (AbstractHttpTask.this.response.getResponse_code().endsWith("S000000")) {
                                    if (loadingLayout != null && showLoadingLayout)
                                        loadingLayout.showContent();
                                    callback.onSuccess(convert(AbstractHttpTask.this.response.getResponse_data()));
                                } else if ("001000".endsWith(AbstractHttpTask.this.response.getResponse_code())) {
                                } else {
                                    if (loadingLayout != null && showLoadingLayout)
                                        loadingLayout.showError(AbstractHttpTask.this.response.getResponse_msg());
                                    callback.onFailure(AbstractHttpTask.this.response.getResponse_code(), AbstractHttpTask.this.response.getResponse_msg());
                                }
                            } catch (IOException e) {
                                // A failure reading the body bytes is reported as a poor-network
                                // failure with code 405.
                                e.printStackTrace();
                                if (loadingLayout != null && showLoadingLayout)
                                    loadingLayout.showError("网络状况不佳");
                                callback.onFailure("405", "网络状况不佳");
                            }
                        }
                    }
                })
        ;
    }

    /**
     * One dialog is reused per task with its text updated; a failure to show it is only printed.
     */
    public void showProgress(String text) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this.context);
        loadingDialog.setTipsMessage(text);
        if (!loadingDialog.isShowing())
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void dismissProgress() {
        // Casts context to Activity and leaves the dialog alone once that activity is finishing.
        if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isFinishing())
            loadingDialog.dismiss();
    }

    /**
     * Must be called before execute; passing false for showDialog suppresses the waiting dialog.
     */
    public void setCallback(boolean showDialog, HttpCallback<T> callback) {
        this.showDialog = showDialog;
        this.callback = callback;
    }

    /**
     * When enabled with a non-null layout, the layout shows loading, then content on success or
     * the error text on failure, in place of the dialog.
     */
    public void setLoadingLayout(DataLoadingLayout loadingLayout, boolean showLoadingLayout) {
        this.loadingLayout = loadingLayout;
        this.showLoadingLayout = showLoadingLayout;
    }
}
