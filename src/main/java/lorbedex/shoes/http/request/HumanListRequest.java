/*
 * Looks up the clerks of a shop through shoprs/findClerkInfoInterf and parses the reply array into
 * a list of User objects. A search key and the shop number go in request_data, with paging values
 * beside it.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

public class HumanListRequest extends AbstractHttpTask<List<User>> {
    @Override
    public List<User> parseBody(String body) {
        // Each element of the reply array maps onto the same User type that MApplication hands out
        // as its current user.
        return JSON.parseArray(body, User.class);
    }

    public HumanListRequest(Context mContext,
                            String key,
                            String shopNo,
                            String pageSize,
                            String currentPage) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("key", key);
        requestParams.put("shopNo", shopNo);
        params.put("request_data", requestParams);
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
    }

    @Override
    public String getTopic() {
        return "shoprs/findClerkInfoInterf";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
