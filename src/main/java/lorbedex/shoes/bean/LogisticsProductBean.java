/*
 * Wraps one list of productImgUrl entries.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsProductBean extends BaseBean implements Serializable {
    /**
     * The field and its element type share the name productImgUrl, which Java allows because types
     * and variables are kept apart.
     */
    List<productImgUrl> productImgUrl;

    public List<productImgUrl> getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(List<productImgUrl> productImgUrl) {
        this.productImgUrl = productImgUrl;
    }
}
