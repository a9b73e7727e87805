/*
 * Connects the membership analysis screen's views to a MembershipAnalysisActivity. bind finds each
 * required view in the given source through the ButterKnife Finder, casts it into the matching
 * target field, and gives each of the five clickable rows a debouncing listener that forwards the
 * click to target.onViewClicked. unbind sets the same seven fields to null, so it belongs after
 * bind, once the views are no longer used. The text passed with each lookup names the field and
 * method, and ButterKnife reports it when a view is missing or has the wrong type.
 */
package lorbedex.shoes.ui.vipAnalysis;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class MembershipAnalysisActivity$$ViewBinder<T extends MembershipAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = finder.castView(finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    // One local holds each clickable row in turn, because every listener captures target and the
    // clicked view arrives as a parameter, not the local.
    View view;
    view = finder.findRequiredView(source, R.id.tongji_mokuai, "field 'tongjiMokuai' and method 'onViewClicked'");
    target.tongjiMokuai = finder.castView(view, R.id.tongji_mokuai, "field 'tongjiMokuai'");
    // A debouncing listener ignores a click that arrives before an earlier debounced click has
    // been handled, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This text view is bound as a field only and gets no click listener.
    target.minePsdzTv = finder.castView(finder.findRequiredView(source, R.id.mine_psdz_tv, "field 'minePsdzTv'"), R.id.mine_psdz_tv, "field 'minePsdzTv'");
    view = finder.findRequiredView(source, R.id.tongji_qunti, "field 'tongjiQunti' and method 'onViewClicked'");
    target.tongjiQunti = finder.castView(view, R.id.tongji_qunti, "field 'tongjiQunti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tongji_zhuangtai, "field 'tongjiZhuangtai' and method 'onViewClicked'");
    target.tongjiZhuangtai = finder.castView(view, R.id.tongji_zhuangtai, "field 'tongjiZhuangtai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tongji_gongxian, "field 'tongjiGongxian' and method 'onViewClicked'");
    target.tongjiGongxian = finder.castView(view, R.id.tongji_gongxian, "field 'tongjiGongxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tongji_manyidu, "field 'tongjiManyidu' and method 'onViewClicked'");
    target.tongjiManyidu = finder.castView(view, R.id.tongji_manyidu, "field 'tongjiManyidu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing all seven references releases the views; any access to these fields after unbind
    // gets null.
    target.mActionBar = null;
    target.tongjiMokuai = null;
    target.minePsdzTv = null;
    target.tongjiQunti = null;
    target.tongjiZhuangtai = null;
    target.tongjiGongxian = null;
    target.tongjiManyidu = null;
  }
}
