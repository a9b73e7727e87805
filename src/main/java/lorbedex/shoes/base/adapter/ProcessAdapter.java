/*
 * Draws a vertical timeline of handling steps, one CustomerProcessBean per row. getView reuses a
 * row or inflates adapter_process. It then chooses the icon, the icon's size and which connector
 * lines show, all from the row's place in the list. Last it writes the result, handler name,
 * handler number and date.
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
import lorbedex.shoes.bean.CustomerProcessBean;
import lorbedex.shoes.utils.ScreenUtils;

import java.util.List;

public class ProcessAdapter extends BeanListAdapter<CustomerProcessBean> {
    /**
     * Holds the same context given to the base class. Only the icon size computations read it.
     */
    private Context mContext;

    public ProcessAdapter(Context context, List<CustomerProcessBean> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_process, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerProcessBean bean = getItemAt(position);
        // These are the icon's own layout params, changed in place below. Width comes from
        // ScreenUtils.dp2px, and height copies width so the icon stays square.
        ViewGroup.LayoutParams layoutParams = holder.item_img.getLayoutParams();
        // Position 0 gets a 9dp finished icon and no top line. The last row gets a 7dp dot and no
        // bottom line. Middle rows show both lines. With a single item only the first branch runs,
        // so that branch also hides the bottom line.
        if (position == 0) {
            holder.item_top_line.setVisibility(View.GONE);
            layoutParams.width = ScreenUtils.dp2px(mContext, 9.0F);
            layoutParams.height = layoutParams.width;
            holder.item_img.setImageResource(R.drawable.icon_finsh);
            holder.item_line.setVisibility(getCount() == 1 ? View.GONE : View.VISIBLE);
        } else if (position == getCount() - 1) {
            holder.item_top_line.setVisibility(View.VISIBLE);
            layoutParams.width = ScreenUtils.dp2px(mContext, 7.0F);
            layoutParams.height = layoutParams.width;
            holder.item_img.setImageResource(R.drawable.ic_pager_dot_unselect);
            holder.item_line.setVisibility(View.GONE);
        } else {
            holder.item_top_line.setVisibility(View.VISIBLE);
            layoutParams.width = ScreenUtils.dp2px(mContext, 7.0F);
            layoutParams.height = layoutParams.width;
            holder.item_img.setImageResource(R.drawable.ic_pager_dot_unselect);
            holder.item_line.setVisibility(View.VISIBLE);
        }
        holder.item_describe.setText(bean.getHandleResult());
        // The labels are literal prefixes joined straight to the values, so a null name or number
        // shows as the text "null" after its label.
        holder.item_daogou.setText("导购：" + bean.getHandleName());
        holder.item_account.setText("账号：" + bean.getHandleNo());
        holder.item_time.setText(bean.getHandleDate());

        return convertView;
    }

    /**
     * Non-static holder for one timeline row. ButterKnife.bind in its constructor fills all seven
     * fields.
     */
    class ViewHolder {
        @Bind(R.id.item_describe)
        TextView item_describe;
        @Bind(R.id.item_daogou)
        TextView item_daogou;
        @Bind(R.id.item_account)
        TextView item_account;
        @Bind(R.id.item_time)
        TextView item_time;
        @Bind(R.id.item_img)
        ImageView item_img;
        @Bind(R.id.item_top_line)
        View item_top_line;
        @Bind(R.id.item_line)
        View item_line;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
