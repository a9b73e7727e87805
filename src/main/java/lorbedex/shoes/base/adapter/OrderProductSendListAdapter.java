/*
 * Shows the items of an order delivery, one OrderDeliveryItemClientDTO per row, in the shared
 * order product row layout. getView reuses a tagged row or inflates and binds a new one. It then
 * clears the image and loads a picture chosen from the item's image list. Last it fills name,
 * colour, size, a labelled product code, buy price and quantity.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.ImageDtoBean;
import lorbedex.shoes.bean.OrderDeliveryItemClientDTO;
import lorbedex.shoes.utils.ImageLoader;

import java.util.List;

public class OrderProductSendListAdapter extends BeanListAdapter<OrderDeliveryItemClientDTO> {
    public OrderProductSendListAdapter(Context context, List<OrderDeliveryItemClientDTO> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
         // Inflation and binding happen once per new row. The holder in the tag lets recycled rows
         // skip both.
         if(convertView==null){
             convertView=View.inflate(context,R.layout.adapter_order_product_list_item,null);
             holder=new ViewHolder(convertView);
             convertView.setTag(holder);
         }else{
             holder= (ViewHolder) convertView.getTag();
         }
        OrderDeliveryItemClientDTO bean= getItemAt(position);
        // Only the first image whose type equals "1" is loaded. If none matches, load is never
        // called, and the image view stays empty.
        holder.order_list_item_img.setImageDrawable(null);
        // Images are checked in list order. With types "2", "1", "1", the second entry is loaded
        // and the loop stops there.
        for(ImageDtoBean b:bean.getProductImgs()){
            if(b.getImgType().equals("1")){
                ImageLoader.getInstance(context).displayImage(b.getImgSource(), holder.order_list_item_img, ImageLoader.DEFAULT_OPTIONS);
                break;
            }
        }
        holder.product_describe.setText(bean.getProductName());
        holder.product_color.setText(bean.getCommodityColour());
        holder.product_cima.setText(bean.getCommoditySize());
        holder.product_number.setText("货号："+bean.getProductCode());
        holder.product_price.setText(context.getString(R.string.money,bean.getBuyPrice()));
        // The quantity follows "×", so 4 reads "×4".
        holder.product_total.setText("×"+bean.getProductNum());

        return convertView;
    }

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

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
