/*
 * Shows a list of shops, writing name, address, owner and phone into each recycled row and
 * choosing the marker image and label from the item's isAttention value. The adapter does not act
 * on taps itself. Tapping the priority area or the delete area sends a Message to the Handler
 * given at construction, with what set to 2 or 1 and obj set to the row's ShopListItemBean, and
 * that Handler's owner handles it.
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
import lorbedex.shoes.bean.ShopListItemBean;

import java.util.List;

/**
 * 描述：门店列表
 */
public class ShopAdapter extends BeanListAdapter<ShopListItemBean>
{
    /**
     * May be null; then both tap areas do nothing.
     */
    private Handler handler;

    public ShopAdapter(Context context, List<ShopListItemBean> items, Handler handler)
    {
        super(context, items);
        this.handler = handler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled row reuses the holder kept in its tag, so each field below is rewritten on
        // every call to replace values from the row's previous position.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.adapter_shop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopListItemBean item = getItemAt(position);
        holder.mTvShopName.setText(item.getShopName());
        holder.mTvAddress.setText(item.getAddress());
        holder.mTvShopManagerName.setText(item.getShopowner());
        holder.mTvPhone.setText(item.getPhone());
        // A null flag is written back as "0", so displaying a row changes the bean. "1" shows the
        // icon_youxian image with the 取消 label and "0" shows the other pair, while any other
        // string changes neither.
        if (item.getIsAttention() == null )
        {
           item.setIsAttention("0");
           holder.priorityImage.setImageResource(R.drawable.icon_feiyouxian);
           holder.priorityText.setText("优先");
        }
        else if(item.getIsAttention().equals("1") )
        {
            holder.priorityImage.setImageResource(R.drawable.icon_youxian);
            holder.priorityText.setText("取消");
        }
        else if( item.getIsAttention().equals("0"))
        {
            holder.priorityImage.setImageResource(R.drawable.icon_feiyouxian);
            holder.priorityText.setText("优先");
        }

        // The bean travels in the view's tag and is read back in onClick, so the message carries
        // whatever item the row was last bound to.
        holder.mLlPriority.setTag(item);
        holder.mLlPriority.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShopListItemBean item = (ShopListItemBean) v.getTag();
                if (handler != null)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = item;
                    msg.sendToTarget();
                }
            }
        });

        holder.mLlDelete.setTag(item);
        holder.mLlDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShopListItemBean item = (ShopListItemBean) v.getTag();
                if (handler != null)
                {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = item;
                    msg.sendToTarget();
                }
            }
        });

        return convertView;
    }

    /**
     * Because binding goes through ButterKnife in the constructor, adapter_shop must contain every
     * listed id.
     */
    static class ViewHolder
    {
        @Bind(R.id.m_tv_shop_name)
        TextView mTvShopName;
        @Bind(R.id.m_ll_delete)
        LinearLayout mLlDelete;
        @Bind(R.id.m_ll_priority)
        LinearLayout mLlPriority;
        @Bind(R.id.youxianimage)
        ImageView priorityImage;
        @Bind(R.id.youxiantext)
        TextView priorityText;
        @Bind(R.id.m_tv_shop_manager_name)
        TextView mTvShopManagerName;
        @Bind(R.id.m_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.m_tv_address)
        TextView mTvAddress;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
