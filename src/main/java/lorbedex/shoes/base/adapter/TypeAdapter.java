/*
 * Adapter for goods category rows. Each row shows a category name and a small image, which
 * ImageLoader loads into a square whose side is passed to the constructor. Rows reuse a ViewHolder
 * kept in the view's tag.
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
import lorbedex.shoes.bean.GoodsTypeBean;
import lorbedex.shoes.utils.ImageLoader;

/**
 * 备注:商品分类适配
 */
public class TypeAdapter extends InflaterListAdapter<GoodsTypeBean> {

    private Context viewContext;
    /**
     * Side length in pixels, used for both the width and the height of each row's image.
     */
    private int itemSize;

    public TypeAdapter(Context context, int size) {
        super(context);
        this.viewContext = context;
        this.itemSize = size;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        GoodsTypeBean item = getItem(position);
        ViewHolder holder;

        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            v = getInflater().inflate(R.layout.adapter_type, parent, false);
            holder = new ViewHolder(v);
            // Size and padding are set only when a row is first inflated, and recycled rows keep
            // them, which works because itemSize is fixed per adapter. With size 120, the image is
            // 120 by 120 pixels, with 10 pixels of left and right padding inside it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            holder.ivImg.setLayoutParams(layoutParams);
            holder.ivImg.setPadding(10, 0, 10, 0);
            v.setTag(holder);
        }
        holder.tvName.setText(item.getCategoryName());
        ImageLoader.getInstance(viewContext).displayImage(item.getSmallImg(), holder.ivImg, ImageLoader.DEFAULT_OPTIONS);
        return v;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;

        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
