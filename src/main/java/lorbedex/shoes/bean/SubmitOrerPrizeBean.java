/*
 * Names one gift line by SKU id and count, both strings, so the count is never checked as a
 * number.
 */
package lorbedex.shoes.bean;

public class SubmitOrerPrizeBean extends BaseBean {
    private String skuId;
    private String count;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
