/*
 * Reads a store's clock-in radius setting from shoprs/nSelectClockRadius by POST, keyed by store
 * code, and parses it into a CheckDistanceBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.CheckDistanceBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 查询校正打卡半径
 */
public class SelectClockRadiusTask extends AbstractHttpTask<CheckDistanceBean> {

	public SelectClockRadiusTask(Context context, String storeCode) {
		super(context);
		JSONObject param = new JSONObject();
		// Pairs with EditClockRadiusTask, which writes the radius under the same storeCode key.
		param.put("storeCode", storeCode);//门店编码

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "shoprs/nSelectClockRadius";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public CheckDistanceBean parseBody(String body) {
		return JSON.parseObject(body,CheckDistanceBean.class);
	}
}
