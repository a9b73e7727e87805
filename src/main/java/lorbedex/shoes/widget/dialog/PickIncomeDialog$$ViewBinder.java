/*
 * Wires PickIncomeDialog's views for ButterKnife. bind looks up each required view in the source,
 * casts it into the dialog's package-private field, and hooks the close icon's clicks to
 * onViewClicked; unbind clears the same five fields. ButterKnife.bind(this) in the dialog's
 * onCreate runs bind after setContentView, so every id must already exist in that layout.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class PickIncomeDialog$$ViewBinder<T extends lorbedex.shoes.widget.dialog.PickIncomeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, and findRequiredView puts it in
    // the exception it throws when the id is missing from the view tree.
    view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = finder.castView(view, R.id.image_close, "field 'imageClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.m_listView, "field 'mListView'"), R.id.m_listView, "field 'mListView'");
    target.linContainer = finder.castView(finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'"), R.id.lin_container, "field 'linContainer'");
    target.layoutAll = finder.castView(finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'");
  }

  @Override public void unbind(T target) {
    target.imageClose = null;
    target.mListView = null;
    target.linContainer = null;
    target.layoutAll = null;
    target.titleText = null;
  }
}
