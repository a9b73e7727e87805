/*
 * Lists promotion descriptions as single lines of text, one CartItemTotalPromotionListBean per
 * row. getView takes the bean and reuses the tagged row or inflates adapter_order_promotion, then
 * writes the bean's description into the text view.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;

import java.util.List;

public class OrderPromotionAdapter extends BeanListAdapter<CartItemTotalPromotionListBean> {
    public OrderPromotionAdapter(Context context, List<CartItemTotalPromotionListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartItemTotalPromotionListBean bean = getItemAt(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_order_promotion, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.m_tv_text.setText(bean.getPromotionDesc());
        return convertView;
    }

    /**
     * Static, unlike the other adapters' holders, so it keeps no reference to an adapter instance.
     * Its one field is filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.m_tv_text)
        TextView m_tv_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
