/*
 * Binds the single text view of a PickColorSizePrizeDialog.ViewHolder. bind finds m_tv_name under
 * the inflated item view and stores it in mTvName, and unbind clears it.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class PickColorSizePrizeDialog$ViewHolder$$ViewBinder<T extends PickColorSizePrizeDialog.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
    }
}
