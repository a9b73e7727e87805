/*
 * Asks promors/promomsgcount for a count for one shop ID and returns the raw reply body without
 * JSON parsing.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class PromotionCountRequest extends AbstractHttpTask<String> {
    @Override
    public String parseBody(String body) {
        return body;
    }

    public PromotionCountRequest(Context mContext,
                                 String shopID) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        // The key here is shopID, while AfterSalesCountRequest sends shopNo for its count, so
        // callers must pass the matching identifier.
        requestParams.put("shopID", shopID);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "promors/promomsgcount";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
