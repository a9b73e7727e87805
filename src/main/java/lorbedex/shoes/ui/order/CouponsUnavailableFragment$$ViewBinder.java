/*
 * Connects CouponsUnavailableFragment to its view. bind finds five views by id and casts them into
 * the fragment's fields: the list, the bottom bar, a text view, the total-price text and the
 * settle button. unbind clears all five. Here the settle button is bound as a plain field with no
 * click listener, so tapping it calls nothing in the fragment.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.xlistview.XListView;

public class CouponsUnavailableFragment$$ViewBinder<T extends CouponsUnavailableFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.m_bottom_bar, "field 'mBottomBar'");
        target.mBottomBar = finder.castView(view, R.id.m_bottom_bar, "field 'mBottomBar'");
        view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
        target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
        view = finder.findRequiredView(source, R.id.m_tv_price_total, "field 'mTvPriceTotal'");
        target.mTvPriceTotal = finder.castView(view, R.id.m_tv_price_total, "field 'mTvPriceTotal'");
        // The description says field, and no listener is attached.
        view = finder.findRequiredView(source, R.id.m_btn_jiesuan, "field 'mBtnJiesuan'");
        target.mBtnJiesuan = finder.castView(view, R.id.m_btn_jiesuan, "field 'mBtnJiesuan'");
    }

    @Override public void unbind(T target) {
        target.mXListView = null;
        target.mBottomBar = null;
        target.textView3 = null;
        target.mTvPriceTotal = null;
        target.mBtnJiesuan = null;
    }
}
