/*
 * Shows a member's saved addresses, one row per bean with name, phone, joined address text and a
 * default marker, and reports row taps to a Handler. getView inflates a fresh row on every call
 * and attaches four click listeners that capture the row's bean. Each tap is sent as a Message
 * whose what code tells the kind of action and whose obj is the bean, so the handler's owner
 * decides what happens. With a null handler every tap is ignored.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.AddressListItemBean;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

/**
 * * 地址
 *
 */
public class AddressAdapter extends BeanListAdapter<AddressListItemBean> {

    private Handler handler;

    public AddressAdapter(Context context, List<AddressListItemBean> list, Handler handler) {
        super(context, list);
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No recycled view is reused here. Every call inflates a new row and holder, so listeners
        // and icons never carry over from another position.
        convertView = View.inflate(context, R.layout.adapter_address, null);
        ViewHolder h = new ViewHolder(convertView);
        final AddressListItemBean item = getItemAt(position);
        h.mTvShopManagerName.setText(item.getMemberName());
        h.mTvPhone.setText(item.getPhone());
        // Province, city, county and street parts are joined with no separator, skipping any part
        // StringUtils.isNotEmpty rejects, such as an empty string. For example, parts "A", "",
        // "C", "D" give "ACD".
        StringBuilder str = new StringBuilder();
        if (StringUtils.isNotEmpty(item.getProvinceName())) {
            str.append(item.getProvinceName());
        }
        if (StringUtils.isNotEmpty(item.getCityName())) {
            str.append(item.getCityName());
        }
        if (StringUtils.isNotEmpty(item.getCountyName())) {
            str.append(item.getCountyName());
        }
        if (StringUtils.isNotEmpty(item.getAddress())) {
            str.append(item.getAddress());
        }
        h.mTvAddress.setText(str.toString());
        h.mLlContent.setTag(item);
        // Only the string "1" marks the default address; any other value, null included, shows the
        // off icon.
        if ("1".equals(item.getIsdefault())) {
            h.difault_image.setImageResource(R.drawable.icon_ch_on);
        } else {
            h.difault_image.setImageResource(R.drawable.icon_ch_off);
        }

        // Tapping the row body sends what=1 with the bean; edit sends 3 and delete sends 2 below.
        h.mLlContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (handler != null) {
                    // obtainMessage takes a pooled Message already targeted at this handler, so
                    // sendToTarget posts it to that handler's queue.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = item;
                    message.sendToTarget();
                }
            }
        });

        h.edit_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = item;
                    message.sendToTarget();
                }
            }
        });
        h.delete_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = item;
                    message.sendToTarget();
                }
            }
        });

        h.isdefau_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The set-default request (what=4) is sent only for a bean whose flag is "0".
                // Tapping the current default, or a bean with any other flag, does nothing.
                if ("0".equals(item.getIsdefault())) {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        message.obj = item;
                        message.sendToTarget();
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.m_tv_shop_name)
        TextView mTvShopName;
        @Bind(R.id.m_ll_delete)
        LinearLayout mLlDelete;
        @Bind(R.id.m_tv_shop_manager_name)
        TextView mTvShopManagerName;
        @Bind(R.id.m_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.m_tv_address)
        TextView mTvAddress;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;
        @Bind(R.id.difault_image)
        ImageView difault_image;
        @Bind(R.id.edit_layout)
        LinearLayout edit_layout;
        @Bind(R.id.delete_layout)
        LinearLayout delete_layout;
        @Bind(R.id.isdefau_layout)
        LinearLayout isdefau_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
