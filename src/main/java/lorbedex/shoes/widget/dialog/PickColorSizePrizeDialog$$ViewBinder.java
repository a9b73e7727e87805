/*
 * Connects the views of PickColorSizePrizeDialog to its fields and click handlers, following the
 * Butter Knife view-binder pattern. bind looks up each required view by id under source and casts
 * it into the matching field of target. For six of those views it also attaches a debouncing click
 * listener that forwards to target.onViewClicked. unbind sets all eighteen fields back to null.
 * bind has to run after the dialog's content view is set, because findRequiredView fails when an
 * id is not present under source.
 */
package lorbedex.shoes.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lorbedex.shoes.R;

/**
 * T is bounded by the dialog type, so every field written here must exist on
 * PickColorSizePrizeDialog with a view type that castView can produce.
 */
public class PickColorSizePrizeDialog$$ViewBinder<T extends PickColorSizePrizeDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView returns a plain View. castView then narrows it to the field's declared
        // type, which here is ImageView.
        view = (View) finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
        target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
        view = (View) finder.findRequiredView(source, R.id.lin_img, "field 'linImg'");
        target.linImg = finder.castView(view, R.id.lin_img, "field 'linImg'");
        view = (View) finder.findRequiredView(source, R.id.m_tv_no, "field 'mTvNo'");
        target.mTvNo = finder.castView(view, R.id.m_tv_no, "field 'mTvNo'");
        view = (View) finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
        // The description names both the field and the method, because this view is needed for the
        // ivColse field and for the click handler.
        view = (View) finder.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'onViewClicked'");
        target.ivColse = finder.castView(view, R.id.iv_colse, "field 'ivColse'");
        // A DebouncingOnClickListener ignores a click that arrives before the previous one has
        // been posted back through the main thread. A quick double tap therefore runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked switches on the view id, so one method serves all six clickable
                // views, and each branch there depends on the id passed in p0.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_right_content, "field 'rlRightContent'");
        target.rlRightContent = finder.castView(view, R.id.rl_right_content, "field 'rlRightContent'");
        view = (View) finder.findRequiredView(source, R.id.m_rl_header, "field 'mRlHeader'");
        target.mRlHeader = finder.castView(view, R.id.m_rl_header, "field 'mRlHeader'");
        view = (View) finder.findRequiredView(source, R.id.m_ll_color, "field 'mLlColor'");
        target.mLlColor = finder.castView(view, R.id.m_ll_color, "field 'mLlColor'");
        view = (View) finder.findRequiredView(source, R.id.m_ll_size, "field 'mLlSize'");
        target.mLlSize = finder.castView(view, R.id.m_ll_size, "field 'mLlSize'");
        // Opens the cart screen through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.ll_gwc_container, "field 'llGwcContainer' and method 'onViewClicked'");
        target.llGwcContainer = finder.castView(view, R.id.ll_gwc_container, "field 'llGwcContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
        target.tvShoppingCartNum = finder.castView(view, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'");
        // Bound for both a field and a click. The handler checks the color and size choice before
        // acting.
        view = (View) finder.findRequiredView(source, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart' and method 'onViewClicked'");
        target.btnAddShoppingCart = finder.castView(view, R.id.btn_add_shopping_cart, "field 'btnAddShoppingCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Also gets a click listener even though initViews hides this button.
        view = (View) finder.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping' and method 'onViewClicked'");
        target.btnShopping = finder.castView(view, R.id.btn_shopping, "field 'btnShopping'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
        target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
        view = (View) finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
        target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
        // The minus and plus areas keep these listeners, but initViews later turns off their
        // clickable flag.
        view = (View) finder.findRequiredView(source, R.id.m_img_sub, "field 'mImgSub' and method 'onViewClicked'");
        target.mImgSub = finder.castView(view, R.id.m_img_sub, "field 'mImgSub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_goods_num, "field 'mGoodsNum'");
        target.mGoodsNum = finder.castView(view, R.id.m_goods_num, "field 'mGoodsNum'");
        // The last view bound. After this point every field that onCreate and initViews use is
        // non-null.
        view = (View) finder.findRequiredView(source, R.id.m_img_add, "field 'mImgAdd' and method 'onViewClicked'");
        target.mImgAdd = finder.castView(view, R.id.m_img_add, "field 'mImgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivGoods = null;
        target.linImg = null;
        target.mTvNo = null;
        target.mTvPrice = null;
        target.ivColse = null;
        target.rlRightContent = null;
        target.mRlHeader = null;
        target.mLlColor = null;
        target.mLlSize = null;
        target.llGwcContainer = null;
        target.tvShoppingCartNum = null;
        target.btnAddShoppingCart = null;
        target.btnShopping = null;
        target.linBottom = null;
        target.layoutAll = null;
        target.mImgSub = null;
        target.mGoodsNum = null;
        target.mImgAdd = null;
    }
}
