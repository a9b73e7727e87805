/*
 * Lists members for a shop page by page from memberRs/memberList by POST and parses them as a list
 * of VipListItemBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.VipListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 导购端会员列表
 */
public class VipListTask extends AbstractHttpTask<List<VipListItemBean>> {

	public VipListTask(Context context, String storeId, String phone, String memberLevel, String pageSize, String pageNo) {
		super(context);
		JSONObject param = new JSONObject();
		// The keys do not follow the parameter names: storeId is sent as shopNo, phone as salesNo
		// and memberLevel as keyword.
		param.put("shopNo", storeId);
		param.put("salesNo", phone);
		param.put("keyword", memberLevel);
		// The paging keys sit at the top level of params, outside request_data.
		params.put("pageSize", pageSize);//每页显示条数
		params.put("currentPage", pageNo);//页码
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "memberRs/memberList";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<VipListItemBean> parseBody(String body) {
		return JSON.parseArray(body, VipListItemBean.class);
	}
}
