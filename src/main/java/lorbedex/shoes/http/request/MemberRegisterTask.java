/*
 * Registers a member by posting the filled VipRegisterBean as request_data to
 * memberRs/memberRegisterDg, and returns the reply text without decoding it.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import lorbedex.shoes.bean.VipRegisterBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: MemberRegisterTask
 * @Description: 会员信息提交
 */

public class MemberRegisterTask extends AbstractHttpTask {

    public MemberRegisterTask(Context context, VipRegisterBean bean) {
        super(context);
        params.put("request_data", bean);
    }

    @Override
    public String getTopic() {
        return "memberRs/memberRegisterDg";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * The raw response is handed back, so the caller reads the registration result itself.
     */
    public String parseResponse(String response) {
        return response;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
