/*
 * Deletes one member delivery address by its id: the id is wrapped in request_data and posted to
 * memberRs/memberaddressdel, and the reply is decoded into a BaseBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: MemberAddressDeleteTask
 * @Description: 删除会员配送地址
 */

public class MemberAddressDeleteTask extends AbstractHttpTask {

    public MemberAddressDeleteTask(Context context, String id) {
        super(context);
        JSONObject requestData = new JSONObject();
        requestData.put("id", id);//配送地址Id
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "memberRs/memberaddressdel";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Only the fields that BaseBean declares are filled from the reply; fastjson skips keys that
     * match none of them.
     */
    public BaseBean parseResponse(String response) {
        BaseBean ret = JSON.parseObject(response, BaseBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
