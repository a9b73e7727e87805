/*
 * Fills a VipListActivity with the views of the member list screen: the two title-bar buttons, the
 * image, the search field, the divider line, the pull-to-refresh list, and the search and title
 * containers. bind resolves each id in source as a required view, and unbind nulls all eight
 * fields.
 */
package lorbedex.shoes.ui.vipdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.xlistview.XListView;

public class VipListActivity$$ViewBinder<T extends VipListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft'");
        target.imgBtnLeft = finder.castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
        view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight'");
        target.imgBtnRight = finder.castView(view, R.id.img_btn_right, "field 'imgBtnRight'");
        view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
        target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
        view = finder.findRequiredView(source, R.id.goods_search_et, "field 'goodsSearchEt'");
        target.goodsSearchEt = finder.castView(view, R.id.goods_search_et, "field 'goodsSearchEt'");
        view = finder.findRequiredView(source, R.id.action_bar_line, "field 'actionBarLine'");
        // The field is a plain View, so no cast is needed and the found view is assigned directly.
        target.actionBarLine = view;
        view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
        // castView converts the view to the field's declared type, here XListView; a layout
        // element of another type makes binding fail.
        target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
        view = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchLayout = finder.castView(view, R.id.search_layout, "field 'searchLayout'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the views be released once the activity no longer needs them.
        target.imgBtnLeft = null;
        target.imgBtnRight = null;
        target.imageview = null;
        target.goodsSearchEt = null;
        target.actionBarLine = null;
        target.xlistview = null;
        target.searchLayout = null;
        target.titleLayout = null;
    }
}
