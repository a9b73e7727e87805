/*
 * Queries stock for one style at one store: the art code and store code go into request_data, the
 * task posts to shoprs/queryStoreSkuStockForDG, and the JSON array reply becomes
 * ShopListAndStockListItemBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.ShopListAndStockListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @Title: StoreSkuStockTask
 * @Description: 查询门店库存
 */

public class StoreSkuStockTask extends AbstractHttpTask {

    public StoreSkuStockTask(Context context, String artCode, String storeCode) {
        super(context);

        JSONObject requestData = new JSONObject();
        requestData.put("artCode", artCode);//款码
        // No paging keys are put in params, unlike the list tasks that send pageSize and
        // currentPage.
        requestData.put("storeCode", storeCode);//门店代码
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/queryStoreSkuStockForDG";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * One list entry is made per array element, in reply order.
     */
    public List<ShopListAndStockListItemBean> parseResponse(String response) {
        List<ShopListAndStockListItemBean> ret = JSON.parseArray(response, ShopListAndStockListItemBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
