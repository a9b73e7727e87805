/*
 * ButterKnife binder for OrderChooseActivity. bind finds seven required views in the source and
 * stores each in its target field. For the reset, confirm, start date and end date views it also
 * sets a click listener that forwards to target.onViewClicked, which tells them apart by view id.
 * unbind sets the seven fields back to null.
 */
package lorbedex.shoes.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class OrderChooseActivity$$ViewBinder<T extends lorbedex.shoes.ui.order.OrderChooseActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.statusGridView = finder.castView((View) finder.findRequiredView(source, R.id.status_gridView, "field 'statusGridView'"), R.id.status_gridView, "field 'statusGridView'");
        target.tichengGridView = finder.castView((View) finder.findRequiredView(source, R.id.ticheng_gridView, "field 'tichengGridView'"), R.id.ticheng_gridView, "field 'tichengGridView'");
        target.itemImage = finder.castView((View) finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
        // One local is reused for the four clickable views, because each needs both a field and a
        // listener.
        View view;
        // The description string only feeds the error ButterKnife raises when this required view
        // is missing from the layout.
        view = finder.findRequiredView(source, R.id.m_tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = finder.castView(view, R.id.m_tv_reset, "field 'mTvReset'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    android.view.View clickedView
            )
            {
                target.onViewClicked(clickedView);
            }
        });
        // Confirm button, wired the same way to the shared handler.
        view = finder.findRequiredView(source, R.id.m_tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = finder.castView(view, R.id.m_tv_sure, "field 'mTvSure'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    android.view.View clickedView
            )
            {
                target.onViewClicked(clickedView);
            }
        });
        // Tapping the start date text reaches the start picker through onViewClicked.
        view = finder.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    android.view.View clickedView
            )
            {
                target.onViewClicked(clickedView);
            }
        });
        // Tapping the end date text reaches the end picker the same way.
        view = finder.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                    android.view.View clickedView
            )
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only the fields are cleared; the click listeners stay on the views.
        target.statusGridView = null;
        target.tichengGridView = null;
        target.itemImage = null;
        target.mTvReset = null;
        target.mTvSure = null;
        target.startTime = null;
        target.endTime = null;
    }
}
