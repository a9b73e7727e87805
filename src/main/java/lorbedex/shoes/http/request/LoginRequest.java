/*
 * Signs a clerk in by posting a phone number and password to shoprs/clerkLogin, and parses the
 * reply into a LoginBaseBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.LoginBaseBean;
import lorbedex.shoes.http.AbstractHttpTask;

public class LoginRequest extends AbstractHttpTask<LoginBaseBean> {
    public LoginRequest(Context mContext,
                        String phone,
                        String password) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("phone", phone);
        requestParams.put("password", password);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "shoprs/clerkLogin";
    }

    /**
     * JSONObject.parseObject is the static method JSONObject inherits from fastjson's JSON class,
     * so this behaves like the JSON.parseObject calls in the other requests.
     */
    @Override
    public LoginBaseBean parseBody(String body) {
        return JSONObject.parseObject(body, LoginBaseBean.class);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
