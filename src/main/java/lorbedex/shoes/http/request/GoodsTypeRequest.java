/*
 * Fetches the product types under a parent ID for a city from productrs/producttypeandimg, and
 * parses the reply into a list of GoodsTypeBean. Nothing is read from the current user, and no
 * paging values are sent.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.bean.GoodsTypeBean;
import lorbedex.shoes.http.AbstractHttpTask;

import java.util.List;

public class GoodsTypeRequest extends AbstractHttpTask<List<GoodsTypeBean>> {
    @Override
    public List<GoodsTypeBean> parseBody(String body) {
        // parseArray reads the body as a top-level JSON array, producing one GoodsTypeBean per
        // element.
        return JSON.parseArray(body, GoodsTypeBean.class);
    }

    public GoodsTypeRequest(Context mContext,
                            String parentID,
                            String cityCode) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("parentID", parentID);
        requestParams.put("cityCode", cityCode);
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "productrs/producttypeandimg";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
