/*
 * Shows search results in the same cell layout as GoodsGirdlistAdapter, but filled from
 * GoodsSearchAllBean fields. Each cell has a square image of side itemSize loaded through
 * ImageLoader, the product name, the price formatted by PriceUtils and the sales count with a
 * fixed label. Rows are reused through the holder kept in the view tag.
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
import lorbedex.shoes.bean.GoodsSearchAllBean;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.PriceUtils;

import java.util.List;

public class GoodsGirdlistAllAdapter extends BeanListAdapter<GoodsSearchAllBean> {
    /**
     * Width and height of the image in pixels, fixed at construction.
     */
    private int itemSize;

    public GoodsGirdlistAllAdapter(Context context, List<GoodsSearchAllBean> list, int itemSize) {
        super(context, list);
        this.itemSize = itemSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GoodsSearchAllBean item = getItemAt(position);
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_goods_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every bind, so a recycled cell keeps the square size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemSize, itemSize);
        holder.mItemImg.setLayoutParams(params);
        ImageLoader.getInstance(context).displayImage(item.getProduct_logo(), holder.mItemImg, ImageLoader.DEFAULT_OPTIONS);

        holder.mTvName.setText(item.getProduct_name());
        // Unlike GoodsGirdlistAdapter, this adapter adds no suffix to the price.
        holder.mTvPrice.setText(PriceUtils.formatPrice(item.getProduct_price(),true));

        holder.m_tv_sale.setText(item.getProduct_sales() + "已售");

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
