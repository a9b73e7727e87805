/*
 * Receives AbstractHttpTask results: onStart before sending, onSuccess with converted data or
 * onFailure with a code and message, then onFinish.
 */
package lorbedex.shoes.http;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(String code, String errorMessage);

    /**
     * 请求开始时调用
     */
    public void onStart() {
    }

    /**
     * 请求结束时调用
     */
    public void onFinish() {
    }

}
