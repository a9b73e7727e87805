/*
 * Wires PickSexDialog's views for ButterKnife. bind resolves eight required views into the
 * dialog's fields, and unbind nulls the same eight. The close icon is hooked to the no-argument
 * onViewClicked, and layoutMan and layoutWoman to onViewClicked(View). imageMan and imageWoman are
 * only stored so updateSexImages can toggle their visibility.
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

public class PickSexDialog$$ViewBinder<T extends lorbedex.shoes.widget.dialog.PickSexDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler it feeds, and appears in the
    // exception if the id is absent.
    view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = finder.castView(view, R.id.image_close, "field 'imageClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    target.txtDianzhang = finder.castView(finder.findRequiredView(source, R.id.txt_dianzhang, "field 'txtDianzhang'"), R.id.txt_dianzhang, "field 'txtDianzhang'");
    // Plain lookups like this one still throw on a missing id, since every view here is required.
    target.imageMan = finder.castView(finder.findRequiredView(source, R.id.image_man, "field 'imageMan'"), R.id.image_man, "field 'imageMan'");
    view = finder.findRequiredView(source, R.id.layout_man, "field 'layoutMan' and method 'onViewClicked'");
    target.layoutMan = finder.castView(view, R.id.layout_man, "field 'layoutMan'");
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a fast
    // double tap reports only one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.imageWoman = finder.castView(finder.findRequiredView(source, R.id.image_woman, "field 'imageWoman'"), R.id.image_woman, "field 'imageWoman'");
    view = finder.findRequiredView(source, R.id.layout_woman, "field 'layoutWoman' and method 'onViewClicked'");
    target.layoutWoman = finder.castView(view, R.id.layout_woman, "field 'layoutWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.linContainer = finder.castView(finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'"), R.id.lin_container, "field 'linContainer'");
    target.layoutAll = finder.castView(finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'"), R.id.layout_all, "field 'layoutAll'");
  }

  /**
   * Nulls every field that bind set, including the two indicator images.
   */
  @Override public void unbind(T target) {
    target.imageClose = null;
    target.txtDianzhang = null;
    target.imageMan = null;
    target.layoutMan = null;
    target.imageWoman = null;
    target.layoutWoman = null;
    target.linContainer = null;
    target.layoutAll = null;
  }
}
