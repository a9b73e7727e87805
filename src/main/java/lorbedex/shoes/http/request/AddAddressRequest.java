/*
 * Sends a member's new receipt address as a POST to memberRs/memberReceiptAddressAdd. The
 * constructor puts all eight caller values into one JSON object under the request_data key of the
 * inherited params map. parseBody reads the reply back through fastjson as a String.
 */
package lorbedex.shoes.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.http.AbstractHttpTask;

public class AddAddressRequest extends AbstractHttpTask<String> {
    /**
     * Unlike the count and code requests, which return the body unchanged, this passes the body
     * through fastjson's parseObject with String.class before returning it.
     */
    @Override
    public String parseBody(String body) {
        return JSON.parseObject(body, String.class);
    }

    public AddAddressRequest(Context mContext,
                             String memberID,
                             String memberName,
                             String address,
                             String phone,
                             String isDefault,
                             String province,
                             String city,
                             String county) {
        super(mContext);
        JSONObject requestParams = new JSONObject();
        requestParams.put("memberID", memberID);
        requestParams.put("memberName", memberName);
        requestParams.put("address", address);
        requestParams.put("phone", phone);
        requestParams.put("isDefault", isDefault);
        requestParams.put("province", province);
        requestParams.put("city", city);
        requestParams.put("county", county);
        // Every field sits inside request_data, and nothing is put at the top level of params, so
        // no paging values are sent.
        params.put("request_data", requestParams);
    }

    @Override
    public String getTopic() {
        return "memberRs/memberReceiptAddressAdd";
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }
}
