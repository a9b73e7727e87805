/*
 * Fetches product detail by SKU code from productrs/findproductbyskucode and parses it into the
 * same GoodsDetailBean that GetGoodsDetailRequest produces. The payload differs from that request
 * only in sending skuCode instead of productID. The company code and shop number again come from
 * the current user.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

public class GetSkuDetailRequest extends AbstractHttpTask<GoodsDetailBean> {
    @Override
    public GoodsDetailBean parseBody(String body) {
        return JSON.parseObject(body, GoodsDetailBean.class);
    }

    public GetSkuDetailRequest(Context mContext,
                               String skuCode,
                               String shopID,
                               String cityCode) {
        super(mContext);
        // A signed-in user must exist when this object is constructed, because getCompanyCode and
        // getShopNo are called on the result without a null check.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestParams = new JSONObject();
        requestParams.put("skuCode", skuCode);
        requestParams.put("shopID", shopID);
        requestParams.put("cityCode", cityCode);
        requestParams.put("companyCode", user.getCompanyCode());
        requestParams.put("shopNo", user.getShopNo());
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "productrs/findproductbyskucode";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
