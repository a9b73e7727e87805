/*
 * Requests the commission rules for one clerk in one shop: shopNo and salesNo go into
 * request_data, the task posts to shoprs/findCommissionRules, and the reply is decoded as a single
 * LoginBaseBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.LoginBaseBean;
import lorbedex.shoes.http.AbstractHttpTask;

public class CommissionRulesTask extends AbstractHttpTask {

    public CommissionRulesTask(Context context, String shopNo, String salesNo) {
        super(context);
        JSONObject requestData = new JSONObject();
        requestData.put("shopNo", shopNo);
        requestData.put("salesNo", salesNo);
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/findCommissionRules";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * JSONObject.parseObject is the static fastjson method inherited from JSON, so this maps the
     * whole response object onto one LoginBaseBean.
     */
    public LoginBaseBean parseResponse(String response) {
        LoginBaseBean ret = JSONObject.parseObject(response, LoginBaseBean.class);
        return ret;
    }


    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
