/*
 * Sends a phone number, a new password and a verification code to shoprs/passwordUpdate, and
 * returns the reply body unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class ResetPasswordRequest extends AbstractHttpTask<String> {
    /**
     * The raw body is returned, so deciding whether the update succeeded is left to the caller.
     */
    @Override
    public String parseBody(String body) {
        return body;
    }

    public ResetPasswordRequest(Context mContext,
                                String phone,
                                String newpassword,
                                String verificationCode) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("phone", phone);
        // The three values are sent as given; this class does not check that the code is non-empty
        // or that the password meets any rule.
        requestParams.put("newpassword", newpassword);
        requestParams.put("verificationCode", verificationCode);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "shoprs/passwordUpdate";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
