/*
 * Binds the single name TextView of one inflated label row into a ViewHolder, and unbind clears
 * it.
 */
package lorbedex.shoes.ui.vipdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class VipLabelActivity$ViewHolder$$ViewBinder<T extends VipLabelActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the holder's reference to the row's view.
        target.mTvName = null;
    }
}
