/*
 * Lists the promotions of one shop, one page at a time: the shop ID and shop number go into
 * request_data, pageSize and currentPage sit beside it, and the JSON array reply is mapped into
 * SalesPromotionBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @Title: PromotionListTask
 * @Description: 促销列表
 */

public class PromotionListTask extends AbstractHttpTask {


    public PromotionListTask(Context context, String shopId, String shopNo, String pageSize, String currentPage) {
        super(context);

        JSONObject requestData = new JSONObject();
        // Both shop identifiers are sent under their own keys, shopID and shopNo, each exactly as
        // passed.
        requestData.put("shopID", shopId);//门店ID
        requestData.put("shopNo", shopNo);//门店编号
        params.put("request_data", requestData);
        params.put("pageSize", pageSize);//每页数量
        params.put("currentPage", currentPage);//当前页数
    }

    @Override
    public String getTopic() {
        return "promors/promolist";
    }

    /**
     * Written with the AbstractHttpTask qualifier, this names the same Method type that the other
     * tasks write unqualified.
     */
    @Override
    public AbstractHttpTask.Method getMethod() {
        return AbstractHttpTask.Method.POST;
    }

    public List<SalesPromotionBean> parseResponse(String response) {
        List<SalesPromotionBean> ret = JSON.parseArray(response, SalesPromotionBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
