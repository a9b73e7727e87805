/*
 * One promotion on a cart line: ID, code, type, level and description, the SKU a gift belongs to,
 * and whether it applies to the whole order.
 */
package lorbedex.shoes.bean;

public class CartItemTotalPromotionListBean extends BaseBean {
    private String promotionID;
    private String promotionCode;
    private String promotionType;//TotalGift, ProductGift, ProductDisc, ProductCoupon, VariableList
    /**
     * Compared as text; no other level is named here.
     */
    private String promotionLevel;//ORDER 为整单活动
    private String promotionDesc;
    /**
     * Null for promotions without a gift.
     */
    private String skuId;//赠品所属商品的SKU
    /**
     * A boolean, so its getter is isTotal rather than getTotal.
     */
    private boolean total;//整单赠品

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionLevel() {
        return promotionLevel;
    }

    public void setPromotionLevel(String promotionLevel) {
        this.promotionLevel = promotionLevel;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean isTotal() {
        return total;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }
}
