/*
 * Fills list rows for shopping cart items, one ShopCartItemBean per row. getView reuses a row
 * handed back by the list and takes its holder from the view tag, or else inflates the shared
 * order product row layout and binds a new holder. It then writes name, colour, size, price,
 * quantity, article number and image. When the item carries promotions as JSON text, it also shows
 * a promotion line labelled by the first entry's type.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

public class OrderMakeAdapter extends BeanListAdapter<ShopCartItemBean> {
    public OrderMakeAdapter(Context context, List<ShopCartItemBean> list) {
        super(context, list);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
         // A new row is inflated once and its holder stored as the tag. Recycled rows skip the
         // inflation and the id lookups, which is why every displayed field is set again below on
         // each call.
         if(convertView==null){
             convertView=View.inflate(context,R.layout.adapter_order_product_list_item,null);
             holder=new ViewHolder(convertView);
             convertView.setTag(holder);
         }else{
             holder= (ViewHolder) convertView.getTag();
         }
        ShopCartItemBean bean= getItemAt(position);
        holder.product_describe.setText(bean.getProductName());
        holder.product_color.setText(bean.getColor());
        holder.product_cima.setText(bean.getSize());
        // The price goes through PriceUtils.formatPrice before R.string.money fills it in. The other
        // order adapters pass their price raw.
        holder.product_price.setText(context.getString(R.string.money, PriceUtils.formatPrice(bean.getPrice(),false)));
        // Quantity follows a multiplication sign, so a num of 2 reads "×2".
        holder.product_total.setText("×"+bean.getNum());
        ImageLoader.getInstance(context).displayImage(bean.getProductLog(), holder.order_list_item_img,ImageLoader.DEFAULT_OPTIONS);
        holder.product_number.setText(bean.getArtNo());
        // Promotions arrive as a JSON array string, which fastjson parses only when the string is
        // non-empty. Otherwise list stays null and the else branch runs. Only the first entry
        // decides the label.
        List<CartItemTotalPromotionListBean> list=StringUtils.isNotEmpty(bean.getPromoItemList())?JSON.parseArray(bean.getPromoItemList(),CartItemTotalPromotionListBean.class):null;
        if(list!=null&&!list.isEmpty()){
            CartItemTotalPromotionListBean mList=list.get(0);
            // Four type codes map to fixed labels, and any other code gets the final fallback
            // label.
            if (mList.getPromotionType().equals("ProductGift")){
                holder.promotion.setText("活动类型:单品赠品");
            }else if(mList.getPromotionType().equals("ProductDisc")){
                holder.promotion.setText("活动类型:单品直减");
            }else if(mList.getPromotionType().equals("ProductCoupon")){
                holder.promotion.setText("活动类型:单品送优惠券");
            }else if(mList.getPromotionType().equals("VariableList")){
                holder.promotion.setText("活动类型:变价单");
            }else{
                holder.promotion.setText("活动类型:未知");
            }
            holder.promotion_line.setVisibility(View.VISIBLE);
            holder.buttom_layout.setVisibility(View.GONE);
        }else{
            // Rows without promotions hide the line again. This matters because a recycled row may
            // have shown it for an earlier item.
            holder.promotion_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the row's views so getView can reach them without repeated id lookups. The
     * constructor's ButterKnife.bind fills every annotated field from the given row view.
     */
    class ViewHolder{
        @Bind(R.id.product_describe)
        TextView product_describe;
        @Bind(R.id.product_color)
        TextView product_color;
        @Bind(R.id.product_cima)
        TextView product_cima;
        @Bind(R.id.product_price)
        TextView product_price;
        @Bind(R.id.product_total)
        TextView product_total;
        @Bind(R.id.product_number)
        TextView product_number;
        @Bind(R.id.order_list_item_img)
        ImageView order_list_item_img;
        @Bind(R.id.buttom_layout)
        LinearLayout buttom_layout;
        @Bind(R.id.prize_tv_name)
        TextView prize_tv_name;
        @Bind(R.id.promotion)
        TextView promotion;
        @Bind(R.id.promotion_line)
        LinearLayout promotion_line;
        @Bind(R.id.prize_img_goods)
        SimpleDraweeView prize_img_goods;
        @Bind(R.id.prize_tv_attr1)
        TextView prize_tv_attr1;
        @Bind(R.id.prize_tv_price)
        TextView prize_tv_price;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
