/*
 * Generated ButterKnife binder for SearchGoodsDetailActivity. bind looks up each annotated view by
 * its id in the source, casts it to the field's declared type and stores it on the activity;
 * unbind clears the same ten fields. The ids and field names here must stay in step with the @Bind
 * annotations in the activity and with the ids in its layout.
 */
package lorbedex.shoes.ui.searchStock;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.LinearLineWrapLayout;
import lorbedex.shoes.widget.MyGridView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class SearchGoodsDetailActivity$$ViewBinder<T extends SearchGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind; for ButterKnife.bind(this) in onCreate it is
   * the activity itself, whose content view is searched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field uses findRequiredView, so each id must exist in the bound layout; the quoted
    // text names the field when the finder reports a missing or wrongly typed view.
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.m_tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.m_ll_content_price, "field 'mLlContentPrice'");
    target.mLlContentPrice = finder.castView(view, R.id.m_ll_content_price, "field 'mLlContentPrice'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_horizontal_view, "field 'mHorizontalView'");
    target.mHorizontalView = finder.castView(view, R.id.m_horizontal_view, "field 'mHorizontalView'");
    view = finder.findRequiredView(source, R.id.m_ll_shop, "field 'mLlShop'");
    target.mLlShop = finder.castView(view, R.id.m_ll_shop, "field 'mLlShop'");
    view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
    target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
    view = finder.findRequiredView(source, R.id.m_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.m_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.m_gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.m_gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.m_titl_gridview, "field 'mTitlGridview'");
    target.mTitlGridview = finder.castView(view, R.id.m_titl_gridview, "field 'mTitlGridview'");
  }

  @Override public void unbind(T target) {
    // After unbind, any code that still reads these fields on the activity sees null rather than a
    // view.
    target.mTvPrice = null;
    target.mTvNo = null;
    target.mLlContentPrice = null;
    target.mLlContent = null;
    target.mHorizontalView = null;
    target.mLlShop = null;
    target.commonActionBar = null;
    target.banner = null;
    target.mGridview = null;
    target.mTitlGridview = null;
  }
}
