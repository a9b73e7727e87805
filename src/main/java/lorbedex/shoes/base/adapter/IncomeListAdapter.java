/*
 * Shows dictionary entries by name and shows a close icon on entries whose code equals the code
 * given at construction. getView inflates a row only when no recycled view is passed in. It stores
 * a ViewHolder as the new view's tag and reads that tag back on reuse, so recycled rows skip both
 * inflation and ButterKnife binding.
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
import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

public class IncomeListAdapter extends BeanListAdapter<DictionaryBean> {

    /**
     * Code of the entry to mark; a null or empty value marks no row.
     */
    private  String code ;

    public IncomeListAdapter(Context context, List<DictionaryBean> items,String code) {
        super(context, items);
        this.code = code;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_income_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DictionaryBean bean = getItemAt(i);
        holder.txt_income.setText(bean.getName());
        // Both branches set visibility because recycled rows keep the state of their previous
        // item, so a row that showed the icon must hide it when reused for a non-matching entry.
        if (StringUtils.isNotEmpty(code) && code.equals(bean.getCode())){
            holder.image_close.setVisibility(View.VISIBLE);
        }else {
            holder.image_close.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.txt_income)
        TextView txt_income;

        @Bind(R.id.image_close)
        ImageView  image_close;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
