/*
 * Holds basic product details: name, image, article number, colour, size, two prices and a count.
 * Every field is text stored and returned unchanged, and the class is Serializable, so instances
 * can be written out whole.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

public class ProductBaseBean extends BaseBean implements Serializable {
    private String productName;
    private String productImg;
    private String artNo;
    private String color;
    private String size;
    /**
     * price and buyPrice are separate values, and nothing here derives one from the other; count
     * is also text, so a line total such as "2" times "99.00" needs both parsed first.
     */
    private String price;
    private String buyPrice;
    private String count;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
