/*
 * Fetches the labels attached to one member: memberNo goes into request_data, the task posts to
 * memberRs/findMemberLabels, and the JSON array reply is mapped into TagBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.TagBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

public class MemberLabelsTask extends AbstractHttpTask {

    public MemberLabelsTask(Context context, String memberNo) {
        super(context);
        JSONObject requestData = new JSONObject();
        requestData.put("memberNo", memberNo);
        params.put("request_data", requestData);
    }


    @Override
    public String getTopic() {
        return "memberRs/findMemberLabels";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * The reply must be a JSON array; each element becomes one TagBean, in list order.
     */
    public List<TagBean> parseResponse(String response) {
        List<TagBean> ret = JSON.parseArray(response, TagBean.class);
        return ret;
    }


    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
