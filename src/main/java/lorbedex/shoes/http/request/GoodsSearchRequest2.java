/*
 * Searches products by number through productrs/productsearchbynumber and returns a
 * GoodsSearchResultBean. It takes only a keyword, a city code and paging values. The company code
 * and shop number both come from the current user, and channelId is fixed as in the other product
 * searches.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsSearchResultBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

public class GoodsSearchRequest2 extends AbstractHttpTask<GoodsSearchResultBean> {
    @Override
    public GoodsSearchResultBean parseBody(String body) {
        return JSON.parseObject(body, GoodsSearchResultBean.class);
    }

    public GoodsSearchRequest2(Context context, String keyWord, String cityCode, String pageSize, String currentPage) {
        super(context);
        // A null current user would make the two getter calls below throw, so a user must be
        // signed in before this is constructed.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestParams = new JSONObject();
        requestParams.put("keyWord", keyWord);
        requestParams.put("cityCode", cityCode);
        requestParams.put("channelId", "2");
        requestParams.put("companyCode", user.getCompanyCode());
        requestParams.put("shopNo", user.getShopNo());
        params.put("request_data", requestParams);
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "productrs/productsearchbynumber";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
