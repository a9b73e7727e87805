/*
 * Shows one attendance record per row: date, sign-in and sign-out times, their addresses and the
 * terminal. getView reuses the given row view and its tagged holder, or inflates a new one. It
 * then fills every field from the bean at that position and hides the sign-out lines while their
 * values are null.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.CheckWorkBean;

import java.util.List;

public class CheckWorkListAdapter extends BeanListAdapter<CheckWorkBean> {
    public CheckWorkListAdapter(Context context, List<CheckWorkBean> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_check_work_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CheckWorkBean bean=getItemAt(position);
        holder.date.setText(bean.getDate());
        // Sign-in has no null check, so a missing value reads as the text "上班:null".
        holder.sign_in.setText("上班:"+bean.getSign_in());
        // Only null hides the line; an empty string still shows "下班:". The VISIBLE call in the
        // else branch is needed because a recycled row may have been hidden for an earlier record.
        if(bean.getSign_out()==null){
            holder.sign_out.setVisibility(View.GONE);
        }else{
            holder.sign_out.setText("下班:"+bean.getSign_out());
            holder.sign_out.setVisibility(View.VISIBLE);
        }
        holder.sign_in_address.setText("上班:"+bean.getSign_in_address());
        // Checked separately from the sign-out time, so a row can show a sign-out time with no
        // address, or the reverse.
        if(bean.getSign_out_address()==null){
            holder.sign_out_address.setVisibility(View.GONE);
        }else{
            holder.sign_out_address.setText("下班:"+bean.getSign_out_address());
            holder.sign_out_address.setVisibility(View.VISIBLE);
        }
        holder.terminal.setText("终端:" + bean.getTerminal());
        return view;
    }
    class ViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.sign_in)
        TextView sign_in;
        @Bind(R.id.sign_out)
        TextView sign_out;
        @Bind(R.id.sign_in_address)
        TextView sign_in_address;
        @Bind(R.id.sign_out_address)
        TextView sign_out_address;
        @Bind(R.id.terminal)
        TextView terminal;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
