/*
 * Checks a phone number and verification code for password recovery by POST to
 * memberRs/findPassword and returns the reply unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 找回密码校验验证码
 */
public class FindPasswordTask extends AbstractHttpTask<String> {

	public FindPasswordTask(Context context, String phone, String verificationCode) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("phone", phone);//电话号码
		param.put("verificationCode", verificationCode);//验证码
		// Sends the same two keys as VerifyCodeTask, but to a member endpoint rather than the shop
		// one.
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "memberRs/findPassword";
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
