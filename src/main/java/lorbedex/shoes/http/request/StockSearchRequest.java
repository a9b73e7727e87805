/*
 * Queries the stock of one article number in a shop through stockrs/stocksinfo, and parses the
 * reply into one StockSearchBean.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.StockSearchBean;
import lorbedex.shoes.http.AbstractHttpTask;

public class StockSearchRequest extends AbstractHttpTask<StockSearchBean> {
    @Override
    public StockSearchBean parseBody(String body) {
        return JSON.parseObject(body, StockSearchBean.class);
    }

    public StockSearchRequest(Context context,
                              String artNo,
                              String shopNo) {
        super(context);
        JSONObject requestParams = new JSONObject();
        requestParams.put("artNo", artNo);
        // The shop number is a caller argument here rather than read from the current user, so the
        // caller chooses which shop number is sent.
        requestParams.put("shopNo", shopNo);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "stockrs/stocksinfo";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
