/*
 * Holds one staff transfer record as pairs of before and after values (shop number, shop name and
 * position), plus the person moved, the effective date, a reason and the operator number. All
 * eleven fields are text stored and returned unchanged, so the whole object can be read, edited
 * and passed on as one unit.
 */
package lorbedex.shoes.bean;

/**
 * 导购调岗信息: read from shoprs/queryadjustinfo and sent whole to shoprs/adjustclerk.
 */
public class PostHumanBean extends BaseBean {
    /**
     * salesNo identifies the person being moved, while optionNo holds the operator's number, and
     * the two may differ.
     */
    private String salesNo;
    private String salesName;
    /**
     * The three before fields and the three after fields are independent; nothing here checks that
     * afterShopNo differs from beforeShopNo or that a shop name matches its number.
     */
    private String beforeShopNo;
    private String beforeShopName;
    private String beforePosition;
    private String afterShopNo;
    private String afterShopName;
    private String afterPosition;
    /**
     * effectDate is plain text, and no date format is enforced here.
     */
    private String effectDate;
    private String reason;
    private String optionNo;//操作人导购编号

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

    public String getBeforeShopNo() {
        return beforeShopNo;
    }

    public void setBeforeShopNo(String beforeShopNo) {
        this.beforeShopNo = beforeShopNo;
    }

    public String getBeforeShopName() {
        return beforeShopName;
    }

    public void setBeforeShopName(String beforeShopName) {
        this.beforeShopName = beforeShopName;
    }

    public String getBeforePosition() {
        return beforePosition;
    }

    public void setBeforePosition(String beforePosition) {
        this.beforePosition = beforePosition;
    }

    public String getAfterShopNo() {
        return afterShopNo;
    }

    public void setAfterShopNo(String afterShopNo) {
        this.afterShopNo = afterShopNo;
    }

    public String getAfterShopName() {
        return afterShopName;
    }

    public void setAfterShopName(String afterShopName) {
        this.afterShopName = afterShopName;
    }

    public String getAfterPosition() {
        return afterPosition;
    }

    public void setAfterPosition(String afterPosition) {
        this.afterPosition = afterPosition;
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

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }
}
