/*
 * Lists coupons with their scope, validity period and amount, optionally with a check box per row,
 * and reports user check changes to a caller-supplied Handler. Coupons with status "2" are greyed
 * out. Other rows get back the original text colours that each holder saved when its view was
 * first inflated. Check state is read from the beans here and never written, so any change to it
 * happens outside this class.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.OrderCouponsBean;

import java.util.List;

public class CouponsAdapter extends BeanListAdapter<OrderCouponsBean> {
    /**
     * Receives one message per user check change and must be non-null whenever checkable rows can
     * be tapped.
     */
    private Handler handler;
    /**
     * When false, every row's check box is hidden, and the listener also ignores changes.
     */
    private boolean checkable;

    public CouponsAdapter(Context context, List<OrderCouponsBean> items, Handler handler, boolean checkable) {
        super(context, items);
        this.checkable = checkable;
        this.handler = handler;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final OrderCouponsBean item = getItemAt(position);
        ViewHolder holderCopy = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_coupons, null);
            holderCopy = new ViewHolder(view);
            view.setTag(holderCopy);
        } else {
            holderCopy = (ViewHolder)  view.getTag();
        }
        final ViewHolder holder = holderCopy;
        holder.mTvText.setText(item.getCoupFW());//适用范围
        // Assumes both dates are non-null and at least 10 characters long; a shorter value makes
        // substring throw.
        holder.mTvTime.setText(item.getStartDate().substring(0, 10) + "-" + item.getEndDate().substring(0, 10));//有效期
        holder.mTvPrice.setText(item.getCoupAmount() + "");//金额
        item.isCheck();

        if (this.checkable) {
            holder.mGoodsChecked.setVisibility(View.VISIBLE);
        } else {
            holder.mGoodsChecked.setVisibility(View.GONE);
        }
        // setChecked runs before the new listener is installed, so on a recycled row it fires the
        // listener from the row's previous position. The isPressed check below keeps that
        // programmatic change from sending a message.
        holder.mGoodsChecked.setChecked(item.isCheck());
        holder.mGoodsChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // findViewById on the check box returns the box itself because its own id matches,
                // so this asks whether the user is pressing it. Each message has what 1, the row
                // position in arg2, and arg1 set to 0 for checked or 1 for unchecked. For example,
                // checking row 3 sends what=1, arg1=0, arg2=3.
                if (checkable && holder.mGoodsChecked.findViewById(R.id.m_goods_checked).isPressed()) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    if (isChecked) {
                        message.arg2 = position;
                        message.arg1 = 0;
                    } else {
                        message.arg2 = position;
                        message.arg1 = 1;
                    }
                    message.sendToTarget();
                }
            }
        });
        // Both branches set all five colours because a recycled row may still carry grey from an
        // earlier coupon.
        if ("2".equals(item.getStatus())) {
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.color_acacac));
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.color_acacac));
            holder.mTvText.setTextColor(context.getResources().getColor(R.color.color_acacac));
            holder.mTvPrice.setTextColor(context.getResources().getColor(R.color.color_d3d3d3));
            holder.m_tv_log.setTextColor(context.getResources().getColor(R.color.color_d3d3d3));
        } else {
            holder.mTvTime.setTextColor(holder.timeColors);
            holder.mTvName.setTextColor(holder.nameColors);
            holder.mTvText.setTextColor(holder.textColors);
            holder.mTvPrice.setTextColor(holder.priceColors);
            holder.m_tv_log.setTextColor(holder.logColors);
        }
        return view;
    }

    class ViewHolder {
        @Bind(R.id.m_goods_checked)
        CheckBox mGoodsChecked;
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_tv_text)
        TextView mTvText;
        @Bind(R.id.m_tv_time)
        TextView mTvTime;
        @Bind(R.id.m_tv_price)
        TextView mTvPrice;
        @Bind(R.id.m_tv_log)
        TextView m_tv_log;
        /**
         * Original colour lists, read once at inflation and used to undo the grey applied to
         * status "2" rows.
         */
        ColorStateList timeColors, nameColors, textColors, priceColors, logColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            timeColors = mTvTime.getTextColors();
            nameColors = mTvName.getTextColors();
            textColors = mTvText.getTextColors();
            priceColors = mTvPrice.getTextColors();
            logColors = m_tv_log.getTextColors();
        }
    }
}
