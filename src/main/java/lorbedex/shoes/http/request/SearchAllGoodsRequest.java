/*
 * Looks up product stock by part number through productrs/findProductStockByPartNumber and parses
 * the reply array into a list of GoodsSearchAllBean. The part number and region code come from the
 * caller, and the company code and shop number come from the current user. pageSize and
 * currentPage go at the top level of params, beside request_data.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.GoodsSearchAllBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

public class SearchAllGoodsRequest extends AbstractHttpTask<List<GoodsSearchAllBean>> {
    @Override
    public List<GoodsSearchAllBean> parseBody(String body) {
        return JSON.parseArray(body, GoodsSearchAllBean.class);
    }

    public SearchAllGoodsRequest(Context mContext,
                                 String partNumber,
                                 String regionCode,
                                 String pageSize,
                                 String currentPage
    ) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        // If the current user is null, construction fails at the first getter call, before
        // request_data is placed in params.
        User user = MApplication.getInstance().getCurrentUser();
        requestParams.put("partNumber", partNumber);
        requestParams.put("companyCode", user.getCompanyCode());
        requestParams.put("regionCode", regionCode);
        requestParams.put("shopNo", user.getShopNo());
        params.put("request_data", requestParams);
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "productrs/findProductStockByPartNumber";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
