/*
 * Lists orders by POST to orderRs/orderListDg and parses the reply array into a list of Order, the
 * type GetOrderDetailRequest returns for a single order. The seven filters (shop, salesperson,
 * status, source, bonus flag, start date and end date) all go into request_data as passed.
 * pageSize and currentPage go at the top level of params.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.Order;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

public class OrderListRequest extends AbstractHttpTask<List<Order>> {
    @Override
    public List<Order> parseBody(String body) {
        return JSON.parseArray(body, Order.class);
    }

    public OrderListRequest(Context mContext,
                            String shopNo,
                            String salesNo,
                            String orderStatus,
                            String orderSource,
                            String isBonus,
                            String startDate,
                            String endDate,
                            String pageSize,
                            String currentPage) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("shopNo", shopNo);
        requestParams.put("salesNo", salesNo);
        requestParams.put("orderStatus", orderStatus);
        requestParams.put("orderSource", orderSource);
        requestParams.put("isBonus", isBonus);
        // The dates are put in as the caller's strings, with no formatting or checking here, so
        // any format conversion has to happen before the constructor is called.
        requestParams.put("startDate", startDate);
        requestParams.put("endDate", endDate);
        params.put("request_data", requestParams);
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "orderRs/orderListDg";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
