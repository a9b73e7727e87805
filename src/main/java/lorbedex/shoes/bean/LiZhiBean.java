/*
 * Holds one record about a salesperson: number and name, an effective date, a reason and a second
 * reason field. All five values are plain strings, stored and returned unchanged.
 */
package lorbedex.shoes.bean;

public class LiZhiBean extends BaseBean {
    private String salesNo;
    private String salesName;
    private String effectDate;
    private String reason;
    /**
     * otherReason is separate from reason; nothing here requires one to be set when the other is
     * set or empty.
     */
    private String otherReason;

    public String getSalesNo() {
        return salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }
}
