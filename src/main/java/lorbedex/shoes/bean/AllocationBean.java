/*
 * Transfer order between warehouses: order number, source warehouse ID and name, target warehouse
 * and shop names, status, request and confirm times, requested and received totals, and the detail
 * lines. It has no logic; every value is set and read through the accessors.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class AllocationBean extends BaseBean {
    private String allocationNo;//调拨单号
    /**
     * Only the outgoing warehouse carries an ID; the incoming side has only a name.
     */
    private String warehouseOutID;//调出仓ID
    private String warehouseOutName;
    private String warehouseInName;
    private String shopName;
    /**
     * Status is free text with no fixed set of values in this class.
     */
    private String status;
    /**
     * Both times are plain strings and are not parsed here.
     */
    private String createDate;//申请时间
    private String inDate;//确认时间
    /**
     * The totals are ints that default to 0 when absent and are stored apart from details, not
     * summed from them here.
     */
    private int tranferTotalCount;//申请总数量
    private int receiveTotalCount;//实际总数量
    /**
     * Null when the data has no detail list.
     */
    private List<AllocationDetailBean> details;//调拨明细

    public String getAllocationNo() {
        return allocationNo;
    }

    public void setAllocationNo(String allocationNo) {
        this.allocationNo = allocationNo;
    }

    public String getWarehouseOutID() {
        return warehouseOutID;
    }

    public void setWarehouseOutID(String warehouseOutID) {
        this.warehouseOutID = warehouseOutID;
    }

    public String getWarehouseOutName() {
        return warehouseOutName;
    }

    public void setWarehouseOutName(String warehouseOutName) {
        this.warehouseOutName = warehouseOutName;
    }

    public String getWarehouseInName() {
        return warehouseInName;
    }

    public void setWarehouseInName(String warehouseInName) {
        this.warehouseInName = warehouseInName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public int getTranferTotalCount() {
        return tranferTotalCount;
    }

    public void setTranferTotalCount(int tranferTotalCount) {
        this.tranferTotalCount = tranferTotalCount;
    }

    public int getReceiveTotalCount() {
        return receiveTotalCount;
    }

    public void setReceiveTotalCount(int receiveTotalCount) {
        this.receiveTotalCount = receiveTotalCount;
    }

    public List<AllocationDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<AllocationDetailBean> details) {
        this.details = details;
    }
}
