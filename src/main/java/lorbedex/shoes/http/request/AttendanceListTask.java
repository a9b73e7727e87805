/*
 * Queries a salesperson's clock-in records between a start time and an end time from
 * shoprs/attendancelist by POST and parses them as a list of CheckWorkBeforeBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.CheckWorkBeforeBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 查询打卡记录
 */
public class AttendanceListTask extends AbstractHttpTask<List<CheckWorkBeforeBean>> {

	public AttendanceListTask(Context context, String salesNo, String startTime, String endTime) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("salesNo", salesNo);//导购编号
		// The start and end strings are copied into request_data unchanged; no format check or
		// conversion happens here.
		param.put("startTime", startTime);//开始时间
		param.put("endTime", endTime);//结束时间

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/attendancelist";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<CheckWorkBeforeBean> parseBody(String body) {
		return JSON.parseArray(body, CheckWorkBeforeBean.class);
	}
}
