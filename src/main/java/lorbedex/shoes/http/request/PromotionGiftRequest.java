/*
 * Lists the gift products for one promotion from productrs/findproductgifts and parses the reply
 * array into a list of SalesPromotionGiftBean. The promotion ID and type come from the caller. The
 * city code, company code and shop number come from the current user, and the paging values sit
 * beside request_data at the top level.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.SalesPromotionGiftBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

public class PromotionGiftRequest extends AbstractHttpTask<List<SalesPromotionGiftBean>> {
    @Override
    public List<SalesPromotionGiftBean> parseBody(String body) {
        return JSON.parseArray(body, SalesPromotionGiftBean.class);
    }

    public PromotionGiftRequest(Context mContext,
                                String promotionId,
                                String promotionType,
                                String pageSize,
                                String currentPage
    ) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        // Unlike GetGoodsDetailRequest, this takes the city code from the user rather than from an
        // argument, and the user must be non-null when this line runs.
        User user = MApplication.getInstance().getCurrentUser();
        requestParams.put("promotionId", promotionId);
        requestParams.put("promotionType", promotionType);
        requestParams.put("cityCode", user.getCityCode());
        requestParams.put("companyCode", user.getCompanyCode());
        requestParams.put("shopNo", user.getShopNo());
        params.put("request_data", requestParams);
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "productrs/findproductgifts";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
