/*
 * Posts one phone number to memberRs/getVerificationCode and returns the reply body unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class VerificationCodeRequest extends AbstractHttpTask<String> {
    @Override
    public String parseBody(String body) {
        // Like the other String requests that skip fastjson, this returns the body as is and
        // leaves any decoding to the caller.
        return body;
    }

    public VerificationCodeRequest(Context mContext,
                                   String phone) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("phone", phone);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "memberRs/getVerificationCode";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
