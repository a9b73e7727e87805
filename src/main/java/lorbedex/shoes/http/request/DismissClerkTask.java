/*
 * Records a clerk's departure: the constructor copies the clerk number, name, effective date and
 * reason fields into request_data, and the task posts them to shoprs/dimissionclerk and returns
 * the response text as is.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: DismissClerkTask
 * @Description: 离职员工
 */

public class DismissClerkTask extends AbstractHttpTask {

    public DismissClerkTask(Context context, String salesNo, String salesName, String effectDate, String leaveReason, String otherReason, String optionNo) {
        super(context);
        JSONObject requestData = new JSONObject();

        requestData.put("salesNo", salesNo);//销售员编号  工号
        requestData.put("salesName", salesName);//姓名
        requestData.put("effectDate", effectDate);//离职日期
        // The leaveReason argument travels under the key reason, so the Java name and the JSON
        // name differ here.
        requestData.put("reason", leaveReason);//离职原因
        requestData.put("optionNo", optionNo);//选项编号
        requestData.put("otherReason", otherReason);//其它
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/dimissionclerk";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * No decoding happens here; callers get the raw reply text.
     */
    public String parseResponse(String response) {
        return response;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
