/*
 * Fills a selectable list of shoe-size options. getView reuses the tagged ViewHolder of a recycled
 * row or inflates a new row and tags its holder. It then shows a checked or unchecked icon based
 * on the item's select flag, along with the item's name.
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
import lorbedex.shoes.bean.SelectItemValue;

import java.util.List;

public class ShoeSizeSelectAdapter extends BeanListAdapter<SelectItemValue> {

    public ShoeSizeSelectAdapter(Context context, List<SelectItemValue> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_shoe_size_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SelectItemValue selectItemValue = getItemAt(position);
        // Both branches set an icon, so a recycled row never keeps the previous item's checked
        // state. Changing the flag on the bean changes the icon only when the row is drawn again.
        if (selectItemValue.isSelect()) {
            viewHolder.image_select.setImageResource(R.drawable.icon_finsh);
        } else {
            viewHolder.image_select.setImageResource(R.drawable.icon_check_no);
        }
        viewHolder.item_name.setText(selectItemValue.getName());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image_select)
        ImageView image_select;

        @Bind(R.id.item_name)
        TextView item_name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
