package lorbedex.shoes.bean;

/**
 * One cell of the stock grid: a header text or a stock count with its colours.
 */
public class SearchGoodsDetailAttrBean extends BaseBean {
    private String size;//尺码, 也用作表头文字
    private int count;
    private String shopNo;
    private String bg;//背景色, 如 #ffffff
    private String textColor;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
