/*
 * Holds one product image as a type tag plus a source string, both stored and returned unchanged;
 * any grouping by type is done by the callers.
 */
package lorbedex.shoes.bean;

public class ProductImageBean extends BaseBean {
    private String imgType;//"1" 轮播图, 其它为详情图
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
