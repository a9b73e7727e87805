/*
 * Holds the three shipping strings also found in LogisticsBeaseBean, without its image and
 * tracking lists. Every accessor just stores or returns a field, and each field is null until set.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

public class LogisticsOrderBean extends BaseBean implements Serializable {
    private String receiveAddress;
    private String wmsName;
    private String wmsNo;

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getWmsName() {
        return wmsName;
    }

    public void setWmsName(String wmsName) {
        this.wmsName = wmsName;
    }

    public String getWmsNo() {
        return wmsNo;
    }

    public void setWmsNo(String wmsNo) {
        this.wmsNo = wmsNo;
    }
}
