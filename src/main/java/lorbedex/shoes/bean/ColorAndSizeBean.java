/*
 * One SKU with color, size, code, barcode, price and stock, optionally holding the other SKUs of
 * the same color. The two flags mark a whole color or a whole size as out of stock.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class ColorAndSizeBean extends BaseBean {
    private String skuId;
    private String skuCode;
    private String barCode;
    private String color;
    private String colorCode;
    private String size;
    /**
     * Price kept as text and not parsed here.
     */
    private String buyprice;
    /**
     * Stock count, 0 when absent.
     */
    private int count;//库存
    /**
     * Same type nested one level, so a color entry can carry its size entries.
     */
    private List<ColorAndSizeBean> sizeList;//该颜色的全部SKU
    /**
     * Both flags default to false when absent.
     */
    private boolean allColorNo;//该颜色全部无货
    private boolean allSizeNo;//该尺码全部无货

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBuyprice() {
        return buyprice;
    }

    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ColorAndSizeBean> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<ColorAndSizeBean> sizeList) {
        this.sizeList = sizeList;
    }

    public boolean isAllColorNo() {
        return allColorNo;
    }

    public void setAllColorNo(boolean allColorNo) {
        this.allColorNo = allColorNo;
    }

    public boolean isAllSizeNo() {
        return allSizeNo;
    }

    public void setAllSizeNo(boolean allSizeNo) {
        this.allSizeNo = allSizeNo;
    }
}
