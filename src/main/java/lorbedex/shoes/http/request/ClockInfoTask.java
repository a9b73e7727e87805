/*
 * Fetches a salesperson's current clock information from shoprs/nSelectClockInfo by POST and
 * parses it into a CheckWorkStateBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.CheckWorkStateBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 查询打卡信息
 */
public class ClockInfoTask extends AbstractHttpTask<CheckWorkStateBean> {

	public ClockInfoTask(Context context, String salesNo) {
		super(context);
		JSONObject param = new JSONObject();
		// Only salesNo is sent inside request_data, with no time range, unlike the attendance list
		// query.
		param.put("salesNo", salesNo);//导购编号

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/nSelectClockInfo";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public CheckWorkStateBean parseBody(String body) {
		return JSON.parseObject(body,CheckWorkStateBean.class);
	}
}
