/*
 * Holds one image source string on top of whatever fields BaseBean supplies.
 */
package lorbedex.shoes.bean;

public class productImgUrl extends BaseBean {
    private String imgSource;

    public String getImgSource() {
        return imgSource;
    }

    public void setImgSource(String imgSource) {
        this.imgSource = imgSource;
    }
}
