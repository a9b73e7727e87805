/*
 * Posts one phone number to memberRs/verificationCodeSend and returns the reply body as raw text.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class SendVerificationCodeRequest extends AbstractHttpTask<String> {
    @Override
    public String parseBody(String body) {
        // The payload is identical to VerificationCodeRequest's; only the topic,
        // memberRs/verificationCodeSend versus memberRs/getVerificationCode, tells the two apart.
        return body;
    }

    public SendVerificationCodeRequest(Context mContext,
                                       String phone) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("phone", phone);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "memberRs/verificationCodeSend";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
