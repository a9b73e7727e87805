/*
 * Loads the dictionary entries of one group from commonrs/dictionaryinfo by POST and parses them
 * as a list of DictionaryBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * 查询字典列表
 */
public class DictionaryTask extends AbstractHttpTask<List<DictionaryBean>> {

	public DictionaryTask(Context context, String stage) {
		super(context);
		JSONObject param = new JSONObject();
		// The constructor's stage argument is sent under the groupCode key, so stage must hold the
		// group code.
		param.put("groupCode", stage);//字典分组编码
		params.put("request_data", param);
	}

	@Override
	public String getTopic() {
		return "commonrs/dictionaryinfo";
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public List<DictionaryBean> parseBody(String body) {
		return JSON.parseArray(body, DictionaryBean.class);
	}
}
