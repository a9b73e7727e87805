/*
 * Holds one coupon: identity, name and description texts, face value, validity dates, scope, its
 * product list, a status and two selection flags. Every accessor only reads or assigns a field,
 * and the class overrides BaseBean's totalRecord accessors with its own field.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class OrderCouponsBean extends BaseBean {
    /**
     * coupID, couponNo and coupTemplateNo are separate strings, and none is filled from another.
     */
    private String coupID;//优惠券id
    private String coupType;//优惠券类型
    private String coupDesc;//优惠券描述
    /**
     * Two description fields exist side by side, and setting one leaves the other unchanged, so
     * readers and writers must agree on which one to use.
     */
    private String description;//优惠券描述
    private String couponName;//优惠券名称
    private String bound;
    private String couponNo;
    /**
     * The face value is text, while coupAmount below is a double. Nothing converts between them,
     * so each must be set on its own.
     */
    private String parValue;// 面值
    /**
     * Dates are kept as strings, and no validity check here compares them with the current time.
     */
    private String endDate;//有效期
    private String startDate;//开始时间
    private String coupImg;
    /**
     * This is a string, not a boolean, so any text can be stored, and callers must compare it
     * against the values their source uses.
     */
    private String isFullScope;//全部商品是否可用
    private String coupFW;//优惠券使用范围描述
    private String coupTemplateNo;//优惠券模板编号

    private String coupCondition;//优惠券使用条件

    private String shopName;
    private double coupAmount;
    /**
     * Because getTotalRecord and setTotalRecord are overridden to use this field, calls through a
     * BaseBean reference read and write this value instead of running BaseBean's implementation.
     */
    private int totalRecord;
    /**
     * Starts null, and the getter returns the stored list itself.
     */
    private List<SalesPromotionProductBean> productList;//商品对象列表
    private String status;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;//是否选中
    /**
     * Its accessors are isDP and setDP, so JavaBeans introspection names this property DP, not
     * isDP.
     */
    private boolean isDP;//选中传值过来标识

    public String getCoupID() {
        return coupID;
    }

    public void setCoupID(String coupID) {
        this.coupID = coupID;
    }

    public String getCoupType() {
        return coupType;
    }

    public void setCoupType(String coupType) {
        this.coupType = coupType;
    }

    public String getCoupDesc() {
        return coupDesc;
    }

    public void setCoupDesc(String coupDesc) {
        this.coupDesc = coupDesc;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getParValue() {
        return parValue;
    }

    public void setParValue(String parValue) {
        this.parValue = parValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBound() {
        return bound;
    }

    public void setBound(String bound) {
        this.bound = bound;
    }

    public boolean isDP() {
        return isDP;
    }

    public void setDP(boolean DP) {
        isDP = DP;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getCoupAmount() {
        return coupAmount;
    }

    public void setCoupAmount(double coupAmount) {
        this.coupAmount = coupAmount;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCoupImg() {
        return coupImg;
    }

    public void setCoupImg(String coupImg) {
        this.coupImg = coupImg;
    }

    public String getIsFullScope() {
        return isFullScope;
    }

    public void setIsFullScope(String isFullScope) {
        this.isFullScope = isFullScope;
    }

    public String getCoupFW() {
        return coupFW;
    }

    public void setCoupFW(String coupFW) {
        this.coupFW = coupFW;
    }

    public String getCoupTemplateNo() {
        return coupTemplateNo;
    }

    public void setCoupTemplateNo(String coupTemplateNo) {
        this.coupTemplateNo = coupTemplateNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCoupCondition() {
        return coupCondition;
    }

    public void setCoupCondition(String coupCondition) {
        this.coupCondition = coupCondition;
    }

    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    @Override
    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<SalesPromotionProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<SalesPromotionProductBean> productList) {
        this.productList = productList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
