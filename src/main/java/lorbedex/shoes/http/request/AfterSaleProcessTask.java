/*
 * Requests the processing steps of one after-sale order by POST to
 * orderRs/afterSaleTreatingProcesses, keyed by serNo, and returns them as a list of
 * CustomerProcessBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.CustomerProcessBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 导购端售后进度信息
 */
public class AfterSaleProcessTask extends AbstractHttpTask<List<CustomerProcessBean>> {

	public AfterSaleProcessTask(Context context, String serNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("serNo", serNo);//售后单号
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "orderRs/afterSaleTreatingProcesses";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<CustomerProcessBean> parseBody(String body) {
		// parseArray expects the body to be a JSON array and maps each element, in order, to one
		// CustomerProcessBean.
		return JSON.parseArray(body, CustomerProcessBean.class);
	}
}
