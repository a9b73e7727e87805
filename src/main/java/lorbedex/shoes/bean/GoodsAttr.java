/*
 * Pairs one attribute key with an array of its values; the array is stored and returned by
 * reference, so callers share it and can change it.
 */
package lorbedex.shoes.bean;

public class GoodsAttr extends BaseBean {
    private String attrKey;
    private String[] attrValue;

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String[] getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String[] attrValue) {
        this.attrValue = attrValue;
    }
}
