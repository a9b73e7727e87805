/*
 * Fetches the after-sales list for a shop and salesperson by POST to orderRs/afterSalesList and
 * parses the body as a JSON array of CustomerServiceListItemBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 导购端售后列表
 */
public class AfterSalesListTask extends AbstractHttpTask<List<CustomerServiceListItemBean>> {

	public AfterSalesListTask(Context context, String shopNo, String salesNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("shopNo", shopNo);//店号
		param.put("salesNo", salesNo);//销售代码
		// Both shopNo and salesNo go inside request_data together, and no paging keys are set,
		// unlike the allocation and member list tasks.
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "orderRs/afterSalesList";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<CustomerServiceListItemBean> parseBody(String body) {
		return JSON.parseArray(body,CustomerServiceListItemBean.class);
	}
}
