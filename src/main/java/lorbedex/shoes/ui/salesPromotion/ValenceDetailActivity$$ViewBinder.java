/*
 * Connects ValenceDetailActivity's annotated fields to the views of its layout and wires four
 * clickable views to its onViewClicked handler. bind must run after the layout is in place,
 * because each lookup searches the source's view hierarchy by id. unbind reverses it by clearing
 * the same sixteen fields.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class ValenceDetailActivity$$ViewBinder<T extends lorbedex.shoes.ui.salesPromotion.ValenceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view by id and throws an exception
   * naming the quoted description if the id is absent. castView then converts the view to the
   * field's declared type and fails with the same description on a type mismatch. Binding stops at
   * the first failure, which leaves later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_content, "field 'activityContent'");
    target.activityContent = finder.castView(view, R.id.activity_content, "field 'activityContent'");
    view = finder.findRequiredView(source, R.id.sales_bq_up, "field 'salesBqUp'");
    target.salesBqUp = finder.castView(view, R.id.sales_bq_up, "field 'salesBqUp'");
    view = finder.findRequiredView(source, R.id.sales_bq_down, "field 'salesBqDown'");
    target.salesBqDown = finder.castView(view, R.id.sales_bq_down, "field 'salesBqDown'");
    // The description names both the field and the click method because this view feeds both; the
    // listener is attached to the view object just fetched.
    view = finder.findRequiredView(source, R.id.bq_sales, "field 'bqSales' and method 'onViewClicked'");
    target.bqSales = finder.castView(view, R.id.bq_sales, "field 'bqSales'");
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the view's
    // message queue runs, so a quick double tap reaches onViewClicked once. The clicked view is
    // passed on so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sales_gq_up, "field 'salesGqUp'");
    target.salesGqUp = finder.castView(view, R.id.sales_gq_up, "field 'salesGqUp'");
    view = finder.findRequiredView(source, R.id.sales_gq_down, "field 'salesGqDown'");
    target.salesGqDown = finder.castView(view, R.id.sales_gq_down, "field 'salesGqDown'");
    view = finder.findRequiredView(source, R.id.gq_sales, "field 'gqSales' and method 'onViewClicked'");
    target.gqSales = finder.castView(view, R.id.gq_sales, "field 'gqSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // fenleiSales is a TextView, yet it gets the same forwarding listener as the layout
    // containers.
    view = finder.findRequiredView(source, R.id.fenlei_sales, "field 'fenleiSales' and method 'onViewClicked'");
    target.fenleiSales = finder.castView(view, R.id.fenlei_sales, "field 'fenleiSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_screen, "field 'mIvScreen'");
    target.mIvScreen = finder.castView(view, R.id.m_iv_screen, "field 'mIvScreen'");
    view = finder.findRequiredView(source, R.id.sx_sales, "field 'sxSales' and method 'onViewClicked'");
    target.sxSales = finder.castView(view, R.id.sx_sales, "field 'sxSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.goods_sort_ll, "field 'goodsSortLl'");
    target.goodsSortLl = finder.castView(view, R.id.goods_sort_ll, "field 'goodsSortLl'");
    view = finder.findRequiredView(source, R.id.sales_bq_text, "field 'salesBqText'");
    target.salesBqText = finder.castView(view, R.id.sales_bq_text, "field 'salesBqText'");
    view = finder.findRequiredView(source, R.id.sales_gq_text, "field 'salesGqText'");
    target.salesGqText = finder.castView(view, R.id.sales_gq_text, "field 'salesGqText'");
  }

  /**
   * Clears every field set in bind so the activity stops referencing its views; any use of these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.commonActionBar = null;
    target.activityTitle = null;
    target.activityContent = null;
    target.salesBqUp = null;
    target.salesBqDown = null;
    target.bqSales = null;
    target.salesGqUp = null;
    target.salesGqDown = null;
    target.gqSales = null;
    target.fenleiSales = null;
    target.mIvScreen = null;
    target.sxSales = null;
    target.xlistview = null;
    target.goodsSortLl = null;
    target.salesBqText = null;
    target.salesGqText = null;
  }
}
