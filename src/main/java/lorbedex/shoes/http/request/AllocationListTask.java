/*
 * Lists allocation orders for a shop, as receiver or as sender, from stockrs/allocationlist by
 * POST, one page at a time, and parses them as a list of AllocationBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.AllocationBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 款式调拨单列表
 */
public class AllocationListTask extends AbstractHttpTask<List<AllocationBean>> {

	public AllocationListTask(Context context, String shopNo, String type, String pageSize, String pageNo) {
		super(context);
		JSONObject param = new JSONObject();
		// type chooses the key: "in" sends {"inShopCode": shopNo} and "out" sends {"outShopCode":
		// shopNo}. Any other value leaves request_data empty, and a null type throws
		// NullPointerException here.
		if (type.equals("in")) {
			param.put("inShopCode", shopNo);//入货
		} else if (type.equals("out")) {
			param.put("outShopCode", shopNo);//出货
		}
		params.put("request_data", param);
		params.put("pageSize", pageSize);//每页显示条数
		params.put("currentPage", pageNo);//页码
	}

	@Override
	public String getTopic() {
		return "stockrs/allocationlist";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<AllocationBean> parseBody(String body) {
		return JSON.parseArray(body,AllocationBean.class);
	}
}
