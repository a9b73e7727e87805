/*
 * Looks up one order by its order number through a POST to orderRs/orderDetailsDg, parsing the
 * reply with fastjson into a single Order.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.Order;
import lorbedex.shoes.http.AbstractHttpTask;

public class GetOrderDetailRequest extends AbstractHttpTask<Order> {
    @Override
    public Order parseBody(String body) {
        // OrderListRequest uses the same Order type, but parses a JSON array of it instead of a
        // single object.
        return JSON.parseObject(body, Order.class);
    }

    public GetOrderDetailRequest(Context mContext,
                                 String orderNo) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("orderNo", orderNo);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "orderRs/orderDetailsDg";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
