/*
 * Records a clock-in or clock-out by POSTing the salesperson, clock type, photo path and address
 * to shoprs/attendancesave, and returns the reply body unparsed.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 上下班打卡
 */
public class AttendanceSaveTask extends AbstractHttpTask<String> {

	public AttendanceSaveTask(Context context, String salesNo, String address, String clockType, String clockPicUrl) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("salesNo", salesNo);//导购编号
		param.put("clockType", clockType);//打卡类型
		// clockApp is fixed to "android app" for every request from this class; only the other
		// four keys come from the caller.
		param.put("clockApp", "android app");
		param.put("clockPicUrl", clockPicUrl);//打卡图片path
		param.put("address", address);//打卡地址
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/attendancesave";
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
