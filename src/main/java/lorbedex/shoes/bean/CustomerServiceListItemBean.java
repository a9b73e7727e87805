/*
 * Holds one after-sales request as a flat record of text fields plus the products it covers. Every
 * getter returns the field as last set, and every setter stores its argument unchanged, with no
 * parsing, trimming or checks, so null and empty values pass straight through. Dates, the phone
 * number and the codes stay as text, and callers must parse them themselves.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class CustomerServiceListItemBean extends BaseBean {
    private String serNo;//售后单号
    private String type;//chg 换货, ret 退货
    private String handleType;
    /**
     * title, handleType and handleResult are free text here; nothing in this class ties them to
     * type or to each other.
     */
    private String title;
    private String handleResult;
    /**
     * applyDate and buyTime are kept as strings, so any ordering or date arithmetic must parse
     * them outside this class.
     */
    private String applyDate;
    private String applyReason;
    private String orderNo;
    private String customerPhone;
    private String buyTime;
    private String channel;//DG, WX, LS
    /**
     * The list is held by reference: setProductList keeps the caller's list itself and
     * getProductList hands that same list back, so a change made on either side is seen by both.
     * It stays null until set.
     */
    private List<CustomerProductBean> productList;

    public String getSerNo() {
        return serNo;
    }

    public void setSerNo(String serNo) {
        this.serNo = serNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<CustomerProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<CustomerProductBean> productList) {
        this.productList = productList;
    }
}
