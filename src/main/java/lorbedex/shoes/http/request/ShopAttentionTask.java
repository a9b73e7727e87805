/*
 * Sends a shop attention request whose request_data is built entirely by the caller, posts it to
 * shoprs/shopAttention, and decodes the reply into one AttentionResultBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.AttentionResultBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: ShopAttentionTask
 * @Description: 加盟关注
 */

public class ShopAttentionTask extends AbstractHttpTask {

    public ShopAttentionTask(Context context, JSONObject requestData) {
        super(context);

        // The JSONObject is put into params as given; this class adds no fields and checks none,
        // so the caller owns its contents.
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/shopAttention";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public AttentionResultBean parseResponse(String response) {
        AttentionResultBean ret = JSON.parseObject(response, AttentionResultBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
