/*
 * Carries promotion data in two shapes that share one class, with every value a string except the
 * product list. Nothing in the object records which shape an instance holds, so the caller must
 * know this from where the object came from, and fields the other shape uses simply stay null.
 * Each accessor stores or returns its value unchanged and performs no checks.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One promotion (list and detail) or one adjusted-price product of productAdjustPrice; the
 * latter uses imgUrl, productNo, skccode, lastPrice, price and remark1/remark2.
 */
public class SalesPromotionBean extends BaseBean implements Serializable {
    private String promotionId;
    private String promotionCode;
    private String promotionType;
    private String promotionName;
    private String promotionIcon;
    /**
     * startDate and endDate are text, and nothing here checks that the start comes before the end;
     * comparing them needs parsing unless both use one fixed-width format.
     */
    private String startDate;
    private String endDate;
    private String remark;
    /**
     * remark1 and remark2 are separate from remark, and nothing here fills one from another.
     */
    private String remark1;
    private String remark2;
    private String imgUrl;
    private String productNo;
    private String skccode;
    /**
     * lastPrice and price are two text prices for the repriced product; a change such as "299" to
     * "199" shows as a drop of 100 only after both are parsed.
     */
    private String lastPrice;
    private String price;
    /**
     * Because null carries the all-products meaning, callers must test for null before iterating,
     * and setting an empty list instead of null gives a different state from null.
     */
    private List<SalesPromotionProductBean> productList;//null 表示活动针对所有商品

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionIcon() {
        return promotionIcon;
    }

    public void setPromotionIcon(String promotionIcon) {
        this.promotionIcon = promotionIcon;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getSkccode() {
        return skccode;
    }

    public void setSkccode(String skccode) {
        this.skccode = skccode;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<SalesPromotionProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<SalesPromotionProductBean> productList) {
        this.productList = productList;
    }
}
