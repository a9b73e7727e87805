/*
 * Posts shop option data built by the caller to shoprs/shopoption, and returns the reply decoded
 * as a JSON string value.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: ShopOptionTask
 * @Description: 门店选项
 */

public class ShopOptionTask extends AbstractHttpTask {

    public ShopOptionTask(Context context, JSONObject requestData) {
        super(context);

        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/shopoption";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * parseObject with String.class reads the reply as a JSON string, so a quoted reply such as
     * "ok" comes back as ok, without its quotes.
     */
    public String parseResponse(String response) {
        String ret = JSON.parseObject(response, String.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
