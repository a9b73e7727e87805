/*
 * Fetches the year and season filter options: the task posts an empty request_data object to
 * productrs/getseasonandyear and decodes the single-object reply into a ValenceShaiXuan.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.ValenceShaiXuan;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @ClassName SeasonYearTask
 * @Description 获取季节和年份
 */

public class SeasonYearTask extends AbstractHttpTask {

    public SeasonYearTask(Context context) {
        super(context);

        // An empty JSONObject is still put, so request_data is present even though this call takes
        // no inputs.
        JSONObject requestData = new JSONObject();
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "productrs/getseasonandyear";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public ValenceShaiXuan parseResponse(String response) {
        ValenceShaiXuan ret = JSON.parseObject(response, ValenceShaiXuan.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
