/*
 * Creates or edits a member's delivery address by POSTing all its fields to
 * memberRs/memberaddressupdate; the reply is read back through fastjson as a String.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

/**
 * 修改、添加收货地址
 */
public class MemberAddressUpdateTask extends AbstractHttpTask<String> {
	public MemberAddressUpdateTask(Context context, String id, String memberId, String memberName, String address, String phone, String isDefault, String province, String city, String county) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("id", id);//id
		// The key is memberID with a capital D, while the constructor argument is memberId, and
		// the server receives the key string exactly as written.
		param.put("memberID", memberId);//会员ID
		param.put("memberName", memberName);//名称
		param.put("address", address);//地址
		param.put("phone", phone);//电话
		// isDefault is a string and is passed on unchanged, so the caller supplies whatever flag
		// value the request expects.
		param.put("isDefault", isDefault);//是否为默认地址
		param.put("province", province);//省、直辖市
		param.put("city", city);//市、省直辖县级行政区划
		param.put("county", county);//区、县级市、县

		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "memberRs/memberaddressupdate";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String parseBody(String body) {
		return JSON.parseObject(body,String.class);
	}
}
