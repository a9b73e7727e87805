/*
 * Holds one shipped line item: product name and code, colour and size, price paid, productNum and
 * its images. The numeric values are text, so any totals need parsing outside this class.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class OrderDeliveryItemClientDTO extends BaseBean {
    private String productName;
    private String productCode;
    private String commodityColour;
    private String commoditySize;
    private String buyPrice;
    /**
     * productNum and buyPrice are strings, so values such as "2" and "199.00" must be parsed
     * before they are multiplied.
     */
    private String productNum;
    /**
     * Each image is an ImageDtoBean with its own type and source; the list is held by reference
     * and starts null.
     */
    private List<ImageDtoBean> productImgs;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getCommodityColour() {
        return commodityColour;
    }

    public void setCommodityColour(String commodityColour) {
        this.commodityColour = commodityColour;
    }

    public String getCommoditySize() {
        return commoditySize;
    }

    public void setCommoditySize(String commoditySize) {
        this.commoditySize = commoditySize;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public List<ImageDtoBean> getProductImgs() {
        return productImgs;
    }

    public void setProductImgs(List<ImageDtoBean> productImgs) {
        this.productImgs = productImgs;
    }
}
