/*
 * Searches banks by a name keyword through productrs/searchbankinfobybankname by POST and parses
 * the matches as a list of BankInfoBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.BankInfoBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 搜索银行
 */
public class BankSearchTask extends AbstractHttpTask<List<BankInfoBean>> {

	public BankSearchTask(Context context, String keyword) {
		super(context);
		JSONObject param = new JSONObject();
		// The keyword is sent as-is under request_data; an empty or null keyword is passed through
		// with no check here.
		param.put("keyword", keyword);
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "productrs/searchbankinfobybankname";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<BankInfoBean> parseBody(String body) {
		return JSON.parseArray(body, BankInfoBean.class);
	}
}
