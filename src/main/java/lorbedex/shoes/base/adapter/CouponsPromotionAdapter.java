/*
 * Shows promotion coupons with amount, scope, description and validity range, one recycled row per
 * bean. getView trims each date to its first 10 characters and writes the trimmed value back into
 * the bean, so the list data itself changes as rows are displayed.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

public class CouponsPromotionAdapter extends BeanListAdapter<OrderCouponsBean> {

    public CouponsPromotionAdapter(Context context, List<OrderCouponsBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final OrderCouponsBean bean = getItemAt(i);
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_coupons_promotion, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The cast drops any fractional part, so an amount of 12.5 shows as 12.
        holder.m_tv_price.setText(((int) bean.getCoupAmount()) + "");//优惠的金额
        holder.m_tv_name.setText(bean.getCoupFW());//适用的范围
        holder.m_tv_text.setText(bean.getCoupDesc());
        // The length check leaves null, empty and short dates untouched, and the trim runs only
        // once because later binds see the already shortened value.
        if (StringUtils.isNotEmpty(bean.getStartDate()) && bean.getStartDate().length() > 10) {
            bean.setStartDate(bean.getStartDate().substring(0, 10));
        }
        if (StringUtils.isNotEmpty(bean.getEndDate()) && bean.getEndDate().length() > 10) {
            bean.setEndDate(bean.getEndDate().substring(0, 10));
        }
        // A null date prints as "null" on its side of the tilde.
        holder.m_tv_time.setText(bean.getStartDate() + " ~ " + bean.getEndDate());
        return view;
    }

    static class ViewHolder {

        @Bind(R.id.m_tv_price)
        TextView m_tv_price;
        @Bind(R.id.m_tv_name)
        TextView m_tv_name;
        @Bind(R.id.m_tv_text)
        TextView m_tv_text;
        @Bind(R.id.m_tv_time)
        TextView m_tv_time;
        @Bind(R.id.content_layout)
        LinearLayout content_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
