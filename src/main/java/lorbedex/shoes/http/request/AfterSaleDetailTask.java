/*
 * Sends an after-sale number by POST to orderRs/afterSaleDetail and parses the reply into a single
 * CustomerServiceListItemBean, the same bean type AfterSalesListTask yields for each entry.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 导购端售后详情
 */
public class AfterSaleDetailTask extends AbstractHttpTask<CustomerServiceListItemBean> {

	public AfterSaleDetailTask(Context context, String serNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("serNo", serNo);//售后单号
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "orderRs/afterSaleDetail";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public CustomerServiceListItemBean parseBody(String body) {
		// parseObject reads one JSON object into the bean, unlike the list task's parseArray.
		return JSON.parseObject(body,CustomerServiceListItemBean.class);
	}
}
