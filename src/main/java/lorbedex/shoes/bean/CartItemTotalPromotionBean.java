/*
 * Priced cart line: SKU, item type, quantity, list and promotion prices, and the promotions that
 * apply to it.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class CartItemTotalPromotionBean extends BaseBean {
    private String skuId;
    private String itemType;//SINGLE, GIFT
    /**
     * Defaults to 0 when absent.
     */
    private int count;
    /**
     * Both prices are doubles, so sums of them can carry binary rounding errors such as 0.1 + 0.2
     * giving 0.30000000000000004.
     */
    private double price;
    private double promotionPrice;
    /**
     * Null when the line has no promotions.
     */
    private List<CartItemTotalPromotionListBean> promoItemList;//商品优惠

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public List<CartItemTotalPromotionListBean> getPromoItemList() {
        return promoItemList;
    }

    public void setPromoItemList(List<CartItemTotalPromotionListBean> promoItemList) {
        this.promoItemList = promoItemList;
    }
}
