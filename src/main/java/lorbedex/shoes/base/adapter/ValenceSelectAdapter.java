/*
 * Adapter for a selectable list of key-value options. Each row shows the value text and switches
 * its check image, background and text color by the item's select flag. The adapter only reads the
 * flag, so a change to it needs notifyDataSetChanged, for example through setItems, before the
 * rows redraw.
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
 * 备注:价格选择
 */
public class ValenceSelectAdapter extends BeanListAdapter<KeyValue> {
    public ValenceSelectAdapter(Context context, List<KeyValue> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if(v==null){
            v=View.inflate( context, R.layout.adapter_item_select, null );
            holder=new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder=(ViewHolder) v.getTag();
        }
        KeyValue keyValue = getItemAt(position);
        // Each branch sets all three properties because rows are recycled. A row last drawn as
        // selected would otherwise keep its red background and white text.
        if (keyValue.isSelect()){
            holder.item_image.setVisibility(View.VISIBLE);
            holder.base_layout.setBackgroundResource(R.drawable.btn_red_selector);
            holder.item_name.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.item_image.setVisibility(View.GONE);
            holder.base_layout.setBackgroundResource(R.drawable.bg_unselect_grey);
            holder.item_name.setTextColor( context.getResources().getColor( R.color.color_666666 ) );
        }
        // Only the value is shown; the key is not displayed.
        holder.item_name.setText(keyValue.getValue());
        return v;
    }

    class ViewHolder{
        @Bind(R.id.base_layout)
        RelativeLayout base_layout;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_image)
        ImageView item_image;

        ViewHolder(View view){
            ButterKnife.bind( this, view );
        }
    }
}
