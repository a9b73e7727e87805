/*
 * Carries one shop's number, name, address, owner, phone and attention flag as string properties
 * with plain getters and setters.
 */
package lorbedex.shoes.bean;

public class ShopListItemBean extends BaseBean {
    private String shopNo;
    private String shopName;
    private String address;
    private String shopowner;
    private String phone;
    /**
     * A string rather than a boolean, so checks must compare with "1" or "0" using equals; null or
     * any other value matches neither case.
     */
    private String isAttention;//"1" 优先, "0" 非优先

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopowner() {
        return shopowner;
    }

    public void setShopowner(String shopowner) {
        this.shopowner = shopowner;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the raw value with no default, so it is null until setIsAttention runs.
     */
    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }
}
