/*
 * Lists month-year entries and marks the chosen one with a check image. The adapter keeps one
 * selected bean, set at construction or through setSelectedItem. getView compares each row's
 * month-year text with that bean to decide whether the image shows. Rows reuse inflated views
 * through a holder stored in the view's tag.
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
import lorbedex.shoes.bean.CheckTimeBaseBean;

import java.util.List;

public class CheckTimeListAdapter extends BeanListAdapter<CheckTimeBaseBean> {
    // 当前选中项
    private CheckTimeBaseBean selectedItem;

    public CheckTimeListAdapter(Context context, List<CheckTimeBaseBean> items,CheckTimeBaseBean selectedItem) {
        super(context, items);
        this.selectedItem=selectedItem;
    }

    public CheckTimeBaseBean getSelectedItem() {
        return selectedItem;
    }

    /**
     * Only stores the value; rows show the new choice the next time getView binds them.
     */
    public void setSelectedItem(CheckTimeBaseBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_check_time_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CheckTimeBaseBean checkTimeBaseBean = getItemAt(position);
        holder.txt_year.setText(checkTimeBaseBean.getMoutnYear());
        // Matching is by month-year text, not identity, so a copy with equal text also counts as
        // selected, and a null selection marks no row. Both branches set visibility because a
        // recycled row may still show the mark from an earlier position.
        if(selectedItem!=null&&selectedItem.getMoutnYear().equals(checkTimeBaseBean.getMoutnYear())){
            holder.image_select.setVisibility(View.VISIBLE);
        }else{
            holder.image_select.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        @Bind(R.id.txt_year)
        TextView txt_year;
        @Bind(R.id.image_select)
        ImageView image_select;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
