/*
 * Builds a POST request to shoprs/queryadjustinfo for one sales number and turns the reply into a
 * PostHumanBean with fastjson.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.PostHumanBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 导购信息调岗
 */
public class AdjustInfoTask extends AbstractHttpTask<PostHumanBean> {

	public AdjustInfoTask(Context context, String salesNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("salesNo", salesNo);//导购id

		// The salesNo object is nested under the request_data key of the inherited params map, not
		// placed at its top level.
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/queryadjustinfo";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public PostHumanBean parseBody(String body) {
		return JSON.parseObject(body, PostHumanBean.class);
	}
}
