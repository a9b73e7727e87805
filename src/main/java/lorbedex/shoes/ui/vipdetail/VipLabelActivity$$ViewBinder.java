/*
 * Copies the label screen's action bar and label container from source into a VipLabelActivity's
 * fields, and unbind nulls them again.
 */
package lorbedex.shoes.ui.vipdetail;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.LinearLineWrapLayout;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class VipLabelActivity$$ViewBinder<T extends VipLabelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup: if source lacks this id, binding fails with an error that
        // quotes the field description given here.
        view = finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'");
        target.commonActionBar = finder.castView(view, R.id.common_action_bar, "field 'commonActionBar'");
        view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
        target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    }

    @Override
    public void unbind(T target) {
        target.commonActionBar = null;
        target.mLlContent = null;
    }
}
