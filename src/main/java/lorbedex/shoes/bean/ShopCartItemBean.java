/*
 * Defines the greenDAO entity for one cart line: greenDAO maps each field to a column of the local
 * table and rebuilds rows through the all-fields constructor, while new lines made in code use the
 * no-argument constructor and the setters. The id is filled in by the database on insert. The
 * promotion and gift data are kept as JSON text rather than as nested objects, so each fits a
 * single text column.
 */
package lorbedex.shoes.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 购物车中的一行, 存在本地数据库 (shopcart.db)。
 */
@Entity
public class ShopCartItemBean extends BaseBean implements Serializable {

    /**
     * Pinning the version means Java serialization does not compute one from the shape of the
     * class, so adding a field does not by itself stop older serialized instances from reading
     * back; changing this value does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is a boxed Long so it can be null: greenDAO treats a null id as not yet stored,
     * assigns the next autoincrement value on insert and writes it back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String salesNo; // 所属导购, 购物车按导购分开
    /**
     * skucode, skuId and barCode are three separate identifiers on the same line, and nothing here
     * keeps them consistent.
     */
    private String skucode;
    private String skuId;
    private String barCode;
    private String productID;
    private String artNo;
    private String productName;
    private String productLog; // 商品图片
    private String warehouseName;
    private String color;
    private String size;
    /**
     * price and num are text, so a line total such as "99.00" times "2" = 198.00 needs both parsed
     * first.
     */
    private String price;
    private String num; // 数量
    private boolean selected; // 是否选中结算
    /**
     * Kept as text because the entity holds only flat columns; readers must parse the JSON
     * themselves and handle null for a line with no promotions.
     */
    private String promoItemList; // 参加的促销 (JSON 文本)
    private String prizeProduct; // 选中的赠品 (GoodsDetailBean 的 JSON 文本)

    /**
     * Sets every column at once, in the positional order greenDAO passes them when reading a row,
     * so adding a persisted field means adding it here too, in the matching position.
     */
    public ShopCartItemBean(Long id, String salesNo, String skucode, String skuId, String barCode,
            String productID, String artNo, String productName, String productLog,
            String warehouseName, String color, String size, String price, String num,
            boolean selected, String promoItemList, String prizeProduct) {
        this.id = id;
        this.salesNo = salesNo;
        this.skucode = skucode;
        this.skuId = skuId;
        this.barCode = barCode;
        this.productID = productID;
        this.artNo = artNo;
        this.productName = productName;
        this.productLog = productLog;
        this.warehouseName = warehouseName;
        this.color = color;
        this.size = size;
        this.price = price;
        this.num = num;
        this.selected = selected;
        this.promoItemList = promoItemList;
        this.prizeProduct = prizeProduct;
    }

    /**
     * Empty constructor for building a new line in code: id stays null until insert, selected
     * starts false and every text field starts null.
     */
    public ShopCartItemBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSalesNo() {
        return this.salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    public String getSkucode() {
        return this.skucode;
    }

    public void setSkucode(String skucode) {
        this.skucode = skucode;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getProductID() {
        return this.productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getArtNo() {
        return this.artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLog() {
        return this.productLog;
    }

    public void setProductLog(String productLog) {
        this.productLog = productLog;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return this.num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPromoItemList() {
        return this.promoItemList;
    }

    public void setPromoItemList(String promoItemList) {
        this.promoItemList = promoItemList;
    }

    public String getPrizeProduct() {
        return this.prizeProduct;
    }

    /**
     * Gift data is replaced whole as one JSON string; setting null leaves the line with no gift
     * text stored.
     */
    public void setPrizeProduct(String prizeProduct) {
        this.prizeProduct = prizeProduct;
    }
}
