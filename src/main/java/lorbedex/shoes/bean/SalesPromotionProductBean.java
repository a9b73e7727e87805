/*
 * Holds one product in a promotion's product list: image, article number, and the price before and
 * after the promotion, all as text.
 */
package lorbedex.shoes.bean;

public class SalesPromotionProductBean extends BaseBean {
    private String productImg;
    private String artNo;
    /**
     * Both prices are strings, so a discount such as "299" minus "199" = 100 needs parsing first;
     * nothing here checks that the current price is the lower one.
     */
    private String previousPrice;
    private String currentPrice;

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getPreviousPrice() {
        return previousPrice;
    }

    public void setPreviousPrice(String previousPrice) {
        this.previousPrice = previousPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }
}
