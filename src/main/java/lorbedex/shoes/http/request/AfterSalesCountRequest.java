/*
 * Asks orderRs/returnMessageCount, by POST, for a count tied to one shop number, sent as shopNo
 * under request_data.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class AfterSalesCountRequest extends AbstractHttpTask<String> {
    /**
     * The body is returned exactly as received, with no JSON parsing, so callers get the raw text
     * and must read the count out of it themselves.
     */
    @Override
    public String parseBody(String body) {
        return body;
    }

    public AfterSalesCountRequest(Context mContext,
                                  String shopNo) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("shopNo", shopNo);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "orderRs/returnMessageCount";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
