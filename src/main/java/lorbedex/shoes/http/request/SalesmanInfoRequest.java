/*
 * Fetches one salesperson's details by sales number from shoprs/findSalesmanInfo and parses the
 * reply into a single User.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

public class SalesmanInfoRequest extends AbstractHttpTask<User> {
    @Override
    public User parseBody(String body) {
        // The reply maps onto the same User type that the application keeps as its current user
        // and that HumanListRequest parses in arrays.
        return JSON.parseObject(body, User.class);
    }

    public SalesmanInfoRequest(Context mContext,
                               String salesNo) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("salesNo", salesNo);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "shoprs/findSalesmanInfo";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
