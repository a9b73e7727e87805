/*
 * Holds one gift product offered by a promotion: id, code, productLog and an exchange price, all
 * text stored and returned unchanged.
 */
package lorbedex.shoes.bean;

public class SalesPromotionGiftBean extends BaseBean {
    private String productID;
    private String productCode;
    private String productLog;
    /**
     * exchangePrice is kept as text, like the other prices in this package, and must be parsed
     * before any arithmetic.
     */
    private String exchangePrice;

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

    public String getProductLog() {
        return productLog;
    }

    public void setProductLog(String productLog) {
        this.productLog = productLog;
    }

    public String getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(String exchangePrice) {
        this.exchangePrice = exchangePrice;
    }
}
