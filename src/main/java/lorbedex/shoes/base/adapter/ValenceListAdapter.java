/*
 * Adapter for promotion rows listing the promotion name, its date range and a remark, with the
 * same holder-in-tag reuse as the other bean adapters.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.SalesPromotionBean;

import java.util.List;

/**
 * 备注:价格管理适配器
 */
public class ValenceListAdapter extends BeanListAdapter<SalesPromotionBean> {
    public ValenceListAdapter(Context context, List<SalesPromotionBean> items) {
        super(context, items );
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate( context, R.layout.adapter_valence_liet_item,null );
            holder=new ViewHolder(v);
            v.setTag( holder );
        } else {
            holder=(ViewHolder)v.getTag();
        }

        SalesPromotionBean bean=getItemAt( position );
        // The name is wrapped in full-width brackets, so a name X shows as 【X】. A null name would
        // show as 【null】 through string concatenation.
        holder.goods_sort_item_name_tv.setText( "【"+bean.getPromotionName()+"】" );
        // The dates are joined by a plain hyphen with no spaces.
        holder.activity_time.setText(bean.getStartDate()+"-"+ bean.getEndDate());
        holder.content.setText(bean.getRemark());

        return v;
    }

    class ViewHolder{
        @Bind(R.id.goods_sort_item_name_tv)
        TextView goods_sort_item_name_tv;
        @Bind(R.id.activity_time)
        TextView activity_time;
        @Bind(R.id.content)
        TextView content;
        ViewHolder(View view){
            ButterKnife.bind( this,view );
        }
    }
}
