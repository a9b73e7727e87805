/*
 * Fills GuidanceActivity's view fields from its layout and clears them again. bind looks up each
 * id in the source and fails if the view is missing. It then casts the view to the field's type
 * and stores it on the target. unbind nulls the same five fields, so the target must not use them
 * after unbinding.
 */
package lorbedex.shoes.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class GuidanceActivity$$ViewBinder<T extends GuidanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.m_ProgressView, "field 'mProgressView'");
        target.mProgressView = finder.castView(view, R.id.m_ProgressView, "field 'mProgressView'");
        view = finder.findRequiredView(source, R.id.page0, "field 'pointImage0'");
        target.pointImage0 = finder.castView(view, R.id.page0, "field 'pointImage0'");
        view = finder.findRequiredView(source, R.id.page1, "field 'pointImage1'");
        target.pointImage1 = finder.castView(view, R.id.page1, "field 'pointImage1'");
        view = finder.findRequiredView(source, R.id.page2, "field 'pointImage2'");
        target.pointImage2 = finder.castView(view, R.id.page2, "field 'pointImage2'");
    }

    /**
     * Must mirror bind field for field; a field left out here would keep its view reference after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.mViewpager = null;
        target.mProgressView = null;
        target.pointImage0 = null;
        target.pointImage1 = null;
        target.pointImage2 = null;
    }
}
