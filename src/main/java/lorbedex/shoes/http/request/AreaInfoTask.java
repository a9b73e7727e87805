/*
 * Fetches the child areas of one region: the constructor wraps the parent ID in request_data, the
 * task posts to commonrs/areainfo, and convert turns the JSON array reply into AddressBeaseBean
 * objects through parseResponse.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.AddressBeaseBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @Title: AreaInfoTask
 * @Description: 获取省、市、区、县接口
 */

public class AreaInfoTask extends AbstractHttpTask {

    public AreaInfoTask(Context context, String parentId) {
        super(context);
        JSONObject requestData = new JSONObject();

        requestData.put("parentID", parentId);//上级区域ID
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "commonrs/areainfo";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Expects the response to be a JSON array; each element is mapped to one AddressBeaseBean by
     * fastjson, which matches fields by name.
     */
    public List<AddressBeaseBean> parseResponse(String response) {
        List<AddressBeaseBean> ret = JSON.parseArray(response, AddressBeaseBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
