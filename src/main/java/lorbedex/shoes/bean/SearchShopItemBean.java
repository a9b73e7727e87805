/*
 * Holds one shop in a search result: its number, name, distance and a checked flag for selection.
 * The class is Serializable, so instances can be serialized whole.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

public class SearchShopItemBean extends BaseBean implements Serializable {
    private String shopNo;
    private String shopName;
    private String distance;//公里
    /**
     * checked is a primitive boolean, so every new item starts unchecked.
     */
    private boolean checked;

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
