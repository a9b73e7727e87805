/*
 * Holds a single label name string as a BaseBean with one getter and setter.
 */
package lorbedex.shoes.bean;

public class TagBean extends BaseBean {
    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
