/*
 * Connects a GoodsSearchActivity to its inflated layout. bind looks up each required view by id,
 * casts it into the matching field of the target, and routes clicks on the back and search icons
 * to the target's onViewClicked. unbind clears the same fields so the activity no longer
 * references the views.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_view_line, "field 'mViewLine'");
    // Stored without a cast because the field is a plain View.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.m_pull_gridview, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.m_pull_gridview, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so a field added to bind needs a matching line.
    target.ivBack = null;
    target.mEtContent = null;
    target.ivSearch = null;
    target.mLlContent = null;
    target.mViewLine = null;
    target.mPullToRefreshGridView = null;
    target.mActionBar = null;
  }
}
