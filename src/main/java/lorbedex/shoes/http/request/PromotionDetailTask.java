/*
 * Loads one promotion's detail with a page of its products, filtered by year, season, category and
 * style number; the filters go into request_data, the paging sits beside it, and the reply is
 * decoded as one SalesPromotionBean object.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @ClassName PromotionDetailTask
 * @Description 获取促销详情
 */

public class PromotionDetailTask extends AbstractHttpTask {

    public PromotionDetailTask(Context context, String promotionCode, String pageSize, String currentPage, String years, String seasons, String categorys, String artNo) {
        super(context);
        JSONObject requestData = new JSONObject();
        // Unlike ProductGiftsTask, this task adds no promotion type and no user city, company or
        // shop codes; the promotion is named only by promotionCode.
        requestData.put("promotionCode", promotionCode);//活动编码
        requestData.put("years", years);//年份
        requestData.put("seasons", seasons);//季节
        requestData.put("categorys", categorys);//分类编码
        requestData.put("artNo", artNo);//款号
        params.put("request_data", requestData);
        params.put("pageSize", pageSize);//每页数量
        params.put("currentPage", currentPage);//当前页数
    }

    @Override
    public String getTopic() {
        return "promors/promodetail";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * The reply is one object, while PromotionListTask decodes the same bean type from an array.
     */
    public SalesPromotionBean parseResponse(String response) {
        SalesPromotionBean ret = JSON.parseObject(response, SalesPromotionBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
