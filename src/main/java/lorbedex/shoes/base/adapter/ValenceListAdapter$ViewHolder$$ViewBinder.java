/*
 * Fills the goods_sort_item_name_tv, activity_time and content fields of
 * ValenceListAdapter.ViewHolder from a row view. Each id must exist, or findRequiredView throws an
 * exception naming the quoted field, and castView converts the view to the field's type. unbind
 * nulls all three fields.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class ValenceListAdapter$ViewHolder$$ViewBinder<T extends lorbedex.shoes.base.adapter.ValenceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_sort_item_name_tv, "field 'goods_sort_item_name_tv'");
    target.goods_sort_item_name_tv = finder.castView(view, R.id.goods_sort_item_name_tv, "field 'goods_sort_item_name_tv'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activity_time'");
    target.activity_time = finder.castView(view, R.id.activity_time, "field 'activity_time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.goods_sort_item_name_tv = null;
    target.activity_time = null;
    target.content = null;
  }
}
