/*
 * Binds each view field of the role-picking dialog to its view in the layout and routes clicks on
 * the four role rows and the close icon to the dialog's handlers. bind looks every view up in
 * source, so it only works once the dialog's content view exists, while unbind clears the same
 * fields afterwards. The close icon's listener runs both click handlers, the View overload first
 * and then the no-argument one, and each of them dismisses the dialog.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

public class PickGangWeiDialog$$ViewBinder<T extends lorbedex.shoes.widget.dialog.PickGangWeiDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description if the id is absent from
    // source, so every id listed here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.txt_dianzhang, "field 'txtDianzhang'");
    // castView casts to the field's declared type, for example TextView here, and reports the same
    // description if the view has a different type.
    target.txtDianzhang = finder.castView(view, R.id.txt_dianzhang, "field 'txtDianzhang'");
    view = finder.findRequiredView(source, R.id.image_dianzhang, "field 'imageDianzhang'");
    target.imageDianzhang = finder.castView(view, R.id.image_dianzhang, "field 'imageDianzhang'");
    view = finder.findRequiredView(source, R.id.txt_dianzhu, "field 'txtDianzhu'");
    target.txtDianzhu = finder.castView(view, R.id.txt_dianzhu, "field 'txtDianzhu'");
    view = finder.findRequiredView(source, R.id.image_dianzhu, "field 'imageDianzhu'");
    target.imageDianzhu = finder.castView(view, R.id.image_dianzhu, "field 'imageDianzhu'");
    view = finder.findRequiredView(source, R.id.txt_daogou, "field 'txtDaogou'");
    target.txtDaogou = finder.castView(view, R.id.txt_daogou, "field 'txtDaogou'");
    view = finder.findRequiredView(source, R.id.image_daogou, "field 'imageDaogou'");
    target.imageDaogou = finder.castView(view, R.id.image_daogou, "field 'imageDaogou'");
    view = finder.findRequiredView(source, R.id.txt_xxdaogou, "field 'txtXxdaogou'");
    target.txtXxdaogou = finder.castView(view, R.id.txt_xxdaogou, "field 'txtXxdaogou'");
    view = finder.findRequiredView(source, R.id.image_xxdaogou, "field 'imageXxdaogou'");
    target.imageXxdaogou = finder.castView(view, R.id.image_xxdaogou, "field 'imageXxdaogou'");
    view = finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.lin_container, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    // Each of the four role rows gets both a field and a click listener, so its description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.layout_dianzhang, "field 'layoutDianzhang' and method 'onViewClicked'");
    target.layoutDianzhang = finder.castView(view, R.id.layout_dianzhang, "field 'layoutDianzhang'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to the
    // main thread has run, so a fast double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_dianzhu, "field 'layoutDianzhu' and method 'onViewClicked'");
    target.layoutDianzhu = finder.castView(view, R.id.layout_dianzhu, "field 'layoutDianzhu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_daogou, "field 'layoutDaogou' and method 'onViewClicked'");
    target.layoutDaogou = finder.castView(view, R.id.layout_daogou, "field 'layoutDaogou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_xxdaogou, "field 'layoutXxdaogou' and method 'onViewClicked'");
    target.layoutXxdaogou = finder.castView(view, R.id.layout_xxdaogou, "field 'layoutXxdaogou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // image_close is listed in two @OnClick annotations in the dialog, so one listener calls both
    // matching methods.
    view = finder.findRequiredView(source, R.id.image_close, "field 'imageClose', method 'onViewClicked', and method 'onViewClicked'");
    target.imageClose = finder.castView(view, R.id.image_close, "field 'imageClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The View overload reaches its image_close case and dismisses; the no-argument call
          // below then dismisses again.
          target.onViewClicked(clickedView);
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls every field set in bind; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.txtDianzhang = null;
    target.imageDianzhang = null;
    target.txtDianzhu = null;
    target.imageDianzhu = null;
    target.txtDaogou = null;
    target.imageDaogou = null;
    target.txtXxdaogou = null;
    target.imageXxdaogou = null;
    target.linContainer = null;
    target.layoutAll = null;
    target.layoutDianzhang = null;
    target.layoutDianzhu = null;
    target.layoutDaogou = null;
    target.layoutXxdaogou = null;
    target.imageClose = null;
  }
}
