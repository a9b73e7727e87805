/*
 * Fills list rows for the products in one sales promotion. getView reuses the recycled row's
 * tagged ViewHolder or inflates the detail layout and tags a new one. It then loads the product
 * image from a fixed server path plus the bean's image name and fills in the previous price, the
 * current price and the article number.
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
import lorbedex.shoes.bean.SalesPromotionProductBean;
import lorbedex.shoes.utils.ImageLoader;

import java.util.List;

public class SalesPromotionDetailAdapter extends BeanListAdapter<SalesPromotionProductBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_sales_promotion_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SalesPromotionProductBean salesPromotionProductBean = getItemAt(position);
        //logo
        ImageLoader.getInstance(context).displayImage("http://api.store.example/interf-rf/" + salesPromotionProductBean.getProductImg(),
                viewHolder.image_gw, ImageLoader.DEFAULT_OPTIONS);
        //昨期
        viewHolder.price_shangqi.setText(context.getString(R.string.money, salesPromotionProductBean.getPreviousPrice()));
        //本期
        viewHolder.price_benqi.setText(context.getString(R.string.money, salesPromotionProductBean.getCurrentPrice()));
        //货号
        viewHolder.huohao.setText("货号：" + salesPromotionProductBean.getArtNo());

        return convertView;
    }

    /**
     * Only hands context and items to BeanListAdapter; although it sits below getView, it adds no
     * state of its own.
     */
    public SalesPromotionDetailAdapter(Context context, List<SalesPromotionProductBean> items) {
        super(context, items);
    }

    class ViewHolder {
        @Bind(R.id.image_gw)
        ImageView image_gw;
        @Bind(R.id.price_shangqi)
        TextView price_shangqi;
        @Bind(R.id.price_benqi)
        TextView price_benqi;
        @Bind(R.id.huohao)
        TextView huohao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
