/*
 * Sends a feedback message with its type, salesperson and shop to shoprs/feedback by POST and
 * returns the reply body as a plain string.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 意见反馈
 */
public class FeedbackTask extends AbstractHttpTask<String> {

	public FeedbackTask(Context context, String salesNo, String shopNo, String comment, String type) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("salesNo", salesNo);//	销售代码
		param.put("shopNo", shopNo);//	店号
		param.put("comment", comment);//	内容
		param.put("type", type);//类型

		// All four values share one request_data object; none is checked for null or empty before
		// sending.
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/feedback";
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
