/*
 * Lists the line items of one stock transfer, with a shortened SKU code, colour, size, requested
 * quantity and received quantity per row. getView reuses recycled rows through the ViewHolder kept
 * in the view's tag. It rewrites every text field on each call, so no stale text survives
 * recycling.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.AllocationDetailBean;

import java.util.List;

public class AllocationDetailAdapter extends BeanListAdapter<AllocationDetailBean> {

    public AllocationDetailAdapter(Context context, List<AllocationDetailBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_allocation_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllocationDetailBean allocationDetailBean = getItemAt(position);
        // Only the first 10 characters of the SKU code are shown. A shorter code makes substring
        // throw, and the catch then shows the whole code. For example, a 14-character code shows
        // characters 0 to 9, while a 6-character code shows all six.
        try {
            holder.product_number.setText(allocationDetailBean.getSkuCode().substring(0, 10));
        } catch (Exception e) {
            holder.product_number.setText(allocationDetailBean.getSkuCode());
        }
        holder.product_color.setText(allocationDetailBean.getColor());
        // The labels read 申请数量 (requested quantity) and 实际数量 (actual received quantity).
        holder.product_shenqin.setText("申请数量："+allocationDetailBean.getTranferCount());
        holder.product_chima.setText(allocationDetailBean.getSize());
        holder.product_shiji.setText("实际数量："+allocationDetailBean.getReceiveCount());

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.product_number)
        TextView product_number;
        @Bind(R.id.product_color)
        TextView product_color;
        @Bind(R.id.product_shenqin)
        TextView product_shenqin;
        @Bind(R.id.product_chima)
        TextView product_chima;
        @Bind(R.id.product_shiji)
        TextView product_shiji;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
