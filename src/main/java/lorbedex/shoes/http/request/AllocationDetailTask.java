/*
 * Loads one allocation order's detail from stockrs/allocationdetail by POST, with paging, and
 * parses the reply into an AllocationBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.AllocationBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 款式调拨单详情
 */
public class AllocationDetailTask extends AbstractHttpTask<AllocationBean> {

	public AllocationDetailTask(Context context, String allocationNo, String pageSize, String pageNo) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("allocationNo", allocationNo);//单号
		params.put("request_data", param);
		// The paging values sit at the top level of params beside request_data, not inside it, and
		// both are passed through as strings, for example pageSize "20" and currentPage "1".
		params.put("pageSize", pageSize);//每页显示条数
		params.put("currentPage", pageNo);//页码
	}

	@Override
	public String getTopic() {
		return "stockrs/allocationdetail";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public AllocationBean parseBody(String body) {
		return JSON.parseObject(body,AllocationBean.class);
	}
}
