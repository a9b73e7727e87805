/*
 * Connects the view fields of GoodsListActivity to the views of its layout, and sends the clicks
 * of seven of those views to the activity's single onViewClicked handler, which switches on the
 * view id. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target. unbind later sets every one of those fields back to null. bind has to
 * run after the layout has been set, because every lookup is required and fails when the id is
 * absent.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.DataLoadingLayout;

/**
 * The type parameter lets this binder serve GoodsListActivity or any subclass of it, since every
 * field it touches is declared on GoodsListActivity.
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are bound in layout order. The string passed with each lookup names the field and,
   * where there is one, the click method, so the error for a missing view points at whatever
   * needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each click listener is a Butter Knife debouncing listener, so quick repeated taps trigger
    // only one call. Every click that gets through goes to the same onViewClicked with the clicked
    // view, and the view's id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgBtnRight only gets its field set here; the activity attaches its click listener itself in
    // initViews.
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight'");
    target.imgBtnRight = finder.castView(view, R.id.img_btn_right, "field 'imgBtnRight'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    // mViewLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.m_tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = finder.castView(view, R.id.m_tv_recommend, "field 'mTvRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_new, "field 'mTvNew' and method 'onViewClicked'");
    target.mTvNew = finder.castView(view, R.id.m_tv_new, "field 'mTvNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sales, "field 'mTvSales'");
    target.mTvSales = finder.castView(view, R.id.m_tv_sales, "field 'mTvSales'");
    view = finder.findRequiredView(source, R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    target.mIvSalesUp = finder.castView(view, R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    view = finder.findRequiredView(source, R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    target.mIvSalesDown = finder.castView(view, R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    view = finder.findRequiredView(source, R.id.rl_sales, "field 'rlSales' and method 'onViewClicked'");
    target.rlSales = finder.castView(view, R.id.rl_sales, "field 'rlSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_iv_price_up, "field 'mIvPriceUp'");
    target.mIvPriceUp = finder.castView(view, R.id.m_iv_price_up, "field 'mIvPriceUp'");
    view = finder.findRequiredView(source, R.id.m_iv_price_down, "field 'mIvPriceDown'");
    target.mIvPriceDown = finder.castView(view, R.id.m_iv_price_down, "field 'mIvPriceDown'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_screen, "field 'mTvScreen'");
    target.mTvScreen = finder.castView(view, R.id.m_tv_screen, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.m_iv_screen, "field 'mIvScreen'");
    target.mIvScreen = finder.castView(view, R.id.m_iv_screen, "field 'mIvScreen'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onViewClicked'");
    target.rlScreen = finder.castView(view, R.id.rl_screen, "field 'rlScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_tool, "field 'mLinTool'");
    target.mLinTool = finder.castView(view, R.id.m_lin_tool, "field 'mLinTool'");
    // The pull-to-refresh wrapper is stored as is; the activity reaches the inner GridView through
    // it.
    view = finder.findRequiredView(source, R.id.m_gridView, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.m_gridView, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to its views. The
   * click listeners that bind attached stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.mEtContent = null;
    target.ivSearch = null;
    target.imgBtnRight = null;
    target.mLlContent = null;
    target.mViewLine = null;
    target.mTvRecommend = null;
    target.mTvNew = null;
    target.mTvSales = null;
    target.mIvSalesUp = null;
    target.mIvSalesDown = null;
    target.rlSales = null;
    target.mTvPrice = null;
    target.mIvPriceUp = null;
    target.mIvPriceDown = null;
    target.rlPrice = null;
    target.mTvScreen = null;
    target.mIvScreen = null;
    target.rlScreen = null;
    target.mLinTool = null;
    target.mPullToRefreshGridView = null;
    target.mDataLayout = null;
  }
}
