/*
 * Posts an order number and a pay type to onlinePay/sendPayQuery and parses the reply into a
 * PayResultBean. PayStatusRequest sends the same two fields and reads the same bean, differing
 * only in its topic.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.PayResultBean;
import lorbedex.shoes.http.AbstractHttpTask;

public class PayRequest extends AbstractHttpTask<PayResultBean> {
    @Override
    public PayResultBean parseBody(String body) {
        // This is the JSON.parseObject method that JSONObject inherits from fastjson's JSON class.
        return JSONObject.parseObject(body, PayResultBean.class);
    }

    public PayRequest(Context mContext,
                      String orderNo,
                      String payType) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("orderNo", orderNo);
        requestParams.put("payType", payType);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "onlinePay/sendPayQuery";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
