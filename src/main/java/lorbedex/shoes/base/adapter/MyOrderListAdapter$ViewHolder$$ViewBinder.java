/*
 * Copies view references out of an order-list row layout into the fields of a
 * MyOrderListAdapter.ViewHolder, and later sets those same fields back to null. bind runs when the
 * ViewHolder constructor calls ButterKnife.bind, which finds this class by its name. Each field is
 * looked up by its id in source and then cast to the field's declared type. The field list here
 * has to match the @Bind annotations in ViewHolder one for one, or the holder will keep null or
 * stale references.
 */
package lorbedex.shoes.base.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lorbedex.shoes.R;

// ButterKnife looks this binder up by its class name
public class MyOrderListAdapter$ViewHolder$$ViewBinder<T extends MyOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated row View passed to ButterKnife.bind. findRequiredView fails at bind
     * time if the layout lacks the id, and its description string names the field in that error.
     * castView fails if the widget in the layout is not the type declared on the field, so a
     * layout type change must be matched in ViewHolder.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment is independent of the others, so their order does not matter. A holder
        // only becomes usable after every line has succeeded.
        target.order_number = finder.castView((View) finder.findRequiredView(source, R.id.order_number, "field 'order_number'"), R.id.order_number, "field 'order_number'");
        target.order_stuat = finder.castView((View) finder.findRequiredView(source, R.id.order_stuat, "field 'order_stuat'"), R.id.order_stuat, "field 'order_stuat'");
        target.layout_stuat = finder.castView((View) finder.findRequiredView(source, R.id.layout_stuat, "field 'layout_stuat'"), R.id.layout_stuat, "field 'layout_stuat'");
        target.order_name = finder.castView((View) finder.findRequiredView(source, R.id.order_name, "field 'order_name'"), R.id.order_name, "field 'order_name'");
        target.order_ticeng = finder.castView((View) finder.findRequiredView(source, R.id.order_ticeng, "field 'order_ticeng'"), R.id.order_ticeng, "field 'order_ticeng'");
        target.order_list_size = finder.castView((View) finder.findRequiredView(source, R.id.order_list_size, "field 'order_list_size'"), R.id.order_list_size, "field 'order_list_size'");
        target.order_list_item_price = finder.castView((View) finder.findRequiredView(source, R.id.order_list_item_price, "field 'order_list_item_price'"), R.id.order_list_item_price, "field 'order_list_item_price'");
        target.order_time = finder.castView((View) finder.findRequiredView(source, R.id.order_time, "field 'order_time'"), R.id.order_time, "field 'order_time'");
        target.order_des_name = finder.castView((View) finder.findRequiredView(source, R.id.order_des_name, "field 'order_des_name'"), R.id.order_des_name, "field 'order_des_name'");
        // Each of the three product rows, L1 to L3, binds the same seven views: a LinearLayout
        // container, an ImageView and five TextViews. A fourth row would need a new block here,
        // another in unbind, and new fields in ViewHolder.
        target.L1_LL1 = finder.castView((View) finder.findRequiredView(source, R.id.L1_LL1, "field 'L1_LL1'"), R.id.L1_LL1, "field 'L1_LL1'");
        target.L1_IMG1 = finder.castView((View) finder.findRequiredView(source, R.id.L1_IMG1, "field 'L1_IMG1'"), R.id.L1_IMG1, "field 'L1_IMG1'");
        target.L1_TV11 = finder.castView((View) finder.findRequiredView(source, R.id.L1_TV11, "field 'L1_TV11'"), R.id.L1_TV11, "field 'L1_TV11'");
        target.L1_TV12 = finder.castView((View) finder.findRequiredView(source, R.id.L1_TV12, "field 'L1_TV12'"), R.id.L1_TV12, "field 'L1_TV12'");
        target.L1_TV13 = finder.castView((View) finder.findRequiredView(source, R.id.L1_TV13, "field 'L1_TV13'"), R.id.L1_TV13, "field 'L1_TV13'");
        target.L1_TV14 = finder.castView((View) finder.findRequiredView(source, R.id.L1_TV14, "field 'L1_TV14'"), R.id.L1_TV14, "field 'L1_TV14'");
        target.L1_TV15 = finder.castView((View) finder.findRequiredView(source, R.id.L1_TV15, "field 'L1_TV15'"), R.id.L1_TV15, "field 'L1_TV15'");
        target.L2_LL1 = finder.castView((View) finder.findRequiredView(source, R.id.L2_LL1, "field 'L2_LL1'"), R.id.L2_LL1, "field 'L2_LL1'");
        target.L2_IMG1 = finder.castView((View) finder.findRequiredView(source, R.id.L2_IMG1, "field 'L2_IMG1'"), R.id.L2_IMG1, "field 'L2_IMG1'");
        target.L2_TV11 = finder.castView((View) finder.findRequiredView(source, R.id.L2_TV11, "field 'L2_TV11'"), R.id.L2_TV11, "field 'L2_TV11'");
        target.L2_TV12 = finder.castView((View) finder.findRequiredView(source, R.id.L2_TV12, "field 'L2_TV12'"), R.id.L2_TV12, "field 'L2_TV12'");
        target.L2_TV13 = finder.castView((View) finder.findRequiredView(source, R.id.L2_TV13, "field 'L2_TV13'"), R.id.L2_TV13, "field 'L2_TV13'");
        target.L2_TV14 = finder.castView((View) finder.findRequiredView(source, R.id.L2_TV14, "field 'L2_TV14'"), R.id.L2_TV14, "field 'L2_TV14'");
        target.L2_TV15 = finder.castView((View) finder.findRequiredView(source, R.id.L2_TV15, "field 'L2_TV15'"), R.id.L2_TV15, "field 'L2_TV15'");
        target.L3_LL1 = finder.castView((View) finder.findRequiredView(source, R.id.L3_LL1, "field 'L3_LL1'"), R.id.L3_LL1, "field 'L3_LL1'");
        target.L3_IMG1 = finder.castView((View) finder.findRequiredView(source, R.id.L3_IMG1, "field 'L3_IMG1'"), R.id.L3_IMG1, "field 'L3_IMG1'");
        target.L3_TV11 = finder.castView((View) finder.findRequiredView(source, R.id.L3_TV11, "field 'L3_TV11'"), R.id.L3_TV11, "field 'L3_TV11'");
        target.L3_TV12 = finder.castView((View) finder.findRequiredView(source, R.id.L3_TV12, "field 'L3_TV12'"), R.id.L3_TV12, "field 'L3_TV12'");
        target.L3_TV13 = finder.castView((View) finder.findRequiredView(source, R.id.L3_TV13, "field 'L3_TV13'"), R.id.L3_TV13, "field 'L3_TV13'");
        target.L3_TV14 = finder.castView((View) finder.findRequiredView(source, R.id.L3_TV14, "field 'L3_TV14'"), R.id.L3_TV14, "field 'L3_TV14'");
        target.L3_TV15 = finder.castView((View) finder.findRequiredView(source, R.id.L3_TV15, "field 'L3_TV15'"), R.id.L3_TV15, "field 'L3_TV15'");
    }

    /**
     * Nulls every reference that bind assigned, in the same order, so the holder no longer keeps
     * the row's views reachable. A field added to bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        target.order_number = null;
        target.order_stuat = null;
        target.layout_stuat = null;
        target.order_name = null;
        target.order_ticeng = null;
        target.order_list_size = null;
        target.order_list_item_price = null;
        target.order_time = null;
        target.order_des_name = null;
        target.L1_LL1 = null;
        target.L1_IMG1 = null;
        target.L1_TV11 = null;
        target.L1_TV12 = null;
        target.L1_TV13 = null;
        target.L1_TV14 = null;
        target.L1_TV15 = null;
        target.L2_LL1 = null;
        target.L2_IMG1 = null;
        target.L2_TV11 = null;
        target.L2_TV12 = null;
        target.L2_TV13 = null;
        target.L2_TV14 = null;
        target.L2_TV15 = null;
        target.L3_LL1 = null;
        target.L3_IMG1 = null;
        target.L3_TV11 = null;
        target.L3_TV12 = null;
        target.L3_TV13 = null;
        target.L3_TV14 = null;
        target.L3_TV15 = null;
    }
}
