/*
 * Holds one product's detail data: identity, image lists, promotions, price strings, and the color
 * and size options together with the current selection. Each method only reads or assigns one
 * field, so nothing here links a selection to the option lists or a price to a chosen SKU. Callers
 * that change colorSelect, sizeSelect or a selected ColorAndSizeBean must update the related
 * fields themselves.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class GoodsDetailBean extends BaseBean {
    private String productLog;
    private String productID;
    private String productName;
    private String artNo;
    /**
     * Lists default to null until set, and getters hand back the stored list itself rather than a
     * copy, so edits made through them change this bean.
     */
    private List<SkcImgBean> skcImgList;
    /**
     * Holds PromoListBean entries, a different type from the promotion list in
     * CartItemTotalMoneyBean.
     */
    private List<PromoListBean> promoList;
    private List<ProductImageBean> productImgList;
    private String skuId;
    /**
     * All four prices are kept as strings with no parsing, so empty or non-numeric text is stored
     * as given, and any arithmetic must convert the values first.
     */
    private String price;
    private String buyprice;
    private String minPrice;
    private String maxPrice;
    /**
     * Three lists share the ColorAndSizeBean type: sizes, colors and combined color-size entries.
     * Nothing checks that an entry in one list appears in the others.
     */
    private List<ColorAndSizeBean> sizeList;
    private List<ColorAndSizeBean> colorList;
    private String warehouseName;
    /**
     * Starts at 0 and accepts any int, including negatives, because the setter does no range
     * check.
     */
    private int selectNum;
    private String colorSelect;
    private String sizeSelect;
    /**
     * skuCode and skuId are independent strings, and neither setter fills the other.
     */
    private String skuCode;
    private List<ColorAndSizeBean> colorSizeList;
    /**
     * These are two separate selection fields of the same type, and setting one leaves the other
     * unchanged. Code that reads the current choice must know which field its writer filled.
     */
    private ColorAndSizeBean selectColorAndSize;

    private ColorAndSizeBean selectBean;

    /**
     * Image string for the current display, kept apart from the image lists and not checked
     * against them.
     */
    private String nowSelectedImg;

    /**
     * A single CartItemTotalPromotionListBean, which is the same element type that
     * CartItemTotalMoneyBean holds in its promoList.
     */
    private CartItemTotalPromotionListBean cartItemPromotionBean;

    public String getNowSelectedImg() {
        return nowSelectedImg;
    }

    public void setNowSelectedImg(String nowSelectedImg) {
        this.nowSelectedImg = nowSelectedImg;
    }

    public List<PromoListBean> getPromoList() {
        return promoList;
    }

    public void setPromoList(List<PromoListBean> promoList) {
        this.promoList = promoList;
    }

    public List<SkcImgBean> getSkcImgList() {
        return skcImgList;
    }

    public void setSkcImgList(List<SkcImgBean> skcImgList) {
        this.skcImgList = skcImgList;
    }

    public String getProductLog() {
        return productLog;
    }

    public void setProductLog(String productLog) {
        this.productLog = productLog;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public List<ColorAndSizeBean> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<ColorAndSizeBean> sizeList) {
        this.sizeList = sizeList;
    }

    public List<ColorAndSizeBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorAndSizeBean> colorList) {
        this.colorList = colorList;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getColorSelect() {
        return colorSelect;
    }

    public void setColorSelect(String colorSelect) {
        this.colorSelect = colorSelect;
    }

    public String getSizeSelect() {
        return sizeSelect;
    }

    public void setSizeSelect(String sizeSelect) {
        this.sizeSelect = sizeSelect;
    }

    public List<ColorAndSizeBean> getColorSizeList() {
        return colorSizeList;
    }

    public void setColorSizeList(List<ColorAndSizeBean> colorSizeList) {
        this.colorSizeList = colorSizeList;
    }

    public ColorAndSizeBean getSelectColorAndSize() {
        return selectColorAndSize;
    }

    public void setSelectColorAndSize(ColorAndSizeBean selectColorAndSize) {
        this.selectColorAndSize = selectColorAndSize;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public ColorAndSizeBean getSelectBean() {
        return selectBean;
    }

    public void setSelectBean(ColorAndSizeBean selectBean) {
        this.selectBean = selectBean;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public List<ProductImageBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<ProductImageBean> productImgList) {
        this.productImgList = productImgList;
    }

    public CartItemTotalPromotionListBean getCartItemPromotionBean() {
        return cartItemPromotionBean;
    }

    public void setCartItemPromotionBean(CartItemTotalPromotionListBean cartItemPromotionBean) {
        this.cartItemPromotionBean = cartItemPromotionBean;
    }

    public String getBuyprice() {
        return buyprice;
    }

    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
