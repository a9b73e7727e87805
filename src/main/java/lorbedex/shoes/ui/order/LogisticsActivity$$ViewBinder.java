/*
 * Binds the eight view fields of the logistics screen from a layout source, and clears them again.
 * bind looks up each id with findRequiredView and casts the result to the field's declared type
 * with castView. unbind nulls the same eight fields, so the target stops holding the views. bind
 * has to run after the layout exists, because every lookup is required.
 */
package lorbedex.shoes.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and the quoted text names the field, so a missing view or a wrong
   * type is reported against that field. One local view is reused for each lookup before its
   * result is cast and stored.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.logistics_address, "field 'logisticsAddress'");
    target.logisticsAddress = finder.castView(view, R.id.logistics_address, "field 'logisticsAddress'");
    view = finder.findRequiredView(source, R.id.logistics_company, "field 'logisticsCompany'");
    target.logisticsCompany = finder.castView(view, R.id.logistics_company, "field 'logisticsCompany'");
    view = finder.findRequiredView(source, R.id.logistics_number, "field 'logisticsNumber'");
    target.logisticsNumber = finder.castView(view, R.id.logistics_number, "field 'logisticsNumber'");
    view = finder.findRequiredView(source, R.id.m_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.m_ll_order, "field 'mLlOrder'");
    target.mLlOrder = finder.castView(view, R.id.m_ll_order, "field 'mLlOrder'");
    view = finder.findRequiredView(source, R.id.m_ll_product, "field 'mLlProduct'");
    target.mLlProduct = finder.castView(view, R.id.m_ll_product, "field 'mLlProduct'");
  }

  /**
   * Clears exactly the fields that bind sets. Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.logisticsAddress = null;
    target.logisticsCompany = null;
    target.logisticsNumber = null;
    target.mListView = null;
    target.textView4 = null;
    target.mLlOrder = null;
    target.mLlProduct = null;
  }
}
