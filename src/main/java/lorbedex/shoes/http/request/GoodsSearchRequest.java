/*
 * Runs a keyword product search by POST to productrs/productsearch and parses the reply into a
 * GoodsSearchResultBean. Its payload matches GoodsListRequest field for field, except that keyWord
 * replaces categoryID. The two requests therefore share one result type and the same paging
 * layout.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

public class GoodsSearchRequest extends AbstractHttpTask<GoodsSearchResultBean> {
    @Override
    public GoodsSearchResultBean parseBody(String body) {
        return JSON.parseObject(body, GoodsSearchResultBean.class);
    }

    public GoodsSearchRequest(Context context, String keyWord, String regionCode, String cityCode, String sort, String productAttribute, String priceStart, String priceEnd, String companyCode, String size, String color, String pageSize, String currentPage) {
        super(context);
        // The shop number is read from the current user, which must be non-null at construction.
        // companyCode is the caller's argument, not the user's.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestParams = new JSONObject();
        requestParams.put("keyWord", keyWord);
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
        // pageSize and currentPage are put beside request_data rather than inside it, as in the
        // other paged requests.
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "productrs/productsearch";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
