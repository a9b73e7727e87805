/*
 * Posts a CartItemGetPriceBean built by the caller to promors/ordersettlementprice and parses the
 * reply into a CartItemTotalMoneyBean with fastjson.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import lorbedex.shoes.bean.CartItemGetPriceBean;
import lorbedex.shoes.bean.CartItemTotalMoneyBean;
import lorbedex.shoes.http.AbstractHttpTask;

public class CartPriceRequest extends AbstractHttpTask<CartItemTotalMoneyBean> {
    @Override
    public CartItemTotalMoneyBean parseBody(String body) {
        return JSON.parseObject(body, CartItemTotalMoneyBean.class);
    }

    public CartPriceRequest(Context mContext,
                            CartItemGetPriceBean params) {
        super(mContext);
        // The constructor parameter is also named params and hides the inherited map, so this. is
        // required; without it the name would resolve to the bean argument. The whole bean goes in
        // as request_data, with no JSONObject built around it.
        this.params.put("request_data", params);
    }

    @Override
    public String getTopic() {
        return "promors/ordersettlementprice";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
