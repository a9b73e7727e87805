/*
 * Renders goods list items as cells with a square image, a name, a formatted price and a sales
 * count. getView reuses or inflates the row and sizes the image to itemSize by itemSize. It then
 * loads the logo through ImageLoader and fills the texts.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.PriceUtils;

import java.util.List;

public class GoodsGirdlistAdapter extends BeanListAdapter<GoodListItemBean> {
    /**
     * Side length in pixels of the square image, applied as both width and height.
     */
    private int itemSize;

    public GoodsGirdlistAdapter(Context context, List<GoodListItemBean> list, int itemSize) {
        super(context, list);
        this.itemSize = itemSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GoodListItemBean item = getItemAt(position);
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_goods_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // New LayoutParams are set on every bind, so a reused cell always gets the current size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemSize, itemSize);
        holder.mItemImg.setLayoutParams(params);
        ImageLoader.getInstance(context).displayImage(item.getProductLog(), holder.mItemImg, ImageLoader.DEFAULT_OPTIONS);

        holder.mTvName.setText(item.getProductName());
        holder.mTvPrice.setText(PriceUtils.formatPrice(item.getBuyPrice(),true));

        // Only the exact string "1" adds the fixed suffix to the price. Null or any other value
        // keeps the price set just above.
        if (item.getPointThreshold() != null && item.getPointThreshold().equals("1")) {
            holder.mTvPrice.setText(PriceUtils.formatPrice(item.getBuyPrice(),true)+ " 已下架");
        }


        holder.m_tv_sale.setText(item.getSalesNum() + "已售");

        return view;
    }

    static class ViewHolder {

        @Bind(R.id.m_item_img)
        ImageView mItemImg;
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_tv_price)
        TextView mTvPrice;
        @Bind(R.id.m_tv_sale)
        TextView m_tv_sale;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
