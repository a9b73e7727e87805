/*
 * Loads one page of price-adjusted products filtered by city, year, season, category, date range
 * and style number, sorted by sortBy; the filters go into request_data, the paging sits beside it,
 * and the JSON array reply becomes SalesPromotionBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @ClassName ProductAdjustPriceTask
 * @Description 调价商品列表
 */

public class ProductAdjustPriceTask extends AbstractHttpTask {

    /**
     * Every filter is sent as the string given, with no defaults or checks in this class.
     */
    public ProductAdjustPriceTask(Context context, String cityCode, String years, String seasons,
                                  String categorys, String startDate, String endDate, String sortBy,
                                  String productNo, String pageSize, String currentPage) {
        super(context);

        JSONObject requestData = new JSONObject();
        requestData.put("cityCode", cityCode);//城市编码
        requestData.put("years", years);//年份
        requestData.put("seasons", seasons);//季节
        requestData.put("categorys", categorys);//分类编码
        requestData.put("startDate", startDate);//开始时间
        requestData.put("endDate", endDate);//结束时间
        requestData.put("sortBy", sortBy);//排序
        requestData.put("productNo", productNo);//产品款号
        params.put("request_data", requestData);
        // pageSize and currentPage are siblings of request_data in params, not inside it.
        params.put("pageSize", pageSize);//每页数量
        params.put("currentPage", currentPage);//当前页数
    }

    @Override
    public String getTopic() {
        return "productrs/findproductadjustprice";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Each array element maps onto one SalesPromotionBean.
     */
    public List<SalesPromotionBean> parseResponse(String response) {
        List<SalesPromotionBean> ret = JSON.parseArray(response, SalesPromotionBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
