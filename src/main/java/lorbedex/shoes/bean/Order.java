/*
 * Holds one order for display: header fields, receiver details, amount strings, the product list
 * and delivery records. Totals, discounts and counts are strings that are never parsed or checked
 * here, and bonus is the only numeric field. Each accessor only reads or assigns its field, so no
 * amount is derived from the product list.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable itself, so serializing an Order also serializes its lists, array and
 * strings. This succeeds only if the list elements are serializable at run time.
 */
public class Order extends BaseBean implements Serializable {

    /**
     * Status and type are free strings, and nothing here limits them to known values.
     */
    private String orderNo;
    private String orderStatus;
    private String orderType;
    private String memberName;
    /**
     * The getter returns the stored array itself, so writing into it changes this order; the array
     * starts null until set.
     */
    private String[] productImgs;
    private String orderTime;
    /**
     * productTotalCount and totalProductCount are separate fields, and neither setter updates the
     * other, so callers must fill the one their readers expect.
     */
    private String productTotalCount;
    /**
     * The pay total, product total and discount strings are not reconciled; no code here computes
     * the pay amount from the product total and discounts.
     */
    private String totalPayAmount;

    private String orderChannel;
    private String receiver;
    private String phone;
    /**
     * Receiver name, phone and address are stored as given, with no format checks.
     */
    private String receiveAddress;

    private String totalProductPrice;
    private String pointDiscountAmount;
    private String discountTransport;
    private String totalProductCount;
    private String coupDiscountAmount;
    private String promoPrice;

    /**
     * Defaults to 0.0 and is returned as stored, with no rounding.
     */
    private double bonus;
    /**
     * Both lists start null, and the getters return the stored lists, so adding to a returned list
     * changes this order.
     */
    private List<ProductBaseBean> productList;
    private List<OrderDeliveryClientDTO> orderDeliveryDTOS;//订单物流信息

    /**
     * Order source, channel and salesName are separate strings, and none is derived from another.
     */
    private String orderSource;

    private String salesName;
    private String isAllReturn;//订单用户是否退货标志

    public String getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(String isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    public List<OrderDeliveryClientDTO> getOrderDeliveryDTOS() {
        return orderDeliveryDTOS;
    }

    public void setOrderDeliveryDTOS(List<OrderDeliveryClientDTO> orderDeliveryDTOS) {
        this.orderDeliveryDTOS = orderDeliveryDTOS;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public String[] getProductImgs() {
        return productImgs;
    }

    public void setProductImgs(String[] productImgs) {
        this.productImgs = productImgs;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getProductTotalCount() {
        return productTotalCount;
    }

    public void setProductTotalCount(String productTotalCount) {
        this.productTotalCount = productTotalCount;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    public String getPointDiscountAmount() {
        return pointDiscountAmount;
    }

    public void setPointDiscountAmount(String pointDiscountAmount) {
        this.pointDiscountAmount = pointDiscountAmount;
    }

    public String getDiscountTransport() {
        return discountTransport;
    }

    public void setDiscountTransport(String discountTransport) {
        this.discountTransport = discountTransport;
    }

    public String getTotalProductCount() {
        return totalProductCount;
    }

    public void setTotalProductCount(String totalProductCount) {
        this.totalProductCount = totalProductCount;
    }

    public String getCoupDiscountAmount() {
        return coupDiscountAmount;
    }

    public void setCoupDiscountAmount(String coupDiscountAmount) {
        this.coupDiscountAmount = coupDiscountAmount;
    }

    public String getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(String promoPrice) {
        this.promoPrice = promoPrice;
    }

    public List<ProductBaseBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBaseBean> productList) {
        this.productList = productList;
    }

     public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
