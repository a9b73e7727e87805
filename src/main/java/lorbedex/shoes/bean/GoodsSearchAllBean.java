/*
 * Holds one search hit as nine strings whose names use underscores, with accessors such as
 * getProduct_id that match them exactly. Sales and price values stay as text with no conversion.
 */
package lorbedex.shoes.bean;

public class GoodsSearchAllBean extends BaseBean {
    /**
     * Under JavaBeans naming, these accessors give property names with underscores, for example
     * product_id from getProduct_id, so any code that maps by property name must use those
     * spellings.
     */
    private String product_id;
    private String product_name;
    private String part_number;
    private String product_logo;
    private String product_sales;
    /**
     * Market price, price and price_ds are separate strings. Nothing here relates them or checks
     * that they hold numbers, and each starts null until its setter runs.
     */
    private String product_market_price;
    private String product_price;
    private String price_ds;
    private String region_ss;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPart_number() {
        return part_number;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public String getProduct_sales() {
        return product_sales;
    }

    public void setProduct_sales(String product_sales) {
        this.product_sales = product_sales;
    }

    public String getProduct_market_price() {
        return product_market_price;
    }

    public void setProduct_market_price(String product_market_price) {
        this.product_market_price = product_market_price;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getPrice_ds() {
        return price_ds;
    }

    public void setPrice_ds(String price_ds) {
        this.price_ds = price_ds;
    }

    public String getRegion_ss() {
        return region_ss;
    }

    public void setRegion_ss(String region_ss) {
        this.region_ss = region_ss;
    }
}
