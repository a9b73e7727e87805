/*
 * Holds one promotion entry with an id, a number, a type and a description, all text stored and
 * returned unchanged.
 */
package lorbedex.shoes.bean;

public class PromoListBean extends BaseBean {
    private String promotionId;
    /**
     * promotionId and promotionNo are two separate identifiers; nothing here keeps them in step,
     * so callers must use the one their lookup expects.
     */
    private String promotionNo;
    private String promotionType;
    private String description;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionNo() {
        return promotionNo;
    }

    public void setPromotionNo(String promotionNo) {
        this.promotionNo = promotionNo;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
