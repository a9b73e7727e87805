/*
 * Describes one order line as a flat set of strings: line type, product and SKU identifiers,
 * barcode, commodity code and name, quantity, price, category, property flag, sale unit, supplier
 * and weight. Even the numeric values are strings, so the bean does no parsing or range checks.
 */
package lorbedex.shoes.bean;

public class SubmitOrerProductBean extends BaseBean {
    /**
     * Any string is stored; nothing limits it to the two values noted, so "single" in lower case
     * is kept as is.
     */
    private String itemType;//SINGLE 或 GIFT
    /**
     * productId, skuId and skuNo are held separately and never checked against each other.
     */
    private String productId;
    private String skuId;
    private String skuNo;
    /**
     * barCode and commodityCode are independent strings; neither is derived from the SKU.
     */
    private String barCode;
    private String commodityCode;
    private String commodityName;
    /**
     * A line total needs both parsed, e.g. count "2" and price "199.00" give 398.00; a non-numeric
     * value fails at that parse, not when set here.
     */
    private String count;
    private String price;
    private String productCategory;
    private String productPropertyFlag;
    private String saleUnit;
    private String supplierCode;
    /**
     * Weight is a plain string too, with no unit fixed by this bean.
     */
    private String weight;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductPropertyFlag() {
        return productPropertyFlag;
    }

    public void setProductPropertyFlag(String productPropertyFlag) {
        this.productPropertyFlag = productPropertyFlag;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
