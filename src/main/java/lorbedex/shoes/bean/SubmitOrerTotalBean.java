/*
 * Gathers a complete order: channel, coupon and promotion figures, customer and member details,
 * flags, order time, point totals, the product lines and gift lines, the recipient address, shop
 * and store identifiers, salesperson details and money totals. Apart from the two lists and the
 * recipient address, every property is a String, including counts, amounts and flags. The bean
 * holds values exactly as given and does no arithmetic, parsing or validation. Ordered items reuse
 * SubmitOrerProductBean, gifts reuse SubmitOrerPrizeBean, and the recipient reuses
 * AddressListItemBean; unset fields stay null.
 */
package lorbedex.shoes.bean;

import java.util.List;

/**
 * The order sent whole as request_data of orderRs/createNewOrder.
 */
public class SubmitOrerTotalBean extends BaseBean {
    private String channelId;
    /**
     * One coupon number string; a caller holding several must choose or combine them before
     * setting it.
     */
    private String couponsNo;
    /**
     * Promotion and discount totals are strings; their relation to the pay totals below is left to
     * whoever fills the bean.
     */
    private String totalPromo;
    private String discountTotal;
    private String customerPhone;
    private String customerName;
    /**
     * A flag kept as a string, like needInvoice, so no set of values is enforced, and it is null
     * when unset.
     */
    private String ifPayOnArrival;
    private String memberId;
    private String memberNo;
    private String needInvoice;
    private String orderSource;
    /**
     * Kept as a string, so its date format is set by the caller; no parsing or time zone handling
     * happens here.
     */
    private String orderTime;
    private String orderType;
    /**
     * The point count and its money value are separate strings; neither is computed from the
     * other.
     */
    private String totalPoint;
    private String totalPointAmount;
    /**
     * Stored by reference as given; the setter neither copies the list nor rejects null or empty
     * lists.
     */
    private List<SubmitOrerProductBean> receiveOrderItemDTOs;
    /**
     * This spelling is part of the property name exposed by getAvaliableGiftItemList and
     * setAvaliableGiftItemList, so a rename must change the field and both accessors together.
     */
    private List<SubmitOrerPrizeBean> avaliableGiftItemList;
    /**
     * Reuses AddressListItemBean for the recipient, held by reference and null until set.
     */
    private AddressListItemBean recipientInformationDTO;
    /**
     * shopNo, shopID, storeId and zoneId are four independent identifiers; none is derived from or
     * checked against another.
     */
    private String shopNo;
    private String shopID;
    private String storeId;
    private String zoneId;
    /**
     * The salesperson number and name, a member's salesclerk number and a guide id are kept apart;
     * nothing checks that they refer to the same person.
     */
    private String salespersonNo;
    private String salesclerkName;
    private String memberSalesclerkNo;
    private String guideID;
    /**
     * Selling and shipping stores have separate codes, so one order can name different stores for
     * sale and shipment.
     */
    private String saleStoreCode;
    private String saleStoreName;
    private String shipStoreCode;
    /**
     * Totals are precomputed strings, not sums taken here: two lines with counts "1" and "2" need
     * totalProductCount set to "3" by the caller, since nothing adds up receiveOrderItemDTOs.
     */
    private String totalProductCount;
    private String totalOrderAmount;
    /**
     * totalOrderAmount and totalPayAmount are set independently; no promotion, discount or point
     * amount is subtracted here to get the payable total.
     */
    private String totalPayAmount;
    private String totalProductPrice;
    /**
     * Card level, merchant type, distribution type and promotion id are opaque codes that this
     * bean stores without interpreting.
     */
    private String memberVipCardLevel;
    private String merchantType;
    private String distributeType;
    private String promotionId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCouponsNo() {
        return couponsNo;
    }

    public void setCouponsNo(String couponsNo) {
        this.couponsNo = couponsNo;
    }

    public String getTotalPromo() {
        return totalPromo;
    }

    public void setTotalPromo(String totalPromo) {
        this.totalPromo = totalPromo;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIfPayOnArrival() {
        return ifPayOnArrival;
    }

    public void setIfPayOnArrival(String ifPayOnArrival) {
        this.ifPayOnArrival = ifPayOnArrival;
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

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getTotalPointAmount() {
        return totalPointAmount;
    }

    public void setTotalPointAmount(String totalPointAmount) {
        this.totalPointAmount = totalPointAmount;
    }

    public List<SubmitOrerProductBean> getReceiveOrderItemDTOs() {
        return receiveOrderItemDTOs;
    }

    public void setReceiveOrderItemDTOs(List<SubmitOrerProductBean> receiveOrderItemDTOs) {
        this.receiveOrderItemDTOs = receiveOrderItemDTOs;
    }

    public List<SubmitOrerPrizeBean> getAvaliableGiftItemList() {
        return avaliableGiftItemList;
    }

    public void setAvaliableGiftItemList(List<SubmitOrerPrizeBean> avaliableGiftItemList) {
        this.avaliableGiftItemList = avaliableGiftItemList;
    }

    public AddressListItemBean getRecipientInformationDTO() {
        return recipientInformationDTO;
    }

    public void setRecipientInformationDTO(AddressListItemBean recipientInformationDTO) {
        this.recipientInformationDTO = recipientInformationDTO;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getSalespersonNo() {
        return salespersonNo;
    }

    public void setSalespersonNo(String salespersonNo) {
        this.salespersonNo = salespersonNo;
    }

    public String getSalesclerkName() {
        return salesclerkName;
    }

    public void setSalesclerkName(String salesclerkName) {
        this.salesclerkName = salesclerkName;
    }

    public String getMemberSalesclerkNo() {
        return memberSalesclerkNo;
    }

    public void setMemberSalesclerkNo(String memberSalesclerkNo) {
        this.memberSalesclerkNo = memberSalesclerkNo;
    }

    public String getGuideID() {
        return guideID;
    }

    public void setGuideID(String guideID) {
        this.guideID = guideID;
    }

    public String getSaleStoreCode() {
        return saleStoreCode;
    }

    public void setSaleStoreCode(String saleStoreCode) {
        this.saleStoreCode = saleStoreCode;
    }

    public String getSaleStoreName() {
        return saleStoreName;
    }

    public void setSaleStoreName(String saleStoreName) {
        this.saleStoreName = saleStoreName;
    }

    public String getShipStoreCode() {
        return shipStoreCode;
    }

    public void setShipStoreCode(String shipStoreCode) {
        this.shipStoreCode = shipStoreCode;
    }

    public String getTotalProductCount() {
        return totalProductCount;
    }

    public void setTotalProductCount(String totalProductCount) {
        this.totalProductCount = totalProductCount;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    public String getMemberVipCardLevel() {
        return memberVipCardLevel;
    }

    public void setMemberVipCardLevel(String memberVipCardLevel) {
        this.memberVipCardLevel = memberVipCardLevel;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(String distributeType) {
        this.distributeType = distributeType;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
