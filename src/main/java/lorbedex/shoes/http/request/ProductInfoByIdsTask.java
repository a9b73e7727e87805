/*
 * Fetches product details for a city by posting a product id and city code to
 * productrs/findproductinfobyidlist, and decodes the JSON array reply into GoodListItemBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @Title: ProductInfoByIdsTask
 * @Description: 根据产品id获取商品详细信息
 */

public class ProductInfoByIdsTask extends AbstractHttpTask {

    public ProductInfoByIdsTask(Context context, String productId, String cityCode) {
        super(context);
        JSONObject requestData = new JSONObject();
        // A single productId string is sent under the key productID; whatever the caller puts in
        // that string is passed on unchanged.
        requestData.put("productID", productId);//商品ID
        requestData.put("cityCode", cityCode);//城市
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "productrs/findproductinfobyidlist";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public List<GoodListItemBean> parseResponse(String response) {
        List<GoodListItemBean> ret = JSON.parseArray(response, GoodListItemBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
