/*
 * Loads one page of the coupon and promotion list for an object and channel by posting to
 * promors/coupandpromolist, then decodes the JSON array reply into OrderCouponsBean items.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

/**
 * @ClassName CouponPromoListTask
 * @Description 优惠券-促销列表
 */

public class CouponPromoListTask extends AbstractHttpTask {

    /**
     * objectId and channelId are sent unchanged inside request_data, the paging beside it.
     */
    public CouponPromoListTask(Context context, String objectId, String channelId, String pageSize, String pageNo) {
        super(context);

        JSONObject requestData = new JSONObject();
        requestData.put("objectId", objectId);//对象Id
        requestData.put("channelId", channelId);//渠道Id
        params.put("request_data", requestData);
        params.put("pageSize", pageSize);//每页显示条数
        // The pageNo argument is sent under the key currentPage, the same key the other paged
        // tasks in this package use.
        params.put("currentPage", pageNo);//页码
    }

    @Override
    public String getTopic() {
        return "promors/coupandpromolist";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Each array element becomes one OrderCouponsBean, the same bean type that
     * CouponProductDetailTask reads as a single object.
     */
    public List<OrderCouponsBean> parseResponse(String response) {
        List<OrderCouponsBean> ret = JSON.parseArray(response, OrderCouponsBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
