/*
 * Adapter for VIP member rows showing the name, member number, a status label and the getDgName
 * value. Tapping a row's content area opens VipInfoActivity with that member's number. Rows reuse
 * a holder stored in the view's tag.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipListItemBean;
import lorbedex.shoes.ui.vipdetail.VipInfoActivity;

import java.util.List;

/**
 * 备注:VIP信息适配
 */
public class VipDetailAdapter extends BeanListAdapter<VipListItemBean>{

    /**
     * Read once from the application singleton when the adapter is constructed.
     */
    private User user= MApplication.getInstance().getCurrentUser();

    public VipDetailAdapter(Context context, List<VipListItemBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if(v==null){
            v=View.inflate( context,R.layout.adapter_vip_detail,null );
            holder=new ViewHolder(v);
            v.setTag( holder );
        }else{
            holder= (ViewHolder) v.getTag();
        }
        final VipListItemBean item = getItemAt(position);
        holder.mTvName.setText(item.getMemberName());
        holder.mTvAccount.setText(item.getMemberNo());
        // Status codes "1" to "5" map to fixed Chinese labels. Any other value, including null,
        // leaves the label empty, since equals is called on the literal.
        String state="";
        if("1".equals(item.getStatus())){
            state  = "活跃";
        }else if("2".equals(item.getStatus())){
            state  = "非活跃";
        }
        else if("3".equals(item.getStatus())){
            state  = "沉睡";
        }else if("4".equals(item.getStatus())){
            state  = "流失";
        }else if("5".equals(item.getStatus())){
            state  = "黑名单";
        }

        holder.mTvState.setText(state);
        holder.mTvDaogou.setText(item.getDgName());
        // A new listener is set on every bind and captures the final item. So on a recycled row, a
        // click uses the member shown now, not the one the view first held.
        holder.mLlContent.setTag(item);
        holder.mLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( context, VipInfoActivity.class );
                // The member number goes under the extra key "object", and the receiving activity
                // must read the same key.
                intent.putExtra("object", item.getMemberNo());
                context.startActivity( intent );
            }
        });

        return v;
    }
    static class ViewHolder {
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_tv_account)
        TextView mTvAccount;
        @Bind(R.id.m_tv_state)
        TextView mTvState;
        @Bind(R.id.m_tv_daogou)
        TextView mTvDaogou;
        @Bind(R.id.image_operation)
        ImageView imageOperation;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
