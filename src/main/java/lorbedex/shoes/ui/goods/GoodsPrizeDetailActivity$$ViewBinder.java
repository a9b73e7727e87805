/*
 * Connects the activity's layout to its view fields and sends four views' clicks to one handler.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. The four views for m_ll_content, ll_gwc_container,
 * btn_add_shopping_cart and btn_shopping also get a debouncing listener that calls
 * target.onViewClicked, which tells them apart by view id. unbind sets the same fields back to
 * null. bind needs the layout to be in place already, because every lookup is a required one.
 */
package lorbedex.shoes.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * T may be GoodsPrizeDetailActivity or any subclass, so a subclass can reuse this binding of the
 * inherited fields.
 */
public class GoodsPrizeDetailActivity$$ViewBinder<T extends GoodsPrizeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup reports the quoted field description if the id is missing from the
        // layout. castView then checks that the view has the field's type before it is assigned.
        target.commonActionBar = (CommonActionBar) finder.castView((View) finder.findRequiredView(source, R.id.common_action_bar, "field 'commonActionBar'"), R.id.common_action_bar, "field 'commonActionBar'");
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.m_banner, "field 'banner'"), R.id.m_banner, "field 'banner'");
        target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'"), R.id.m_tv_price, "field 'mTvPrice'");
        target.mTvNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'"), R.id.m_tv_no, "field 'mTvNo'");
        target.mLlContentPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_ll_content_price, "field 'mLlContentPrice'"), R.id.m_ll_content_price, "field 'mLlContentPrice'");
        // The view is kept in a local so that one instance can both fill the field and receive the
        // click listener. The description names both uses for that reason.
        View view = (View) finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent' and method 'onViewClicked'");
        target.mLlContent = (LinearLayout) finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
        // The debouncing listener ignores a click that comes too soon after the one before it, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners forward to the same method, so any new clickable id must also
                // get a case in its switch.
                target.onViewClicked(v);
            }
        });
        target.mScrollview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.m_scrollview, "field 'mScrollview'"), R.id.m_scrollview, "field 'mScrollview'");

        View view1 = (View) finder.findRequiredView(source, R.id.ll_gwc_container, "field 'llGwcContainer' and method 'onViewClicked'");
        target.llGwcContainer = (LinearLayout) finder.castView(view1, R.id.ll_gwc_container, "field 'llGwcContainer'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvShoppingCartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'"), R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
        View view2 = (View) finder.findRequiredView(source, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart' and method 'onViewClicked'");
        target.btnAddShoppingCart = (Button) finder.castView(view2, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping' and method 'onViewClicked'");
        target.btnShopping = (Button) finder.castView(view3, R.id.btn_shopping, "field 'btnShopping'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'"), R.id.lin_bottom, "field 'linBottom'");

        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'"), R.id.m_tv_name, "field 'mTvName'");

        // castView fails unless the element with this id is a TextView. The activity writes the
        // chosen colour and size label into it.
        target.m_ll_select = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_ll_select, "field 'm_ll_select'"), R.id.m_ll_select, "field 'm_ll_select'");

        target.productDetailListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.product_detail_listView, "field 'productDetailListView'"), R.id.product_detail_listView, "field 'productDetailListView'");

        target.productHuoyuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.product_huoyuan, "field 'productHuoyuan'"), R.id.product_huoyuan, "field 'productHuoyuan'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, so the activity keeps no view references after
        // unbinding. The click listeners set in bind are not removed.
        target.commonActionBar = null;
        target.banner = null;
        target.mTvPrice = null;
        target.mTvNo = null;
        target.mLlContentPrice = null;
        target.mLlContent = null;
        target.mScrollview = null;

        target.llGwcContainer = null;
        target.tvShoppingCartNum = null;
        target.btnAddShoppingCart = null;
        target.btnShopping = null;
        target.linBottom = null;

        target.mTvName = null;
        target.m_ll_select = null;
        target.productDetailListView = null;
        target.productHuoyuan = null;
    }

}
