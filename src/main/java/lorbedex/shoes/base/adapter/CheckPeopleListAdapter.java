/*
 * Lists sales staff for picking one person and marks the currently selected user with a visible
 * image. getView reuses recycled rows through the ViewHolder in the tag and shows each user's
 * sales name. It compares sales numbers with selectedUser to decide whether the mark shows.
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

import java.util.List;

/**
 * 人员选择
 *
 */
public class CheckPeopleListAdapter extends BeanListAdapter<User> {
    private User selectedUser;

    public CheckPeopleListAdapter(Context context, List<User> list, User selectedUser) {
        super(context, list);
        this.selectedUser = selectedUser;
    }

    public User getSelectedUser() {
        return selectedUser;
    }

    /**
     * This only stores the choice. Rows change on their next getView, for example after the caller
     * calls notifyDataSetChanged.
     */
    public void setSelectedUser(User selectedUser) {
        this.selectedUser = selectedUser;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_check_time_item, null);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        User data = getItemAt(position);
        h.txt_name.setText(data.getSalesName());
        // Users match by sales number, not by object identity. With no selected user every mark is
        // hidden, and the else branch clears marks left on recycled rows.
        if (selectedUser != null && selectedUser.getSalesNo().equals(data.getSalesNo())) {
            h.image_select.setVisibility(View.VISIBLE);
        }else {
            h.image_select.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.txt_year)
        TextView txt_name;
        @Bind(R.id.image_select)
        ImageView image_select;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
