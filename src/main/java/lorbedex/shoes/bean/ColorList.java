/*
 * Pairs one color string with its list of StoctList entries; unlike the other beans in this
 * package, it implements Serializable directly instead of extending BaseBean.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

public class ColorList implements Serializable {

    private String color;
    private List<StoctList> sizeList;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<StoctList> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<StoctList> sizeList) {
        this.sizeList = sizeList;
    }
}
