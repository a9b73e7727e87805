/*
 * Looks up a member by phone number by posting only the phone to memberRs/memberSearch, and
 * decodes the reply as one VipInfoBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.VipInfoBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 通过手机号码获取会员信息
 */

public class VipInfoByPhoneTask extends AbstractHttpTask {


    public VipInfoByPhoneTask(Context context, String phone) {
        super(context);

        JSONObject requestData = new JSONObject();
        requestData.put("phone", phone);
        params.put("request_data", requestData);
    }

    /**
     * Shares its topic with MemberSearchTask, which also sends the clerk's salesNo and decodes
     * into VipAddressBean; this task sends neither salesNo nor memberNo.
     */
    @Override
    public String getTopic() {
        return "memberRs/memberSearch";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public VipInfoBean parseResponse(String response) {
        VipInfoBean ret = JSON.parseObject(response, VipInfoBean.class);
        return ret;
    }


    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
