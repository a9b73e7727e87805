/*
 * Renders selectable items as rows whose look follows each item's select flag. Selected rows show
 * the check image on a red selector background with white text. The others hide it and use a grey
 * background with dark grey text. Rows are recycled through the ViewHolder kept in each view's
 * tag.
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
import lorbedex.shoes.bean.SelectItemValue;

import java.util.List;

public class ItemSelectAdapter extends BeanListAdapter<SelectItemValue> {

    public ItemSelectAdapter(Context context, List<SelectItemValue> items) {
        super(context, items);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_item_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SelectItemValue value = getItemAt(i);
        // Image, background and text colour are set in both branches because a recycled row still
        // carries the styling of whatever item it last showed.
        if (value.isSelect()) {
            holder.item_image.setVisibility(View.VISIBLE);
            holder.base_layout.setBackgroundResource(R.drawable.btn_red_selector);
            holder.item_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.item_image.setVisibility(View.GONE);
            holder.base_layout.setBackgroundResource(R.drawable.bg_unselect_grey);
            holder.item_name.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        // The name is set after styling and on every call, whether the row was just inflated or
        // reused.
        holder.item_name.setText(value.getName());
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.base_layout)
        RelativeLayout base_layout;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_image)
        ImageView item_image;

        /**
         * Binding runs once per inflated row; later calls reuse this holder through the view tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
