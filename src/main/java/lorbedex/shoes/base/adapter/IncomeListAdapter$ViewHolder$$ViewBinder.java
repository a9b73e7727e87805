/*
 * Copies the close icon and income label out of an inflated income row into an
 * IncomeListAdapter.ViewHolder, and clears both references again on unbind.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

public class IncomeListAdapter$ViewHolder$$ViewBinder<T extends IncomeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes the required lookup fail, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.image_close, "field 'image_close'");
    target.image_close = finder.castView(view, R.id.image_close, "field 'image_close'");
    view = finder.findRequiredView(source, R.id.txt_income, "field 'txt_income'");
    target.txt_income = finder.castView(view, R.id.txt_income, "field 'txt_income'");
  }

  @Override public void unbind(T target) {
    target.image_close = null;
    target.txt_income = null;
  }
}
