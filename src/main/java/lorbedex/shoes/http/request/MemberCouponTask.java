/*
 * Queries a member's coupons, filtered by status, from promors/memberCoupon by POST and parses
 * them as a list of OrderCouponsBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 查询优惠卷
 */
public class MemberCouponTask extends AbstractHttpTask<List<OrderCouponsBean>> {

	public MemberCouponTask(Context context, String memberId, String status) {
		super(context);
		JSONObject param = new JSONObject();
		param.put("memberId", memberId);//会员id
		// status is forwarded without validation, and this class does not define what its values
		// mean.
		param.put("status", status);
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "promors/memberCoupon";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<OrderCouponsBean> parseBody(String body) {
		return JSON.parseArray(body, OrderCouponsBean.class);
	}
}
