/*
 * Shows a product's pictures as a list of full-width square images. The constructor reads the
 * screen width once. Each getView call builds a new row from the picture layout and binds its
 * ImageView through ViewHolder. It then sizes that image to the stored width in both directions
 * and hands the bean's image source to the shared ImageLoader.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.ProductImageBean;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.ImageLoader;

import java.util.List;

public class ProductDetailPictureAdapter extends BeanListAdapter<ProductImageBean> {

    /**
     * Side length for every picture, taken from ScreenUtils.getScreenWidth at construction and not
     * updated afterwards.
     */
    private int imageSize;

    public ProductDetailPictureAdapter(Context context, List<ProductImageBean> data) {
        super(context, data);
        imageSize = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductImageBean productImageBean = getItemAt(position);

        View view = View.inflate(context, R.layout.adapter_product_detail_picture, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Using one value for width and height keeps the picture square: a screen width of 1080
        // gives a 1080 by 1080 box.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        viewHolder.image_gw.setLayoutParams(layoutParams);
        ImageLoader.getInstance(context).displayImage(productImageBean.getImgSource(), viewHolder.image_gw, ImageLoader.DEFAULT_OPTIONS);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.image_gw) ImageView image_gw;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
