/*
 * Wraps one ColorList list as a BaseBean, stored by reference and possibly null.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class StockSearchBean extends BaseBean {
    private List<ColorList> colorList;

    public List<ColorList> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorList> colorList) {
        this.colorList = colorList;
    }
}
