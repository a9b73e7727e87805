/*
 * Adapter for sales promotion rows showing an image, two formatted prices, a product number, a
 * date range and an optional extra text line. Rows come from BeanListAdapter's list and reuse a
 * ViewHolder kept in each row view's tag.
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
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

/**
 * 备注: 特价专区适配器
 */
public class ValenceDetailAdapter extends BeanListAdapter<SalesPromotionBean>{

    public ValenceDetailAdapter(Context context, List<SalesPromotionBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once. A recycled row already carries its holder in the
        // tag, so the view lookups run only when a row is created.
        if(v==null){
            v=View.inflate(context, R.layout.adapter_valence_detail_item,null);
            holder=new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder= (ViewHolder) v.getTag();
        }

        SalesPromotionBean bean = getItemAt(position);
        ImageLoader.getInstance(context).displayImage(bean.getImgUrl(),holder.image_gw, ImageLoader.DEFAULT_OPTIONS);
        holder.price_shangqi.setText( PriceUtils.formatPrice( bean.getLastPrice(),true));
        holder.price_benqi.setText(PriceUtils.formatPrice(bean.getPrice(), true));
        // The product number follows a fixed Chinese label prefix.
        holder.huohao.setText("货号："+bean.getProductNo());
        // Start and end are joined as given, so values A and B show as "A ~ B".
        holder.time.setText(bean.getStartDate()+" ~ "+bean.getEndDate());
        // Both branches set visibility because a recycled row may still show an earlier bean's
        // text and state. An empty skccode hides the line entirely instead of leaving a blank gap.
        if (StringUtils.isNotEmpty( bean.getSkccode() )){
            holder.activity_content.setText(bean.getSkccode());
            holder.activity_content.setVisibility(View.VISIBLE);
        }else {
            holder.activity_content.setVisibility(View.GONE);
        }

        return v;
    }

    class ViewHolder{
        @Bind(R.id.image_gw)
        ImageView image_gw;
        @Bind(R.id.price_shangqi)
        TextView price_shangqi;
        @Bind(R.id.price_benqi)
        TextView price_benqi;
        @Bind(R.id.huohao)
        TextView huohao;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.activity_content)
        TextView activity_content;

        ViewHolder(View view){
            ButterKnife.bind( this,view );
        }
    }
}
