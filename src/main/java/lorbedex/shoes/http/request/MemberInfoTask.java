/*
 * Looks up a member by member number within the signed-in user's shop: the constructor reads the
 * current user from MApplication, puts memberNo and that user's shopNo into request_data, and the
 * reply becomes a VipInfoBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipInfoBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 通过会员编码返回会员信息
 */

public class MemberInfoTask extends AbstractHttpTask {


    public MemberInfoTask(Context context, String memberNo) {
        super(context);
        // The constructor needs a signed-in user; if getCurrentUser() returns null,
        // user.getShopNo() throws NullPointerException before any request is built.
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject requestData = new JSONObject();
        requestData.put("memberNo", memberNo);
        requestData.put("shopNo", user.getShopNo());
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "memberRs/memberInfo";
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
