/*
 * Searches shops by keyword near a position: keyword, longitude and latitude go into request_data
 * as strings, the task posts to shoprs/searchShop, and the JSON array reply becomes
 * SearchShopItemBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.SearchShopItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @Title: SearchShopTask
 * @Description: 搜索门店
 */

public class SearchShopTask extends AbstractHttpTask {

    public SearchShopTask(Context context, String keyword, String longitude, String latitude) {
        super(context);

        JSONObject requestData = new JSONObject();
        requestData.put("keyword", keyword);//关键词
        // Coordinates are passed on unchanged as strings; no number parsing or range check is done
        // here.
        requestData.put("longitude", longitude);//经度
        requestData.put("latitude", latitude);//纬度
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/searchShop";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * List order follows the order of the array in the reply.
     */
    public List<SearchShopItemBean> parseResponse(String response) {
        List<SearchShopItemBean> ret = JSON.parseArray(response, SearchShopItemBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
