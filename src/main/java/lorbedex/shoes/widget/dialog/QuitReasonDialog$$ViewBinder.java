/*
 * Binds the fourteen views of QuitReasonDialog's layout to its fields and sets up six click
 * targets. The close icon calls the no-argument onViewClicked, and each of the five reason rows
 * calls onViewClicked(View). The check icons, the text label, the container and the root are only
 * assigned. unbind sets all fourteen fields back to null. bind must run after the dialog's content
 * view is set, or the required lookups fail.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class QuitReasonDialog$$ViewBinder<T extends QuitReasonDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `view` is reused for each clickable view, so each listener is attached to the view found
        // just before it.
        view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = finder.castView(view, R.id.image_close, "field 'imageClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The close icon goes to the no-argument overload, which dismisses without telling
                // the listener anything.
                target.onViewClicked();
            }
        });
        // Views that take no clicks are found, cast and assigned in one expression. A missing id
        // fails with the quoted description.
        target.txtDianzhang = finder.castView((View) finder.findRequiredView(source, R.id.txt_dianzhang, "field 'txtDianzhang'"), R.id.txt_dianzhang, "field 'txtDianzhang'");
        target.imageFirst = finder.castView((View) finder.findRequiredView(source, R.id.image_first, "field 'imageFirst'"), R.id.image_first, "field 'imageFirst'");
        view = finder.findRequiredView(source, R.id.layout_first, "field 'layoutFirst' and method 'onViewClicked'");
        target.layoutFirst = finder.castView(view, R.id.layout_first, "field 'layoutFirst'");
        // Each row passes the clicked view, so the dialog can switch on its id to choose the
        // reason string.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each check icon is bound next to its row. updateReasonIcons later shows at most one of
        // these icons.
        target.imageSecond = finder.castView((View) finder.findRequiredView(source, R.id.image_second, "field 'imageSecond'"), R.id.image_second, "field 'imageSecond'");
        view = finder.findRequiredView(source, R.id.layout_second, "field 'layoutSecond' and method 'onViewClicked'");
        target.layoutSecond = finder.castView(view, R.id.layout_second, "field 'layoutSecond'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageThird = finder.castView((View) finder.findRequiredView(source, R.id.image_third, "field 'imageThird'"), R.id.image_third, "field 'imageThird'");
        view = finder.findRequiredView(source, R.id.layout_third, "field 'layoutThird' and method 'onViewClicked'");
        target.layoutThird = finder.castView(view, R.id.layout_third, "field 'layoutThird'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageFour = finder.castView((View) finder.findRequiredView(source, R.id.image_four, "field 'imageFour'"), R.id.image_four, "field 'imageFour'");
        view = finder.findRequiredView(source, R.id.layout_four, "field 'layoutFour' and method 'onViewClicked'");
        target.layoutFour = finder.castView(view, R.id.layout_four, "field 'layoutFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageFive = finder.castView((View) finder.findRequiredView(source, R.id.image_five, "field 'imageFive'"), R.id.image_five, "field 'imageFive'");
        view = finder.findRequiredView(source, R.id.layout_five, "field 'layoutFive' and method 'onViewClicked'");
        target.layoutFive = finder.castView(view, R.id.layout_five, "field 'layoutFive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root and container are bound last. adjustWindowLayout reads layoutAll, so bind has
        // to finish before it runs.
        target.linContainer = finder.castView((View) finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'"), R.id.lin_container, "field 'linContainer'");
        target.layoutAll = finder.castView((View) finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the dialog stops referring to the views.
        target.imageClose = null;
        target.txtDianzhang = null;
        target.imageFirst = null;
        target.layoutFirst = null;
        target.imageSecond = null;
        target.layoutSecond = null;
        target.imageThird = null;
        target.layoutThird = null;
        target.imageFour = null;
        target.layoutFour = null;
        target.imageFive = null;
        target.layoutFive = null;
        target.linContainer = null;
        target.layoutAll = null;
    }
}
