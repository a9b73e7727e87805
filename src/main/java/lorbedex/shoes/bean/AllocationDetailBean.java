/*
 * One line of a transfer order: SKU code, color, size, and requested and received counts.
 */
package lorbedex.shoes.bean;

public class AllocationDetailBean extends BaseBean {
    private String skuCode;
    private String color;
    private String size;
    /**
     * Both counts default to 0 when absent, so a missing received count reads as 0.
     */
    private int tranferCount;//申请数量
    private int receiveCount;//实际数量

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getTranferCount() {
        return tranferCount;
    }

    public void setTranferCount(int tranferCount) {
        this.tranferCount = tranferCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }
}
