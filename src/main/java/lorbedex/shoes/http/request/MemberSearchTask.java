/*
 * Finds a member's address data by phone or by member number, tagged with the signed-in clerk's
 * sales number, and decodes the reply into one VipAddressBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipAddressBean;
import lorbedex.shoes.http.AbstractHttpTask;
import lorbedex.shoes.utils.StringUtils;

/**
 * @Title: MemberSearchTask
 * @Description: 会员地址查询
 */

public class MemberSearchTask extends AbstractHttpTask {

    public MemberSearchTask(Context context, String phone, String memberNo) {
        super(context);
        User user = MApplication.getInstance().getCurrentUser();

        JSONObject requestData = new JSONObject();
        // Phone wins: when StringUtils.isNotEmpty accepts the phone, only the phone is sent and
        // memberNo is dropped; otherwise memberNo is sent even if it is empty too. For example, an
        // empty phone with memberNo "M01" gives request_data holding memberNo and salesNo.
        if (StringUtils.isNotEmpty(phone)) {
            requestData.put("phone", phone);
        } else {
            requestData.put("memberNo", memberNo);
        }
        requestData.put("salesNo", user.getSalesNo());//销售编号
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "memberRs/memberSearch";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    public VipAddressBean parseResponse(String response) {
        VipAddressBean ret = JSON.parseObject(response, VipAddressBean.class);
        return ret;
    }


    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }

}
