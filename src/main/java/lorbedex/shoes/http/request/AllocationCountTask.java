/*
 * Asks stockrs/allocationcount, by POST with the shop number, for the count of pending allocation
 * orders and hands the body back as a raw string.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 款式调拨单待确认数量
 */
public class AllocationCountTask extends AbstractHttpTask<String> {

	public AllocationCountTask(Context context, String shopNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("shopNo", shopNo);//店号
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "stockrs/allocationcount";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String parseBody(String body) {
		// The body is returned unchanged, so any conversion to a number is up to the caller.
		return body;
	}
}
