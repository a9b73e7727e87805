/*
 * Looks up shipment tracking by tracking number from orderRs/findOrderLogisticsByTeackingNumber by
 * POST and parses the reply as a list of LogisticsBeaseBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.LogisticsBeaseBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 导购端查看物流
 */
public class LogisticsTrackTask extends AbstractHttpTask<List<LogisticsBeaseBean>> {

	public LogisticsTrackTask(Context context, String teackingNumber) {
		super(context);
		JSONObject param = new JSONObject();
		// The key must stay spelled teackingNumber exactly, because the request field name is
		// taken from this string.
		param.put("teackingNumber", teackingNumber);
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "orderRs/findOrderLogisticsByTeackingNumber";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<LogisticsBeaseBean> parseBody(String body) {
		return JSON.parseArray(body, LogisticsBeaseBean.class);
	}
}
