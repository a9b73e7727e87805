/*
 * Describes one image by an int color code plus type and source strings, with plain accessors.
 */
package lorbedex.shoes.bean;

public class SkcImgBean extends BaseBean {
    /**
     * An int, so an unset code reads 0 and leading zeros are lost.
     */
    private int colorCode;
    private String imgType;
    private String imgSource;

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getImgSource() {
        return imgSource;
    }

    public void setImgSource(String imgSource) {
        this.imgSource = imgSource;
    }
}
