/*
 * Fills the five TextView fields of an AllocationDetailAdapter.ViewHolder from a transfer-detail
 * row and clears them in unbind. bind finds each view by resource id in the source, casts it to
 * TextView and stores it. findRequiredView fails with an error quoting the field name if an id is
 * absent, leaving the remaining fields unset, so the row layout must define all five ids.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class AllocationDetailAdapter$ViewHolder$$ViewBinder<T extends AllocationDetailAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_number, "field 'product_number'");
    target.product_number = finder.castView(view, R.id.product_number, "field 'product_number'");
    view = finder.findRequiredView(source, R.id.product_color, "field 'product_color'");
    target.product_color = finder.castView(view, R.id.product_color, "field 'product_color'");
    view = finder.findRequiredView(source, R.id.product_shenqin, "field 'product_shenqin'");
    target.product_shenqin = finder.castView(view, R.id.product_shenqin, "field 'product_shenqin'");
    view = finder.findRequiredView(source, R.id.product_chima, "field 'product_chima'");
    target.product_chima = finder.castView(view, R.id.product_chima, "field 'product_chima'");
    view = finder.findRequiredView(source, R.id.product_shiji, "field 'product_shiji'");
    target.product_shiji = finder.castView(view, R.id.product_shiji, "field 'product_shiji'");
  }

  /**
   * The same five fields are nulled so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.product_number = null;
    target.product_color = null;
    target.product_shenqin = null;
    target.product_chima = null;
    target.product_shiji = null;
  }
}
