/*
 * One cart line: item type, product ID, SKU ID and quantity.
 */
package lorbedex.shoes.bean;

public class CartItemListBean extends BaseBean {
    private String itemType;//SINGLE, GIFT
    private String productId;
    private String skuId;
    /**
     * Quantity held as text here, unlike the int count in CartItemTotalPromotionBean.
     */
    private String count;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
