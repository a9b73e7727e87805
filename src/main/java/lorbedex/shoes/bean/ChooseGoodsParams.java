/*
 * Query filter of company code, size and color; it extends no base bean and is not Serializable.
 */
package lorbedex.shoes.bean;

public class ChooseGoodsParams {
    private String companyCode;
    private String size;
    private String color;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
