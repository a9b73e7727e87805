/*
 * Fetches a member's delivery addresses, found by phone number, from
 * memberRs/MemberReceiptAddressDetail by POST and parses them as a list of AddressListItemBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.AddressListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 导购端会员收货地址列表
 */
public class MemberAddressDetailTask extends AbstractHttpTask<List<AddressListItemBean>> {

	public MemberAddressDetailTask(Context context, String phone) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("phone", phone);//电话
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "memberRs/MemberReceiptAddressDetail";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<AddressListItemBean> parseBody(String body) {
		// Each element of the JSON array becomes one AddressListItemBean, in the same order as in
		// the body.
		return JSON.parseArray(body, AddressListItemBean.class);
	}
}
