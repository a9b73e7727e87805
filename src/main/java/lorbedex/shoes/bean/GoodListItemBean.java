/*
 * Holds one product row of a goods list: identifiers, a display name, productLog, prices, a sales
 * count and an optional gift promotion. Every field is a plain string except the promotion, and
 * each accessor stores or returns its value unchanged.
 */
package lorbedex.shoes.bean;

public class GoodListItemBean extends BaseBean {
    private String productID;
    private String productCode;
    private String productName;
    private String productLog;
    /**
     * price and buyPrice are two separate text amounts; nothing here computes one from the other
     * or checks that either is a number.
     */
    private String price;
    private String buyPrice;
    private String salesNum;
    /**
     * pointThreshold is held as text like the prices and is not interpreted by this class.
     */
    private String pointThreshold;
    /**
     * Held by reference and null until set; the setter keeps the given object, so later changes to
     * it show through the getter.
     */
    private CartItemTotalPromotionListBean cartItemPromotionBean;//赠品活动

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLog() {
        return productLog;
    }

    public void setProductLog(String productLog) {
        this.productLog = productLog;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getPointThreshold() {
        return pointThreshold;
    }

    public void setPointThreshold(String pointThreshold) {
        this.pointThreshold = pointThreshold;
    }

    public CartItemTotalPromotionListBean getCartItemPromotionBean() {
        return cartItemPromotionBean;
    }

    public void setCartItemPromotionBean(CartItemTotalPromotionListBean cartItemPromotionBean) {
        this.cartItemPromotionBean = cartItemPromotionBean;
    }
}
