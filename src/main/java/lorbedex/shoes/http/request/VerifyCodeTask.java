/*
 * Checks a phone number against a verification code through a POST to shoprs/checkverificationcode
 * and returns the reply body unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 验证验证码
 */
public class VerifyCodeTask extends AbstractHttpTask<String> {

	public VerifyCodeTask(Context context, String phone, String verificationCode) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("phone", phone);//电话号码
		param.put("verificationCode", verificationCode);//验证码
		// Both values go inside request_data as strings; the code is not trimmed or checked here.
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/checkverificationcode";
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
