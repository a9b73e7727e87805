/*
 * Collects the state of one checkout: the cart items being settled, a whole-order gift, the
 * delivery address, customer and member identity, shop and guide, chosen coupons, and the money
 * and points figures. Every member is a plain field with a getter and setter. Any relation between
 * the amounts, such as which deductions come off the goods total, is kept by the code that fills
 * the bean, not here. Because it is Serializable, writing it out succeeds only if the lists, their
 * elements and the referenced beans are serializable too.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Checkout data handed from the cart or goods page through CaptureActivity to
 * OrderMakeActivity and the coupon screens.
 */
public class SubmitOrderDataBean extends BaseBean implements Serializable {
    /**
     * Stored by reference as given; null and an empty list are both accepted.
     */
    private List<ShopCartItemBean> dataList;//结算的购物车商品
    private GoodsDetailBean prizeTotalBean;//整单赠品
    private AddressListItemBean addressListItemBean;//收货地址
    /**
     * An int defaulting to 0, so a bean whose type was never set reads as the phone-number case.
     */
    private int type;//0 手机号, 1 扫码, 2 注册会员
    private String name;
    private String phone;
    /**
     * memberId and memberNo are independent strings; nothing checks that they name the same
     * member.
     */
    private String memberId;//会员id
    private String memberNo;
    private String guideID;
    private String shopNo;
    /**
     * A single coupon number sits beside the full coupon list with no link kept between them, so
     * changing one leaves the other as it was.
     */
    private String couponsNo;
    private List<OrderCouponsBean> couponList;
    /**
     * All four amounts default to 0.0, and none is derived from the others.
     */
    private double totalMoney;//商品总额
    private double cuxiaoMoney;//促销优惠
    private double youhuiMoney;//优惠券抵扣
    private double jifenMoney;//积分抵扣
    private int point;
    private double pointRule;//每积分抵扣金额
    /**
     * Per its note this counts hundreds of points while point is a raw count, so comparing them
     * needs a factor of 100, e.g. maxJIFEN 3 against 300 points.
     */
    private int maxJIFEN;//最多可用的百积分数

    public List<ShopCartItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShopCartItemBean> dataList) {
        this.dataList = dataList;
    }

    public GoodsDetailBean getPrizeTotalBean() {
        return prizeTotalBean;
    }

    public void setPrizeTotalBean(GoodsDetailBean prizeTotalBean) {
        this.prizeTotalBean = prizeTotalBean;
    }

    public AddressListItemBean getAddressListItemBean() {
        return addressListItemBean;
    }

    public void setAddressListItemBean(AddressListItemBean addressListItemBean) {
        this.addressListItemBean = addressListItemBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getGuideID() {
        return guideID;
    }

    public void setGuideID(String guideID) {
        this.guideID = guideID;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getCouponsNo() {
        return couponsNo;
    }

    public void setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
    }

    public List<OrderCouponsBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<OrderCouponsBean> couponList) {
        this.couponList = couponList;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getCuxiaoMoney() {
        return cuxiaoMoney;
    }

    public void setCuxiaoMoney(double cuxiaoMoney) {
        this.cuxiaoMoney = cuxiaoMoney;
    }

    public double getYouhuiMoney() {
        return youhuiMoney;
    }

    public void setYouhuiMoney(double youhuiMoney) {
        this.youhuiMoney = youhuiMoney;
    }

    public double getJifenMoney() {
        return jifenMoney;
    }

    public void setJifenMoney(double jifenMoney) {
        this.jifenMoney = jifenMoney;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public double getPointRule() {
        return pointRule;
    }

    public void setPointRule(double pointRule) {
        this.pointRule = pointRule;
    }

    public int getMaxJIFEN() {
        return maxJIFEN;
    }

    public void setMaxJIFEN(int maxJIFEN) {
        this.maxJIFEN = maxJIFEN;
    }
}
