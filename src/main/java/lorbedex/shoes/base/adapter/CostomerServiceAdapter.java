/*
 * Lists after-sale requests (exchanges and returns) and opens a detail screen when a row is
 * tapped. getView binds a bean to a recycled or newly inflated row. It turns the type code into an
 * exchange or return label and, through getHandleResultText, turns the handling-result code into a
 * status text. The tap handler passes the whole bean to CustomerServiceDetailActivity in a Bundle.
 */
package lorbedex.shoes.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.ui.customerService.CustomerServiceDetailActivity;
import lorbedex.shoes.utils.ActivityUtils;

import java.util.List;

public class CostomerServiceAdapter extends BeanListAdapter<CustomerServiceListItemBean> {

    public CostomerServiceAdapter(Context context, List<CustomerServiceListItemBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_customer_service_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final because the click listener below captures it. Each bind installs a new
        // listener, so a reused row opens the bean it now shows.
        final CustomerServiceListItemBean item = getItemAt(i);
        // Any type other than "chg" or "ret", including null, leaves the label empty; equals is
        // called on the constant, so a null type does not throw.
        String stateImg = "";
        if ("chg".equals(item.getType())) {//换货
            stateImg = "换货";
        } else if ("ret".equals(item.getType())) {//退货
            stateImg = "退货";
        }
        holder .mTvStateImg.setText(stateImg);//状态图
        holder.mTvText.setText(item.getTitle());//内容
        holder.mTvState.setText(getHandleResultText(item.getHandleResult()));//状态
        holder.mTvTime.setText(item.getApplyDate());//时间
        holder.mTvPro.setText(item.getApplyReason());//原因
        holder.mLlContent.setOnClickListener(new View.OnClickListener() {//打开详情
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PARAM_BASE_DATA", item);
                // The adapter's context is cast to Activity, so the adapter must be built with an
                // Activity rather than another kind of Context, or the tap throws
                // ClassCastException.
                ActivityUtils.startActivityForResult((Activity) context, CustomerServiceDetailActivity.class, bundle, -1);
            }
        });
        return view;
    }

    /**
     * Maps a handling-result status code to its display text. Branches are tested in order and the
     * first match wins. A null or unknown code returns the empty string: for example, "0240"
     * yields "质检中" and "9999" yields "".
     */
    private String getHandleResultText(String handleResult) {
        String state = "";
        if ("0210".equals(handleResult)) {
            state = "逆向订单创建中";

        } else if ("0220".equals(handleResult)) {
            state = "退换货审核中";

        } else if ("0221".equals(handleResult)) {
            state = "审核失败";

        } else if ("0230".equals(handleResult)) {
            state = "待客户寄回中";

        } else if ("0231".equals(handleResult)) {
            state = "客户寄回中";

        } else if ("0232".equals(handleResult)) {
            state = "订单审核成功";

        } else if ("0233".equals(handleResult)) {
            state = "门店退换中";

        } else if ("0240".equals(handleResult)) {
            state = "质检中";

        } else if ("0250".equals(handleResult)) {
            state = "退货入库中";

        } else if ("0260".equals(handleResult)) {
            state = "质检失败";

        } else if ("0270".equals(handleResult)) {
            state = "退款中";

        } else if ("0275".equals(handleResult)) {
            state = "门店退货入库中";

        } else if ("0808".equals(handleResult)) {
            state = "已撤销";

        } else if ("0279".equals(handleResult)) {
            state = "逆向订单无效";

        } else if ("0231".equals(handleResult)) {
            state = "门店拒绝";

        } else if ("0280".equals(handleResult)) {
            state = "退换货已完成";

        } else if ("0279".equals(handleResult)) {
            state = "逆向订单无效";

        }
        return state;
    }

    static class ViewHolder {
        @Bind(R.id.m_tv_state_img)
        TextView mTvStateImg;
        @Bind(R.id.m_tv_text)
        TextView mTvText;
        @Bind(R.id.m_tv_state)
        TextView mTvState;
        @Bind(R.id.m_img_right)
        ImageView mImgRight;
        @Bind(R.id.m_ll_state)
        LinearLayout mLlState;
        @Bind(R.id.m_tv_time)
        TextView mTvTime;
        @Bind(R.id.m_tv_pro)
        TextView mTvPro;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
