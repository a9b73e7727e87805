/*
 * Submits a new order by posting the SubmitOrerTotalBean as request_data to
 * orderRs/createNewOrder; the response text is returned unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import lorbedex.shoes.bean.SubmitOrerTotalBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @Title: CreateOrderTask
 * @Description: 提交订单信息
 */

public class CreateOrderTask extends AbstractHttpTask {

    public CreateOrderTask(Context context, SubmitOrerTotalBean orderBean) {
        super(context);
        params.put("request_data", orderBean);
    }

    @Override
    public String getTopic() {
        return "orderRs/createNewOrder";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Passes the raw response through, so the caller decides how to read the order result.
     */
    public String parseResponse(String response) {
        return response;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }

}
