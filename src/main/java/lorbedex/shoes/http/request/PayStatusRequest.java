/*
 * Posts an order number and a pay type to onlinePay/sendImprestPay and returns the reply as a
 * PayResultBean. Its payload and parsing match PayRequest exactly, so the topic string is what
 * distinguishes the two.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.PayResultBean;
import lorbedex.shoes.http.AbstractHttpTask;

public class PayStatusRequest extends AbstractHttpTask<PayResultBean> {
    /**
     * orderNo and payType are placed under request_data as given; neither is checked for null or
     * empty here.
     */
    public PayStatusRequest(Context mContext,
                            String orderNo,
                            String payType) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("orderNo", orderNo);
        requestParams.put("payType", payType);
        params.put("request_data", requestParams);
    }

    @Override
    public PayResultBean parseBody(String body) {
        return JSONObject.parseObject(body, PayResultBean.class);
    }

    @Override
    public String getTopic() {
        return "onlinePay/sendImprestPay";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
