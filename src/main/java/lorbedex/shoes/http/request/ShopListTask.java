/*
 * Lists shops filtered by shop number, name and status: those filters go into request_data, the
 * task posts to shoprs/findShopList, and the JSON array reply becomes ShopListItemBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.ShopListItemBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @Title: ShopListTask
 * @Description: 门店列表
 */

public class ShopListTask extends AbstractHttpTask {

    public ShopListTask(Context context, String shopNo, String shopName, String status, String cityCode, String managerType) {
        super(context);
        JSONObject requestData = new JSONObject();
        requestData.put("shopNo", shopNo);//门店编号
        requestData.put("shopName", shopName);//门店名称
        // The status argument is sent as given under the key status, with no mapping to a code in
        // this class.
        requestData.put("status", status);//加盟类型
        params.put("request_data", requestData);
    }

    @Override
    public String getTopic() {
        return "shoprs/findShopList";
    }

    @Override
    public AbstractHttpTask.Method getMethod() {
        return AbstractHttpTask.Method.POST;
    }

    /**
     * Each array element maps onto one ShopListItemBean.
     */
    public List<ShopListItemBean> parseResponse(String response) {
        List<ShopListItemBean> ret = JSON.parseArray(response, ShopListItemBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
