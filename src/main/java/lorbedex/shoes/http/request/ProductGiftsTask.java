/*
 * Loads one page of the gift or promotion products of a campaign: the caller's filters and the
 * signed-in user's city, company and shop codes go into request_data, the paging sits beside it,
 * and the JSON array reply becomes SalesPromotionGiftBean items.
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

/**
 * @Title: ProductGiftsTask
 * @Description: 获取促销商品详细接口
 */

public class ProductGiftsTask extends AbstractHttpTask {

    public ProductGiftsTask(Context context, String promotionId, String promotionType, String pageSize, String currentPage, String years, String seasons, String categorys, String artNo) {
        super(context);
        // City, company and shop come from the current user at construction, not from arguments. A
        // null getCurrentUser() result therefore throws NullPointerException at
        // user.getCityCode(), and a later sign-in does not change a task that is already built.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestData = new JSONObject();
        requestData.put("promotionId", promotionId);//活动编码
        requestData.put("promotionType", promotionType);//活动类型
        requestData.put("years", years);//年份
        requestData.put("seasons", seasons);//季节
        requestData.put("categorys", categorys);//分类编码
        requestData.put("artNo", artNo);//款号
        requestData.put("cityCode", user.getCityCode());//城市编码
        requestData.put("companyCode", user.getCompanyCode());//公司编码
        requestData.put("shopNo", user.getShopNo());//门店编号
        params.put("request_data", requestData);
        // Paging is kept out of request_data, as in the other paged tasks.
        params.put("pageSize", pageSize);//每页数量
        params.put("currentPage", currentPage);//当前页数
    }

    @Override
    public String getTopic() {
        return "productrs/findproductgifts";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public List<SalesPromotionGiftBean> parseResponse(String response) {
        List<SalesPromotionGiftBean> ret = JSON.parseArray(response, SalesPromotionGiftBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
