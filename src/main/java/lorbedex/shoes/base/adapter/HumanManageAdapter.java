/*
 * Lists users as staff rows showing number, name, status name and effective date. Each row has an
 * operation icon that opens PickPeopleRoleDialog for that user. getView reuses or inflates the
 * row, attaches a new click listener bound to the current user and fills the texts.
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
import lorbedex.shoes.bean.User;
import lorbedex.shoes.widget.dialog.PickPeopleRoleDialog;

import java.util.List;

/*
* 人员管理
* */
public class HumanManageAdapter extends BeanListAdapter<User> {
    public HumanManageAdapter(Context context, List<User> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_human_manage_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final User item = getItemAt(position);

        // The listener captures the final item and is replaced on each bind, so a recycled row
        // opens the dialog for the user now at its position.
        holder.image_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickPeopleRoleDialog dialog = new PickPeopleRoleDialog(context, item);
                // The animation style is set on the dialog window before show, so it applies when
                // the dialog appears.
                dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                dialog.show();
            }
        });


        // Statuses "1", "2", "3" and "11" show a fixed placeholder instead of the sales number.
        // Any other value, including null, shows getSalesNo.
        if (!"1".equals(item.getStatus())&& !"2".equals(item.getStatus())&& !"3".equals(item.getStatus())&& !"11".equals(item.getStatus())) {
            holder.people_number.setText(item.getSalesNo());
        }else {
            holder.people_number.setText("暂无");
        }

        holder.people_name.setText(item.getSalesName());
        holder.people_status.setText(item.getStatusName());
        holder.people_time.setText(item.getEffectDate());
        return view;
    }

    class ViewHolder {
        @Bind(R.id.image_operation)
        ImageView image_operation;
        @Bind(R.id.people_number)
        TextView people_number;
        @Bind(R.id.people_name)
        TextView people_name;
        @Bind(R.id.people_status)
        TextView people_status;
        @Bind(R.id.people_time)
        TextView people_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
