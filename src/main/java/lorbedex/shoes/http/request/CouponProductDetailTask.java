/*
 * Loads one page of products linked to a coupon template in a city: the coupon code and city code
 * go into request_data, while pageSize and currentPage sit beside it at the top level of params.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.http.AbstractHttpTask;

/**
 * @ClassName CouponProductDetailTask
 * @Description 优惠券商品详情
 */

public class CouponProductDetailTask extends AbstractHttpTask {

    public CouponProductDetailTask(Context context, String coupTemplateNo, String cityCode, String pageSize, String currentPage) {
        super(context);

        JSONObject requestData = new JSONObject();
        requestData.put("coupTemplateNo", coupTemplateNo);//券别编码
        requestData.put("cityCode", cityCode);//城市编码
        params.put("request_data", requestData);
        // Paging values are passed on as the strings given, with no defaulting or range check in
        // this class.
        params.put("pageSize", pageSize);//每页数量
        params.put("currentPage", currentPage);//当前页数
    }

    @Override
    public String getTopic() {
        return "promors/coupandproductdetail";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    /**
     * Decodes the reply as one OrderCouponsBean object, not as a list.
     */
    public OrderCouponsBean parseResponse(String response) {
        OrderCouponsBean ret = JSON.parseObject(response, OrderCouponsBean.class);
        return ret;
    }

    @Override
    public Object convert(String response) {
        return parseResponse(response);
    }
}
