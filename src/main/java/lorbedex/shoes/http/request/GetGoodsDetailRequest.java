/*
 * Fetches one product's detail by POST to productrs/productdetail and parses the reply into a
 * GoodsDetailBean. Product, shop and city come from the caller. The company code and shop number
 * are read from the application's current user when the request is built.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

public class GetGoodsDetailRequest extends AbstractHttpTask<GoodsDetailBean> {
    @Override
    public GoodsDetailBean parseBody(String body) {
        return JSON.parseObject(body, GoodsDetailBean.class);
    }

    public GetGoodsDetailRequest(Context mContext,
                                 String productID,
                                 String shopID,
                                 String cityCode) {
        super(mContext);
        // getCurrentUser() must return a non-null User here, since its getters are called
        // directly. The two codes are captured now, during construction.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestParams = new JSONObject();
        requestParams.put("productID", productID);
        requestParams.put("shopID", shopID);
        requestParams.put("cityCode", cityCode);
        requestParams.put("companyCode", user.getCompanyCode());
        requestParams.put("shopNo", user.getShopNo());
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "productrs/productdetail";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
