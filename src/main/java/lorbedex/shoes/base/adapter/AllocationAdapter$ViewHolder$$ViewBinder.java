/*
 * Fills the six TextView fields of an AllocationAdapter.ViewHolder from a transfer-list row and
 * clears them in unbind. Each pair of lines in bind finds a view by resource id in the source,
 * casts it to TextView and stores it. findRequiredView fails with an error naming the field when
 * an id is absent, and that stops binding with the later fields unset, so the row layout needs all
 * six ids.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class AllocationAdapter$ViewHolder$$ViewBinder<T extends AllocationAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_type, "field 'item_type'");
    target.item_type = finder.castView(view, R.id.item_type, "field 'item_type'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.shenqong_time, "field 'shenqong_time'");
    target.shenqong_time = finder.castView(view, R.id.shenqong_time, "field 'shenqong_time'");
    view = finder.findRequiredView(source, R.id.shenqong_status, "field 'shenqong_status'");
    target.shenqong_status = finder.castView(view, R.id.shenqong_status, "field 'shenqong_status'");
    view = finder.findRequiredView(source, R.id.shenqong_total, "field 'shenqong_total'");
    target.shenqong_total = finder.castView(view, R.id.shenqong_total, "field 'shenqong_total'");
    view = finder.findRequiredView(source, R.id.artNo, "field 'artNo'");
    target.artNo = finder.castView(view, R.id.artNo, "field 'artNo'");
  }

  /**
   * Nulling the six fields lets the row's views be released even while the holder is still
   * referenced.
   */
  @Override public void unbind(T target) {
    target.item_type = null;
    target.shop_name = null;
    target.shenqong_time = null;
    target.shenqong_status = null;
    target.shenqong_total = null;
    target.artNo = null;
  }
}
