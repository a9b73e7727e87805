/*
 * Cancels an order by its number through a POST to orderRs/cancelOrderByOrderNo and returns the
 * reply body as an unparsed string.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 导购端撤销订单
 */
public class CancelOrderTask extends AbstractHttpTask<String> {

	public CancelOrderTask(Context context, String orderNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("orderNo", orderNo);//订单号
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "orderRs/cancelOrderByOrderNo";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String parseBody(String body) {
		// The body is not inspected here, so the caller reads whatever result it carries.
		return body;
	}
}
