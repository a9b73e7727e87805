/*
 * Describes one goods category with its id, name and small image, and nests its subcategories as a
 * list of the same type, which forms a tree of any depth.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class GoodsTypeBean extends BaseBean {
    private String categoryId;
    private String categoryName;
    private String smallImg;
    /**
     * The list is stored by reference and is null until set, so code walking the tree must check
     * for null at every level.
     */
    private List<GoodsTypeBean> childrenList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public List<GoodsTypeBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<GoodsTypeBean> childrenList) {
        this.childrenList = childrenList;
    }
}
