/*
 * Holds shipping details for one order: the same three strings as LogisticsOrderBean, plus product
 * image entries and a list of tracking records.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsBeaseBean extends BaseBean implements Serializable {
    private String receiveAddress;
    private String wmsName;
    private String wmsNo;
    /**
     * The layout is nested, because each LogisticsProductBean carries its own list of
     * productImgUrl, so images sit two lists deep. This field's type also differs from that of
     * GoodsDetailBean's productImgList.
     */
    private List<LogisticsProductBean> productImgList;
    /**
     * Java serialization of this bean succeeds only if both lists and their elements are
     * serializable at run time.
     */
    private List<LogisticsDescribeBean> wmsInfoList;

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

    public List<LogisticsProductBean> getProductImgList() {
        return productImgList;
    }

    public void setProductImgList(List<LogisticsProductBean> productImgList) {
        this.productImgList = productImgList;
    }

    public List<LogisticsDescribeBean> getWmsInfoList() {
        return wmsInfoList;
    }

    public void setWmsInfoList(List<LogisticsDescribeBean> wmsInfoList) {
        this.wmsInfoList = wmsInfoList;
    }
}
