/*
 * ButterKnife binder for MyOrderListFrament: bind looks up the required order list view in the
 * given source and stores it in the target's listView field, and unbind sets that field back to
 * null.
 */
package lorbedex.shoes.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class MyOrderListFrament$$ViewBinder<T extends lorbedex.shoes.ui.order.MyOrderListFrament> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.order_list_view, "field 'listView'"), R.id.order_list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target)
    {
        target.listView = null;
    }
}
