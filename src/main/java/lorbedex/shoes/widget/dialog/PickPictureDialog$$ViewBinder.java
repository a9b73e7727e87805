/*
 * Wires PickPictureDialog's views for ButterKnife. bind resolves six required views into the
 * dialog's fields, and unbind nulls the same six. Three of them get debounced click listeners: the
 * close icon goes to the dialog's no-argument onViewClicked, and the two option layouts go to
 * onViewClicked(View), which tells them apart by id.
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

public class PickPictureDialog$$ViewBinder<T extends lorbedex.shoes.widget.dialog.PickPictureDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = finder.castView(view, R.id.image_close, "field 'imageClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is not passed on because the close handler takes no argument.
        target.onViewClicked();
      }
    });
    // txtDianzhang gets no listener, but this lookup still throws if the layout lacks the id.
    target.txtDianzhang = finder.castView(finder.findRequiredView(source, R.id.txt_dianzhang, "field 'txtDianzhang'"), R.id.txt_dianzhang, "field 'txtDianzhang'");
    view = finder.findRequiredView(source, R.id.layout_paizhao, "field 'layoutPaizhao' and method 'onViewClicked'");
    target.layoutPaizhao = finder.castView(view, R.id.layout_paizhao, "field 'layoutPaizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked layout itself is passed so the dialog can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_xiangce, "field 'layoutXiangce' and method 'onViewClicked'");
    target.layoutXiangce = finder.castView(view, R.id.layout_xiangce, "field 'layoutXiangce'");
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
   * Only the fields are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.imageClose = null;
    target.txtDianzhang = null;
    target.layoutPaizhao = null;
    target.layoutXiangce = null;
    target.linContainer = null;
    target.layoutAll = null;
  }
}
