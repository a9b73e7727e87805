/*
 * Holds one image as a type tag and a source string, both stored and returned unchanged with no
 * checks on either value.
 */
package lorbedex.shoes.bean;

public class ImageDtoBean extends BaseBean {
    private String imgType;
    private String imgSource;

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
