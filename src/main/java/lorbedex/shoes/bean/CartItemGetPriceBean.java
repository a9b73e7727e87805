/*
 * Groups a list of CartItemListBean lines with channel, zone, store, member and promotion IDs; it
 * has no logic beyond accessors.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class CartItemGetPriceBean extends BaseBean {
    /**
     * Null until set; the class makes no empty list.
     */
    private List<CartItemListBean> cartItemList;
    private String channelId;
    private String zoneId;
    private String storeId;
    private String memberId;
    /**
     * Capital ID, so its accessor pair is getPromotionID and setPromotionID, unlike the other ID
     * fields.
     */
    private String promotionID;

    public List<CartItemListBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<CartItemListBean> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }
}
