/*
 * Lists products in a category by POST to productrs/productlist and returns a
 * GoodsSearchResultBean parsed with fastjson. The filters go into request_data, together with a
 * fixed channelId string and the current user's shop number. pageSize and currentPage sit beside
 * request_data at the top level of params.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

public class GoodsListRequest extends AbstractHttpTask<GoodsSearchResultBean> {
    @Override
    public GoodsSearchResultBean parseBody(String body) {
        return JSON.parseObject(body, GoodsSearchResultBean.class);
    }

    public GoodsListRequest(Context context,
                            String categoryID,
                            String regionCode,
                            String cityCode,
                            String sort,
                            String productAttribute,
                            String priceStart,
                            String priceEnd,
                            String companyCode,
                            String size,
                            String color,
                            String pageSize,
                            String currentPage) {
        super(context);
        // Only the shop number is taken from the current user, which must be non-null. The company
        // code comes from the caller, unlike GoodsSearchRequest2, which reads both codes from the
        // user.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestParams = new JSONObject();
        requestParams.put("categoryID", categoryID);
        requestParams.put("channelId", "2");
        requestParams.put("cityCode", cityCode);
        requestParams.put("sort", sort);
        requestParams.put("productAttribute", productAttribute);
        requestParams.put("priceStart", priceStart);
        requestParams.put("priceEnd", priceEnd);
        requestParams.put("companyCode", companyCode);
        requestParams.put("shopNo", user.getShopNo());
        requestParams.put("size", size);
        requestParams.put("color", color);
        params.put("request_data", requestParams);
        // Paging is kept outside request_data. For example, page 2 of 20 items gives pageSize "20"
        // and currentPage "2" as siblings of the request_data object.
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "productrs/productlist";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
