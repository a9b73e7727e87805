/*
 * Posts an adjust-clerk request to the shoprs/adjustclerk topic with the given PostHumanBean as
 * request_data, and hands the response text back unparsed through convert.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import lorbedex.shoes.bean.PostHumanBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: AdjustClerkTask
 * @Description: 调整员工
 */

public class AdjustClerkTask extends AbstractHttpTask {

    public AdjustClerkTask(Context context, PostHumanBean bean) {
        super(context);
        params.put("request_data", bean);
    }

    @Override
    public String getTopic() {
        return "shoprs/adjustclerk";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Returns the raw response unchanged; any decoding is left to the caller.
     */
    public String parseResponse(String response) {
        return response;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
