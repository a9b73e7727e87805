/*
 * Lists the products of an order, one ProductBaseBean per row, in the same row layout the other
 * order adapters use, but reaching only seven of its views. getView reuses a tagged row when it
 * can. It then sets image, name, colour, size, a labelled article number, the price through
 * R.string.money, and the quantity.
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
import lorbedex.shoes.bean.ProductBaseBean;
import lorbedex.shoes.utils.ImageLoader;

import java.util.List;

public class OrderProductListAdapter extends BeanListAdapter<ProductBaseBean> {
    public OrderProductListAdapter(Context context, List<ProductBaseBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
         // The holder is kept as the row's tag, so a recycled row needs no new inflation or id
         // lookup.
         if(convertView==null){
             convertView=View.inflate(context,R.layout.adapter_order_product_list_item,null);
             holder=new ViewHolder(convertView);
             convertView.setTag(holder);
         }else{
             holder= (ViewHolder) convertView.getTag();
         }
        ProductBaseBean bean= getItemAt(position);
        ImageLoader.getInstance(context).displayImage(bean.getProductImg(),holder.order_list_item_img, ImageLoader.DEFAULT_OPTIONS);
        holder.product_describe.setText(bean.getProductName());
        holder.product_color.setText(bean.getColor());
        holder.product_cima.setText(bean.getSize());
        // The article number gets a fixed label prefix, so an artNo of "A100" shows as that label
        // followed directly by "A100".
        holder.product_number.setText("货号："+bean.getArtNo());
        holder.product_price.setText(context.getString(R.string.money,bean.getPrice()));
        // The count follows a multiplication sign, so 3 becomes "×3".
        holder.product_total.setText("×"+bean.getCount());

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
