/*
 * Holds cart totals as doubles plus three lists (cart items, coupons, promotions). Every accessor
 * only stores or returns a field, so no total is computed from the lists here.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class CartItemTotalMoneyBean extends BaseBean {
   /**
    * All amounts start at 0.0, and nothing recalculates them when a list changes, so callers must
    * set each total along with its list.
    */
   private double totalAmount;
   private double totalProduct;
   private double shippingAmount;
   private double totalPromo;
   private String message;
   private double totalAdjust;
   /**
    * Lists start null until set, and the getters return the stored list itself rather than a copy,
    * so changes made through a returned list alter this bean.
    */
   private List<CartItemTotalPromotionBean> cartItemList;

    private List<OrderCouponsBean> couponList;

   /**
    * Returns promoList, which is declared just below; Java allows a method to come before the
    * field it uses.
    */
   public List<CartItemTotalPromotionListBean> getPromoList() {
      return promoList;
   }

   private List<CartItemTotalPromotionListBean> promoList;

   public double getTotalAmount() { return totalAmount; }
   public void setTotalAmount(double totalAmount) { this.totalAmount = totalAmount; }
   public double getTotalProduct() { return totalProduct; }
   public void setTotalProduct(double totalProduct) { this.totalProduct = totalProduct; }
   public double getShippingAmount() { return shippingAmount; }
   public void setShippingAmount(double shippingAmount) { this.shippingAmount = shippingAmount; }
   public double getTotalPromo() { return totalPromo; }
   public void setTotalPromo(double totalPromo) { this.totalPromo = totalPromo; }
   public String getMessage() { return message; }
   public void setMessage(String message) { this.message = message; }
   public double getTotalAdjust() { return totalAdjust; }
   public void setTotalAdjust(double totalAdjust) { this.totalAdjust = totalAdjust; }

    public List<CartItemTotalPromotionBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<CartItemTotalPromotionBean> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public List<OrderCouponsBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<OrderCouponsBean> couponList) {
        this.couponList = couponList;
    }

   public void setPromoList(List<CartItemTotalPromotionListBean> promoList) {
      this.promoList = promoList;
   }
}
