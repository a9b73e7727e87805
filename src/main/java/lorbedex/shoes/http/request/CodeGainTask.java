/*
 * Requests a verification code for a phone number by POST to shoprs/codeGainUpdate and returns the
 * reply body unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 获取验证码
 */
public class CodeGainTask extends AbstractHttpTask<String> {

	public CodeGainTask(Context context, String phone) {
		super(context);
		JSONObject param = new JSONObject();
		// The number is sent as given; no format check happens before the request.
		param.put("phone", phone);//电话号码
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/codeGainUpdate";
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
