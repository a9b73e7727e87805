/*
 * Holds one image as a remote URL, a type tag and a local file path, each plain text stored and
 * returned unchanged; nothing here checks that the URL or the path exists.
 */
package lorbedex.shoes.bean;

public class ImageBeaseBean extends BaseBean {
    private String imgUrl;
    private String imgType;
    private String localPath;//本地文件路径

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
