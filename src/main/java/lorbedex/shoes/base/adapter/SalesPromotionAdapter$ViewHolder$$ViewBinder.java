/*
 * Wires a SalesPromotionAdapter.ViewHolder to its row view. bind looks up the icon, name, period
 * and content views by id in source, casts each to its field's type and assigns it; the quoted
 * field name is the text the finder reports if the lookup fails. unbind nulls all four fields so
 * the holder no longer keeps references to the row's views after it is released.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class SalesPromotionAdapter$ViewHolder$$ViewBinder<T extends SalesPromotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_gw, "field 'image_gw'");
    target.image_gw = finder.castView(view, R.id.image_gw, "field 'image_gw'");
    view = finder.findRequiredView(source, R.id.goods_sort_item_name_tv, "field 'goods_sort_item_name_tv'");
    target.goods_sort_item_name_tv = finder.castView(view, R.id.goods_sort_item_name_tv, "field 'goods_sort_item_name_tv'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activity_time'");
    target.activity_time = finder.castView(view, R.id.activity_time, "field 'activity_time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.image_gw = null;
    target.goods_sort_item_name_tv = null;
    target.activity_time = null;
    target.content = null;
  }
}
