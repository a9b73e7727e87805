/*
 * Holds one shop's code and name with a list of ColorList entries, as a plain BaseBean of getters
 * and setters.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class ShopListAndStockListItemBean extends BaseBean {
    private String shopCode;
    private String shopName;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * here.
     */
    private List<ColorList> colorList;

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<ColorList> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorList> colorList) {
        this.colorList = colorList;
    }
}
