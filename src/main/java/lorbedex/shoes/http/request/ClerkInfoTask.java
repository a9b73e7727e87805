/*
 * Looks up one salesperson by salesNo through a POST to shoprs/queryclerkinfo and maps the reply
 * onto the User bean with fastjson.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 查询导购
 */
public class ClerkInfoTask extends AbstractHttpTask<User> {

	public ClerkInfoTask(Context context, String salesNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("salesNo", salesNo);//导购编号

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/queryclerkinfo";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public User parseBody(String body) {
		// Because User is reused, the reply's fields bind to User's properties by name.
		return JSON.parseObject(body,User.class);
	}
}
