/*
 * Posts one sales number to memberRs/getMemberCount under request_data and returns the reply body
 * as an unparsed String.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class ExclusiveMemberNumRequest extends AbstractHttpTask<String> {
    /**
     * Returning the body as is leaves any JSON decoding of the count to whoever handles the
     * result.
     */
    @Override
    public String parseBody(String body) {
        return body;
    }

    public ExclusiveMemberNumRequest(Context mContext,
                                     String salesNo) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("salesNo", salesNo);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "memberRs/getMemberCount";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
