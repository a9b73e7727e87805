/*
 * Binds the layout's views to the fields of a ValenceChooseActivity and wires its click handling,
 * for ButterKnife to run when the activity binds itself. bind finds each view by id in the source,
 * casts it to the field's type and stores it. Clickable views also get a listener that forwards to
 * the activity's single onViewClicked handler, which tells them apart by view id. unbind clears
 * the fields again. bind has to run after the content view is set, since every lookup searches
 * that view hierarchy.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyGridView;

/**
 * T is bounded by ValenceChooseActivity so this class, in the same package, can assign the
 * activity's package-private fields directly.
 */
public class ValenceChooseActivity$$ViewBinder<T extends ValenceChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every view bound here must exist in the layout; the description only appears in that
    // error.
    view = finder.findRequiredView(source, R.id.nian_image, "field 'nianImage' and method 'onViewClicked'");
    // castView casts to the declared field type, here ImageView; an element of another type fails
    // with the same kind of description.
    target.nianImage = finder.castView(view, R.id.nian_image, "field 'nianImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The three grid views get no click listener here; their item taps are wired in the activity's
    // onCreate.
    view = finder.findRequiredView(source, R.id.nianfen_gridView, "field 'nianfenGridView'");
    target.nianfenGridView = finder.castView(view, R.id.nianfen_gridView, "field 'nianfenGridView'");
    view = finder.findRequiredView(source, R.id.jijie_gridView, "field 'jijieGridView'");
    target.jijieGridView = finder.castView(view, R.id.jijie_gridView, "field 'jijieGridView'");
    view = finder.findRequiredView(source, R.id.peoduct_image, "field 'peoductImage' and method 'onViewClicked'");
    target.peoductImage = finder.castView(view, R.id.peoduct_image, "field 'peoductImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.product_gridView, "field 'productGridView'");
    target.productGridView = finder.castView(view, R.id.product_gridView, "field 'productGridView'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    // All eight clickable views route to onViewClicked through a debouncing listener, which drops a
    // click that arrives before the previous one has been handled. A double tap therefore cannot
    // confirm or reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.m_tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = finder.castView(view, R.id.m_tv_sure, "field 'mTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.year_quanbu, "field 'yearQuanbu' and method 'onViewClicked'");
    target.yearQuanbu = finder.castView(view, R.id.year_quanbu, "field 'yearQuanbu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.peoduct_quanbu, "field 'peoductQuanbu' and method 'onViewClicked'");
    target.peoductQuanbu = finder.castView(view, R.id.peoduct_quanbu, "field 'peoductQuanbu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tvSearch is bound only as a field; the activity reads its text on confirm and clears it on
    // reset.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.m_ll_center_content, "field 'mLlCenterContent'");
    target.mLlCenterContent = finder.castView(view, R.id.m_ll_center_content, "field 'mLlCenterContent'");
  }

  /**
   * Sets all thirteen fields assigned in bind back to null; the click listeners stay attached to
   * the views themselves.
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
  }
}
