/*
 * Holds the result of placing an order: order number, total amount, payment type, a code string
 * and a creation time, all stored as text and returned unchanged.
 */
package lorbedex.shoes.bean;

public class OrderResultBean extends BaseBean {
    private String orderNo;
    private String totalMoney;
    private String payType;
    private String codeStr;
    /**
     * The field and its accessors use the spelling creatTime, and code that refers to them must
     * use that exact spelling.
     */
    private String creatTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
}
