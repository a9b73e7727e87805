/*
 * Submits a salesperson's number to shoprs/dimissionclerkinfo by POST and parses the reply into a
 * LiZhiBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.LiZhiBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 导购信息离职
 */
public class DimissionClerkTask extends AbstractHttpTask<LiZhiBean> {

	public DimissionClerkTask(Context context, String salesNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("salesNo", salesNo);//员工id

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/dimissionclerkinfo";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public LiZhiBean parseBody(String body) {
		// The reply is read as a single JSON object, so each call yields one LiZhiBean.
		return JSON.parseObject(body, LiZhiBean.class);
	}
}
