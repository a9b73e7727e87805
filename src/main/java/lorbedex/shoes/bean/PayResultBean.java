/*
 * Holds the outcome of a payment request or query: status, order number, serial number, payment
 * code, creation date and amount. Every field except the amount is text, stored and returned
 * unchanged.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

/**
 * Payment result of onlinePay/sendImprestPay and onlinePay/sendPayQuery. orderNo is not in
 * the reply; the screens set it before handing the bean on.
 */
public class PayResultBean extends BaseBean implements Serializable {
    private String status;//PAYWAIT, PAYSUCCESS, PAYFAIL or PAYCANCEL
    private String orderNo;
    private String serialNumber;
    private String paymentCode;
    private String createDate;
    /**
     * payAmount is a primitive double, so an unset amount reads 0.0 rather than null, and a binary
     * double cannot hold every decimal exactly: 0.1 + 0.2 gives 0.30000000000000004, so round
     * before showing or comparing amounts.
     */
    private double payAmount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
