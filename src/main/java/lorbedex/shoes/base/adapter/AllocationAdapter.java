/*
 * Lists stock transfers for the signed-in user's shop, labelling each row as outgoing or incoming.
 * getView reuses recycled rows through the ViewHolder in the tag and reads the current user from
 * MApplication on every call. It compares the user's shop number with the transfer's outbound
 * warehouse id to pick the label, the badge and which warehouse name to show.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.AllocationBean;
import lorbedex.shoes.bean.User;

import java.util.List;

public class AllocationAdapter extends BeanListAdapter<AllocationBean> {

    class ViewHolder {

        @Bind(R.id.item_type)
        TextView item_type;
        @Bind(R.id.shop_name)
        TextView shop_name;
        @Bind(R.id.shenqong_time)
        TextView shenqong_time;
        @Bind(R.id.shenqong_status)
        TextView shenqong_status;
        @Bind(R.id.shenqong_total)
        TextView shenqong_total;
        @Bind(R.id.artNo)
        TextView artNo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public AllocationAdapter(Context context, List<AllocationBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_allocation_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllocationBean allocationBean = getItemAt(position);
        User user = MApplication.getInstance().getCurrentUser();
        holder.artNo.setText("单号:" + allocationBean.getAllocationNo());
        // If the user's shop is the outbound warehouse, the row reads 调出 (out) on the yellow badge
        // and names the receiving warehouse. Any other case reads 调入 (in) on the red badge and
        // names the sending warehouse. For example, shop S1 sending to S2 shows 调出 and S2's name.
        if(user.getShopNo().equals(allocationBean.getWarehouseOutID())){
            holder.item_type.setText("调出");
            holder.item_type.setBackgroundResource(R.drawable.bg_yellow_small);
            holder.shop_name.setText(allocationBean.getWarehouseInName());
        }else{
            holder.item_type.setText("调入");
            holder.item_type.setBackgroundResource(R.drawable.bg_cricle_red_small);
            holder.shop_name.setText(allocationBean.getWarehouseOutName());
        }
        holder.shenqong_time.setText(allocationBean.getCreateDate());
        holder.shenqong_status.setText(allocationBean.getStatus());
        // Appending "" turns the count into a String, so setText shows the number instead of
        // reading a numeric argument as a resource id.
        holder.shenqong_total.setText(allocationBean.getTranferTotalCount() + "");
        return convertView;
    }
}
