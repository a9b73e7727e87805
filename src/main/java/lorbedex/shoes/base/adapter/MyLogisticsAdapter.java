/*
 * Draws logistics tracking entries as a vertical timeline in which each row shows a description, a
 * date and a dot. The connector lines around the dot are shown or hidden by the row's position.
 * The first row gets a finished icon and the rest an unselected dot. Rows reuse the ViewHolder
 * stored in a recycled view's tag.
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
import lorbedex.shoes.bean.LogisticsDescribeBean;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.ScreenUtils;

import java.util.List;

public class MyLogisticsAdapter extends BeanListAdapter<LogisticsDescribeBean> {

    /**
     * Holds the context passed to the superclass; it is used only to convert dp sizes to pixels.
     */
    private Context resContext;

    public MyLogisticsAdapter(Context context, List<LogisticsDescribeBean> items) {
        super(context, items);
        resContext = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_logistics_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        LogisticsDescribeBean bean = getItemAt(i);

        // The dot's width and height are written into these params in both branches below.
        ViewGroup.LayoutParams layoutParams = viewHolder.item_img.getLayoutParams();

        // The last entry gets a smaller dot and no connecting line below it
        if (i != getCount() - 1) {
            // Rows before the last hide the top line and show the 9dp dot with the line below it;
            // with 3 entries, positions 0 and 1 take this branch and position 2 the other.
            viewHolder.item_top_line.setVisibility(View.GONE);
            layoutParams.width= ScreenUtils.dp2px(resContext,9);
            layoutParams.height=layoutParams.width;
            viewHolder.item_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_top_line.setVisibility(View.VISIBLE);
            layoutParams.width= ScreenUtils.dp2px(resContext,7);
            layoutParams.height=layoutParams.width;
            viewHolder.item_line.setVisibility(View.GONE);
        }

        // With a single entry, position 0 is both first and last, so it gets the finished icon at
        // 7dp with only the top line.
        if( i==0)
        {
            viewHolder.item_img.setImageResource(R.drawable.icon_finsh);
        }else{
            viewHolder.item_img.setImageResource(R.drawable.ic_pager_dot_unselect);
        }

        viewHolder.item_describe.setText(bean.getWmsDesc());
        // Only the date part is shown, converting the full yyyy-MM-dd HH:mm:ss pattern to
        // yyyy-MM-dd.
        viewHolder.item_time.setText(DateUtils.convertFormat(bean.getWmsTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.item_describe)
        TextView item_describe;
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
