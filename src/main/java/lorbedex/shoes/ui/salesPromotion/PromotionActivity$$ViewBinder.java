/*
 * Looks up each view of a PromotionActivity by resource id, casts it, and stores it into the
 * matching activity field. It also attaches debounced click listeners to two of those layouts, and
 * both listeners route to onViewClicked. bind must run before the activity touches any bound
 * field. unbind sets the same thirteen fields back to null, so the activity no longer holds the
 * views after it is done with them.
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

/**
 * T is bounded by PromotionActivity so the binder can write that class's package-private fields
 * directly from the same package.
 */
public class PromotionActivity$$ViewBinder<T extends PromotionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is cast and stored in its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.common_action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
    target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    view = finder.findRequiredView(source, R.id.goods_sort_ll, "field 'goodsSortLl'");
    target.goodsSortLl = finder.castView(view, R.id.goods_sort_ll, "field 'goodsSortLl'");
    view = finder.findRequiredView(source, R.id.youhui_image_gw, "field 'youhuiImageGw'");
    target.youhuiImageGw = finder.castView(view, R.id.youhui_image_gw, "field 'youhuiImageGw'");
    view = finder.findRequiredView(source, R.id.youhui_message_count, "field 'youhuiMessageCount'");
    target.youhuiMessageCount = finder.castView(view, R.id.youhui_message_count, "field 'youhuiMessageCount'");
    view = finder.findRequiredView(source, R.id.youhui_goods_sort_item_name_tv, "field 'youhuiGoodsSortItemNameTv'");
    target.youhuiGoodsSortItemNameTv = finder.castView(view, R.id.youhui_goods_sort_item_name_tv, "field 'youhuiGoodsSortItemNameTv'");
    view = finder.findRequiredView(source, R.id.youhui_first_layout, "field 'youhuiFirstLayout'");
    target.youhuiFirstLayout = finder.castView(view, R.id.youhui_first_layout, "field 'youhuiFirstLayout'");
    // The description names both the field and the method because this view also gets a click
    // listener. The listener is set on the same view object that was just cast into youhuiLayout.
    view = finder.findRequiredView(source, R.id.youhui_layout, "field 'youhuiLayout' and method 'onViewClicked'");
    target.youhuiLayout = finder.castView(view, R.id.youhui_layout, "field 'youhuiLayout'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap opens the next screen only once. doClick passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_gw, "field 'imageGw'");
    target.imageGw = finder.castView(view, R.id.image_gw, "field 'imageGw'");
    view = finder.findRequiredView(source, R.id.message_count, "field 'messageCount'");
    target.messageCount = finder.castView(view, R.id.message_count, "field 'messageCount'");
    view = finder.findRequiredView(source, R.id.goods_sort_item_name_tv, "field 'goodsSortItemNameTv'");
    target.goodsSortItemNameTv = finder.castView(view, R.id.goods_sort_item_name_tv, "field 'goodsSortItemNameTv'");
    view = finder.findRequiredView(source, R.id.first_layout, "field 'firstLayout'");
    target.firstLayout = finder.castView(view, R.id.first_layout, "field 'firstLayout'");
    // Same pattern as youhuiLayout: the field is stored first, then this view's clicks go to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.jianjia_layout, "field 'jianjiaLayout' and method 'onViewClicked'");
    target.jianjiaLayout = finder.castView(view, R.id.jianjia_layout, "field 'jianjiaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, including the two clickable layouts.
    target.actionBar = null;
    target.xlistview = null;
    target.goodsSortLl = null;
    target.youhuiImageGw = null;
    target.youhuiMessageCount = null;
    target.youhuiGoodsSortItemNameTv = null;
    target.youhuiFirstLayout = null;
    target.youhuiLayout = null;
    target.imageGw = null;
    target.messageCount = null;
    target.goodsSortItemNameTv = null;
    target.firstLayout = null;
    target.jianjiaLayout = null;
  }
}
