/*
 * Binds fifteen views of the promotion filter layout into fields of the target activity and gives
 * eight of them click listeners. The listeners all forward to the activity's onViewClicked, which
 * tells them apart by view id. unbind nulls the same fifteen fields. It does not detach the
 * listeners.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

/**
 * This binder copies each view found by id in the activity layout into its field, and routes eight
 * of them to onViewClicked. Every id is required, so a layout missing one throws at bind time with
 * the field named in the message.
 */
public class PromotionChooseActivity$$ViewBinder<T extends lorbedex.shoes.ui.salesPromotion.PromotionChooseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for ids. Each step finds a view and then casts it to
   * the field's declared type, reusing the single local view variable. A wrong field type fails at
   * the cast, and the description string names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing id reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.nian_image, "field 'nianImage' and method 'onViewClicked'");
    target.nianImage = finder.castView(view, R.id.nian_image, "field 'nianImage'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The clicked view is passed through so onViewClicked can switch on its id; every listener
        // in this method is identical.
        target.onViewClicked(v);
      }
    });
    // The grids get no click listener here. The activity installs its own item-click listeners
    // after binding.
    view = finder.findRequiredView(source, R.id.nianfen_gridView, "field 'nianfenGridView'");
    target.nianfenGridView = finder.castView(view, R.id.nianfen_gridView, "field 'nianfenGridView'");
    view = finder.findRequiredView(source, R.id.jijie_gridView, "field 'jijieGridView'");
    target.jijieGridView = finder.castView(view, R.id.jijie_gridView, "field 'jijieGridView'");
    view = finder.findRequiredView(source, R.id.peoduct_image, "field 'peoductImage' and method 'onViewClicked'");
    target.peoductImage = finder.castView(view, R.id.peoduct_image, "field 'peoductImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.product_gridView, "field 'productGridView'");
    target.productGridView = finder.castView(view, R.id.product_gridView, "field 'productGridView'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.m_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = finder.castView(view, R.id.m_tv_sure, "field 'mTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.year_quanbu, "field 'yearQuanbu' and method 'onViewClicked'");
    target.yearQuanbu = finder.castView(view, R.id.year_quanbu, "field 'yearQuanbu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.peoduct_quanbu, "field 'peoductQuanbu' and method 'onViewClicked'");
    target.peoductQuanbu = finder.castView(view, R.id.peoduct_quanbu, "field 'peoductQuanbu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The last four views are bound as fields only. use_time and bet_time are hidden by the
    // activity right after binding.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    target.mLlCenterContent = finder.castView(view, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    view = finder.findRequiredView(source, R.id.use_time, "field 'use_time'");
    target.use_time = finder.castView(view, R.id.use_time, "field 'use_time'");
    view = finder.findRequiredView(source, R.id.bet_time, "field 'bet_time'");
    target.bet_time = finder.castView(view, R.id.bet_time, "field 'bet_time'");
  }

  /**
   * After unbind every bound field is null, so code that still touches these views afterwards
   * would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.nianImage = null;
    target.nianfenGridView = null;
    target.jijieGridView = null;
    target.peoductImage = null;
    target.productGridView = null;
    target.startTime = null;
    target.endTime = null;
    target.mTvReset = null;
    target.mTvSure = null;
    target.yearQuanbu = null;
    target.peoductQuanbu = null;
    target.tvSearch = null;
    target.mLlCenterContent = null;
    target.use_time = null;
    target.bet_time = null;
  }
}
