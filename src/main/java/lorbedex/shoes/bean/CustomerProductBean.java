/*
 * After-sales product: number, name, purchase price, handling type and image list.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class CustomerProductBean extends BaseBean {
    private String productNo;
    private String productName;
    private String buyPrice;
    /**
     * Only the codes "chg" and "ret" are named; others are stored unchanged.
     */
    private String handleType;//chg 换货, ret 退货
    /**
     * Null when no images are given.
     */
    private List<String> productImg;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public List<String> getProductImg() {
        return productImg;
    }

    public void setProductImg(List<String> productImg) {
        this.productImg = productImg;
    }
}
