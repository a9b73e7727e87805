/*
 * Holds one tracking record as four strings: a description, a time, an order number and
 * teackingNumber.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

public class LogisticsDescribeBean extends BaseBean implements Serializable {
    private String wmsDesc;
    /**
     * The time is kept as text, so sorting records by it compares strings unless the caller parses
     * them first.
     */
    private String wmsTime;
    private String orderNo;
    private String teackingNumber;

    public String getWmsDesc() {
        return wmsDesc;
    }

    public void setWmsDesc(String wmsDesc) {
        this.wmsDesc = wmsDesc;
    }

    public String getWmsTime() {
        return wmsTime;
    }

    public void setWmsTime(String wmsTime) {
        this.wmsTime = wmsTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTeackingNumber() {
        return teackingNumber;
    }

    public void setTeackingNumber(String teackingNumber) {
        this.teackingNumber = teackingNumber;
    }
}
