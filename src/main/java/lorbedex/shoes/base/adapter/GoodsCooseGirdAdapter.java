/*
 * Draws one grid cell per attribute value, styled by the value's selected flag. Selected cells
 * show the item image, the btn_red_selector background and white text. Unselected cells hide the
 * image and use the bg_unselect_grey background with grey text.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.KeyValue;

import java.util.List;

/**
 * 商品筛选属性
 */

public class GoodsCooseGirdAdapter extends BeanListAdapter<KeyValue> {


    /**
     * The list is the one GoodsChooseAdapter builds for a single attribute, and that adapter flips
     * its KeyValue flags when values are tapped.
     */
    public GoodsCooseGirdAdapter(Context context, List<KeyValue> items) {
        super(context, items);
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_item_select, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        KeyValue temp = getItemAt(position);
        // Both branches set the image visibility, background and text color, so a reused cell
        // never keeps the look of the value it showed before.
        if (temp.isSelect()) {
            holder.item_image.setVisibility(View.VISIBLE);
            holder.base_layout.setBackgroundResource(R.drawable.btn_red_selector);
            holder.item_name.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            holder.item_image.setVisibility(View.GONE);
            holder.base_layout.setBackgroundResource(R.drawable.bg_unselect_grey);
            holder.item_name.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        holder.item_name.setText(temp.getName());

        return view;
    }


    class ViewHolder {
        @Bind(R.id.base_layout)
        RelativeLayout base_layout;
        @Bind(R.id.item_image)
        ImageView item_image;
        @Bind(R.id.item_name)
        TextView item_name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
