/*
 * Sets a store's clock-in radius by POSTing the store code and the radius to
 * shoprs/nEditClockRadius, and returns the reply body unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 校正打卡半径
 */
public class EditClockRadiusTask extends AbstractHttpTask<String> {

	public EditClockRadiusTask(Context context, String storeCode, String clockRadius) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("storeCode", storeCode);//门店编码
		// The radius is sent as a string, so no numeric range check happens on this side.
		param.put("clockRadius", clockRadius);//打卡半径

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/nEditClockRadius";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String parseBody(String body) {
		return body;
	}
}
