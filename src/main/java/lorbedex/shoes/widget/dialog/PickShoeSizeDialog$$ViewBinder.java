/*
 * Binds the views of PickShoeSizeDialog's layout to its fields by id. It routes taps on the cancel
 * and confirm labels to onViewClicked through debouncing listeners. unbind clears the same five
 * fields. bind must run after the dialog's content view is set, or the required lookups fail.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyListView;

public class PickShoeSizeDialog$$ViewBinder<T extends PickShoeSizeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is not in the layout. The same
        // view then gets a listener, because `view` is reused.
        view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
        target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'onViewClicked'");
        target.txtSure = finder.castView(view, R.id.txt_sure, "field 'txtSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one expression.
        target.sizeList = finder.castView((View) finder.findRequiredView(source, R.id.size_list, "field 'sizeList'"), R.id.size_list, "field 'sizeList'");
        target.linContainer = finder.castView((View) finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'"), R.id.lin_container, "field 'linContainer'");
        target.layoutAll = finder.castView((View) finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the dialog stops referring to the views.
        target.txtCancel = null;
        target.txtSure = null;
        target.sizeList = null;
        target.linContainer = null;
        target.layoutAll = null;
    }
}
