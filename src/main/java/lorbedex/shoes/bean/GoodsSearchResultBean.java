/*
 * Wraps a search response as two lists: product entries of GoodListItemBean and attributes of
 * GoodsAttr. Both start null, and the getters return the stored lists themselves.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class GoodsSearchResultBean extends BaseBean {

    private List<GoodListItemBean> product;
    private List<GoodsAttr> productAttr;

    public List<GoodListItemBean> getProduct() {
        return product;
    }

    public void setProduct(List<GoodListItemBean> product) {
        this.product = product;
    }

    public List<GoodsAttr> getProductAttr() {
        return productAttr;
    }

    public void setProductAttr(List<GoodsAttr> productAttr) {
        this.productAttr = productAttr;
    }
}
