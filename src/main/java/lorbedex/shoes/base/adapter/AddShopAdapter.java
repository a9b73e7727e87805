/*
 * Lists shops found by a nearby search, each row showing the shop name, its distance in km and,
 * unless hidden, a check box that reflects the bean's checked flag. getView reuses a recycled row
 * through the ViewHolder kept in its tag and rebinds every field on each call. setHideCheck
 * switches the check box mode and redraws the rows. getCheckedShops reads the same checked flags
 * back from the adapter's items to build a JSON array of the chosen shop numbers.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.bean.SearchShopItemBean;
import lorbedex.shoes.utils.PriceUtils;

import java.util.List;

/**
 * 搜索附近店铺
 *
 */
public class AddShopAdapter extends BeanListAdapter<SearchShopItemBean> {
    private Handler handler;

    /**
     * When true, getView hides every row's check box; the constructor's value can later be changed
     * through setHideCheck.
     */
    private boolean hideCheck;

    public AddShopAdapter(Context context, List<SearchShopItemBean> list, boolean hideCheck,
            Handler handler) {
        super(context, list);
        this.handler = handler;
        this.hideCheck = hideCheck;
    }

    public void setHideCheck(boolean hideCheck) {
        this.hideCheck = hideCheck;
        // Redrawing makes the visible rows pick up the new check box mode at once.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchShopItemBean item = getItemAt(position);
        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view; otherwise the holder stored in
        // the tag is reused, so each view's state below is set in both branches to clear what the
        // previous position left.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_add_shop, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The distance is formatted by PriceUtils and suffixed with km, and it goes into the view
        // held as mTvPhone.
        holder.mTvPhone.setText(PriceUtils.formatPrice(item.getDistance(), false) + "km");
        holder.mTvShopManagerName.setText(item.getShopName());
        if (!hideCheck) {
            holder.mGoodsChecked.setVisibility(View.VISIBLE);
            // Storing the bean as the check box's tag lets code that holds the view get back to
            // this row's item.
            holder.mGoodsChecked.setTag(item);
            if (item.isChecked()) {
                holder.mGoodsChecked.setChecked(true);
            } else {
                holder.mGoodsChecked.setChecked(false);
            }
        } else {
            holder.mGoodsChecked.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.m_tv_shop_manager_name)
        TextView mTvShopManagerName;
        @Bind(R.id.m_tv_phone)
        TextView mTvPhone;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;
        @Bind(R.id.m_goods_checked)
        CheckedTextView mGoodsChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds one object per checked item, holding its shop number under relationShopNo, in list
     * order. A null or empty item list yields an empty array; for example, three shops with the
     * second and third checked give two objects.
     */
    public JSONArray getCheckedShops() {
        JSONArray array = new JSONArray();
        List<? extends BaseBean> list = getItems();
        if (list != null && list.size() != 0) {
            for (SearchShopItemBean item : (List<SearchShopItemBean>) list) {
                if (item.isChecked()) {
                    JSONObject object = new JSONObject();
                    object.put("relationShopNo", item.getShopNo());
                    array.add(object);
                }
            }
        }
        return array;
    }

}
