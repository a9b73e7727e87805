/*
 * Fills list rows for promotion gifts. When a recycled row is given, getView reads its ViewHolder
 * back from the view tag. Otherwise it inflates the gift layout and stores a new holder as the
 * tag. It then loads the product logo through ImageLoader and writes the exchange price and
 * product code into the bound text views.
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
import lorbedex.shoes.bean.SalesPromotionGiftBean;
import lorbedex.shoes.utils.ImageLoader;

import java.util.List;

public class PromotionGiftAdapter extends BeanListAdapter<SalesPromotionGiftBean> {

    public PromotionGiftAdapter(Context context, List<SalesPromotionGiftBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_coupons_gift_item, null);
            viewHolder = new ViewHolder(convertView);
            // The tag is the only way the else branch gets the holder back, so it has to be set
            // every time a new row is inflated.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SalesPromotionGiftBean minePromotionGiftBean = getItemAt(position);
        //logo
        ImageLoader.getInstance(context).displayImage(minePromotionGiftBean.getProductLog(), viewHolder.image_gw, ImageLoader.DEFAULT_OPTIONS);
        // The price and code are rewritten on every call, so a recycled row does not keep the
        // previous gift's values for these fields.
        viewHolder.gift_price.setText(minePromotionGiftBean.getExchangePrice());
        //货号
        viewHolder.huohao.setText(minePromotionGiftBean.getProductCode());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image_gw)
        ImageView image_gw;
        @Bind(R.id.huohao)
        TextView huohao;
        @Bind(R.id.gift_des)
        TextView gift_des;
        @Bind(R.id.gift_price)
        TextView gift_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
