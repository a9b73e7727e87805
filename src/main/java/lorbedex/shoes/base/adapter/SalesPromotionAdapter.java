/*
 * Fills list rows for sales promotions. getView reuses a recycled row's tagged ViewHolder or
 * inflates the promotion layout and tags a new one. It loads the icon by appending the bean's icon
 * name to a fixed server path and shows the promotion name in brackets. It cuts the start and end
 * values to at most ten characters, then writes the joined period and the remark.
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
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

public class SalesPromotionAdapter extends BeanListAdapter<SalesPromotionBean> {

    public SalesPromotionAdapter(Context context, List<SalesPromotionBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_sales_promotion_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SalesPromotionBean salesPromotionBean = getItemAt(position);
        //logo
        ImageLoader.getInstance(context).displayImage("http://api.store.example/interf-rf/"+salesPromotionBean.getPromotionIcon(),
                viewHolder.image_gw, ImageLoader.DEFAULT_OPTIONS);
        //促销名称
        viewHolder.goods_sort_item_name_tv.setText("【" + salesPromotionBean.getPromotionName() + "】");
        //始日
        if(StringUtils.isNotEmpty(salesPromotionBean.getStartDate()) && salesPromotionBean.getStartDate().length() > 10){
            salesPromotionBean.setStartDate(salesPromotionBean.getStartDate().substring(0,10));
        }
        //终日
        if(StringUtils.isNotEmpty(salesPromotionBean.getEndDate()) && salesPromotionBean.getEndDate().length() > 10){
            salesPromotionBean.setEndDate(salesPromotionBean.getEndDate().substring(0,10));
        }

        //期间
        viewHolder.activity_time.setText(salesPromotionBean.getStartDate() + " ~ " + salesPromotionBean.getEndDate());
        //备注
        viewHolder.content.setText(salesPromotionBean.getRemark());

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image_gw)
        ImageView image_gw;
        @Bind(R.id.goods_sort_item_name_tv)
        TextView goods_sort_item_name_tv;
        @Bind(R.id.activity_time)
        TextView activity_time;
        @Bind(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
