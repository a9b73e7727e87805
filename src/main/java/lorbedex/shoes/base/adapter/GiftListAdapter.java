/*
 * Shows one row per cart promotion that offers a gift, and opens the goods search screen to choose
 * that gift when a row is tapped. getView inflates or reuses a row and fills its text from the
 * promotion. It also attaches a click listener that flags the promotion and passes it to the
 * search screen in a Bundle. The Activity used to start that screen comes from setActivity, so
 * setActivity has to be called before rows can be tapped.
 */
package lorbedex.shoes.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.utils.ActivityUtils;

import java.util.List;

public class GiftListAdapter extends BeanListAdapter<CartItemTotalPromotionListBean> {
    private Activity activity;

    public GiftListAdapter(Context context, List<CartItemTotalPromotionListBean> list) {
        super(context, list);
    }

    public void setActivity(Activity activity) {
        // A null argument is ignored, so any Activity set earlier is kept.
        if (activity != null) {
            this.activity = activity;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.widget_shop_cart_header, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CartItemTotalPromotionListBean item = getItemAt(position);

        viewHolder.gift_type.setText(item.getPromotionDesc() + " 活动有赠品可领取");
        viewHolder.gift_type.setVisibility(View.VISIBLE);
        viewHolder.prize_layout.setVisibility(View.VISIBLE);

        // Each bind replaces the listener, so a recycled row always acts on the promotion now at
        // its position.
        viewHolder.prize_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选奖励
                if (item != null) {
                    // The promotion is flagged with setTotal(true) before it is serialized, so the
                    // flag travels with it under the key PARAM_IS_SELECT_PRIZE.
                    item.setTotal(true);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("PARAM_IS_SELECT_PRIZE", item);
                    ActivityUtils.startActivity(activity, GoodsSearchActivity.class, mBundle, false);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.prize_layout)
        RelativeLayout prize_layout;
        @Bind(R.id.Gift_type)
        TextView gift_type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
