/*
 * Turns a list of Order beans into rows of an order list, one row per order, each showing up to
 * three of its products plus the order number, a status label, a source or customer label, bonus,
 * time, product count and total. getView either inflates a row and binds a ViewHolder, or reuses
 * the holder stored in the row's tag, and then overwrites every view from the order at that
 * position. setActivity supplies the Activity that the status-area click handler uses to open
 * OrderDetailActivity, and the handler passes null until setActivity has been given a non-null
 * Activity.
 */
package lorbedex.shoes.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.Order;
import lorbedex.shoes.bean.ProductBaseBean;
import lorbedex.shoes.ui.order.OrderDetailActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.ScreenUtils;

import java.util.List;

public class MyOrderListAdapter extends BeanListAdapter<Order> {
	private Activity activity;
	private int viewMode; // 为 100 时显示订单类型，否则显示客户名
	/**
	 * Set only in setActivity, as the screen width minus 90dp, split into four. For example, if
	 * the screen is 1080 px wide and dp2px returns 270 for 90dp, then (1080 - 270) / 4 = 202 px.
	 */
	private int itemWidth;

	public MyOrderListAdapter(Context context, List<Order> itemList, int viewMode) {
		super(context, itemList);
		this.viewMode = viewMode;
	}

	/**
	 * A null argument is ignored, so activity and itemWidth keep whatever values they already had.
	 */
	public void setActivity(Activity activity) {
		if (activity != null) {
			this.activity = activity;
			this.itemWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 90)) / 4;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled convertView already carries the holder that was set as its tag when it was
		// first inflated, so a cast from getTag is enough and no new binding is needed.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_order_list_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final Order order = getItemAt(position);

		// All three product rows are hidden first because a recycled row may still show products
		// from an earlier order. Each row is then shown only if its index is below the list size.
		// With 2 products, L1 and L2 are shown and L3 stays gone. With none, all three stay gone,
		// and with more than three only the first three appear.
		viewHolder.L1_LL1.setVisibility(View.GONE);
		viewHolder.L2_LL1.setVisibility(View.GONE);
		viewHolder.L3_LL1.setVisibility(View.GONE);
		if (order.getProductList().size() >= 1) {
			viewHolder.L1_LL1.setVisibility(View.VISIBLE);
			ProductBaseBean productBaseBean = order.getProductList().get(0);
			ImageLoader.getInstance(context).displayImage(productBaseBean.getProductImg(), viewHolder.L1_IMG1,ImageLoader.DEFAULT_OPTIONS);
			viewHolder.L1_TV11.setText(productBaseBean.getProductName());
			viewHolder.L1_TV12.setText("颜色: " + productBaseBean.getColor() + "   尺码: " + productBaseBean.getSize());
			viewHolder.L1_TV13.setText(productBaseBean.getPrice());
			viewHolder.L1_TV14.setText(productBaseBean.getBuyPrice());
			// Combining with OR keeps the paint's other flags. Setting the flag again on a
			// recycled row changes nothing.
			viewHolder.L1_TV14.getPaint().setFlags(viewHolder.L1_TV14.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			viewHolder.L1_TV15.setText("x " + productBaseBean.getCount());
		}
		if (order.getProductList().size() >= 2) {
			viewHolder.L2_LL1.setVisibility(View.VISIBLE);
			ProductBaseBean productBaseBean = order.getProductList().get(1);
			ImageLoader.getInstance(context).displayImage(productBaseBean.getProductImg(), viewHolder.L2_IMG1,ImageLoader.DEFAULT_OPTIONS);
			viewHolder.L2_TV11.setText(productBaseBean.getProductName());
			viewHolder.L2_TV12.setText("颜色: " + productBaseBean.getColor() + "   尺码: " + productBaseBean.getSize());
			viewHolder.L2_TV13.setText(productBaseBean.getPrice());
			viewHolder.L2_TV14.setText(productBaseBean.getBuyPrice());
			viewHolder.L2_TV14.getPaint().setFlags(viewHolder.L2_TV14.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			viewHolder.L2_TV15.setText("x " + productBaseBean.getCount());
		}
		if (order.getProductList().size() >= 3) {
			viewHolder.L3_LL1.setVisibility(View.VISIBLE);
			ProductBaseBean productBaseBean = order.getProductList().get(2);
			ImageLoader.getInstance(context).displayImage(productBaseBean.getProductImg(), viewHolder.L3_IMG1,ImageLoader.DEFAULT_OPTIONS);
			viewHolder.L3_TV11.setText(productBaseBean.getProductName());
			viewHolder.L3_TV12.setText("颜色: " + productBaseBean.getColor() + "   尺码: " + productBaseBean.getSize());
			viewHolder.L3_TV13.setText(productBaseBean.getPrice());
			viewHolder.L3_TV14.setText(productBaseBean.getBuyPrice());
			viewHolder.L3_TV14.getPaint().setFlags(viewHolder.L3_TV14.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			viewHolder.L3_TV15.setText("x " + productBaseBean.getCount());
		}
		// A new listener is set on each bind, which replaces the one from this row's earlier
		// position, so a click always uses the order captured here.
		viewHolder.layout_stuat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("3".equals(order.getOrderStatus())){
					Bundle param = new Bundle();
					param.putSerializable("PARAM_BASE_DATA", order);
				}else {
					// Only statuses other than "3" reach startActivity, which receives the whole
					// Order under the key "orderId".
					Bundle param = new Bundle();
					param.putSerializable("orderId", order);
					ActivityUtils.startActivity(activity, OrderDetailActivity.class, param, false);
				}

			}
		});
		viewHolder.order_number.setText(order.getOrderNo());
		// equals is called on the literal, so a null status is handled and falls through to the
		// empty default. Any code outside "1" to "10" shows blank text. Code "4" takes a second
		// label when getIsAllReturn returns "1".
		String str="";
		if("1".equals(order.getOrderStatus())){
			str="待付款";
		}else if("2".equals((order.getOrderStatus()))){
			str="待发货";
		}else if("3".equals((order.getOrderStatus()))){
			str="待收货";
		}else if("4".equals((order.getOrderStatus()))){
			str = "待评价";
			if(order.getIsAllReturn().equals("1")){
				str = "已换货";
			}
		}else if("5".equals((order.getOrderStatus()))){
			str="已完成";
		}else if("6".equals((order.getOrderStatus()))){
			str="已取消";
		}else if("7".equals((order.getOrderStatus()))){
			str="退货中";
		}else if("8".equals((order.getOrderStatus()))){
			str="已退货";
		}else if("9".equals((order.getOrderStatus()))){
			str="换货中";
		}else if("10".equals((order.getOrderStatus()))){
			str="已换货";
		}
		viewHolder.order_stuat.setText(str);
		// Any source other than "APP" or "POS", null included, gets the third label.
		if (viewMode == 100) {
			String source = "";
			if ("APP".equals(order.getOrderSource())) {
				source = "代客下单";
			} else if ("POS".equals(order.getOrderSource())) {
				source = "门店订单";
			}else {
				source = "线上订单";
			}
			viewHolder.order_name.setText(source);
			viewHolder.order_des_name.setText("类型：");
		} else {
			viewHolder.order_name.setText(order.getMemberName());
			viewHolder.order_des_name.setText("客户名：");
		}
		// A bonus of 0 shows a fixed placeholder. Any other value is converted to text and passed
		// into the money format string.
		if (order.getBonus()!=0){
			viewHolder.order_ticeng.setText(context.getString(R.string.money,order.getBonus()+""));
		} else {
			viewHolder.order_ticeng.setText("暂无");
		}

		viewHolder.order_time.setText(order.getOrderTime());
		// Count and total are passed straight into their format strings, with no check for zero or
		// empty values.
		viewHolder.order_list_size.setText(context.getString(R.string.order_product_size, order.getProductTotalCount()));
		viewHolder.order_list_item_price.setText(context.getString(R.string.money, order.getTotalPayAmount()));

		return convertView;
	}


	/**
	 * Holds one row's views so getView skips view lookups on reused rows. The fields are filled by
	 * the generated binder during the constructor.
	 */
	class ViewHolder  {

		@Bind(R.id.order_number)
		TextView order_number;
		@Bind(R.id.order_stuat)
		TextView order_stuat;
		@Bind(R.id.layout_stuat)
		LinearLayout layout_stuat;
		@Bind(R.id.order_name)
		TextView order_name;
		@Bind(R.id.order_ticeng)
		TextView order_ticeng;
		@Bind(R.id.order_list_size)
		TextView order_list_size;
		@Bind(R.id.order_list_item_price)
		TextView order_list_item_price;
		@Bind(R.id.order_time)
		TextView order_time;
		@Bind(R.id.order_des_name)
		TextView order_des_name;

		/**
		 * The L1, L2 and L3 blocks have the same structure, and getView fills them from product
		 * indexes 0, 1 and 2.
		 */
		@Bind(R.id.L1_LL1)
		LinearLayout L1_LL1;
		@Bind(R.id.L1_IMG1)
		ImageView L1_IMG1;
		@Bind(R.id.L1_TV11)
		TextView L1_TV11;
		@Bind(R.id.L1_TV12)
		TextView L1_TV12;
		@Bind(R.id.L1_TV13)
		TextView L1_TV13; // 售价
		@Bind(R.id.L1_TV14)
		TextView L1_TV14; // 原价
		@Bind(R.id.L1_TV15)
		TextView L1_TV15; // 数量

		@Bind(R.id.L2_LL1)
		LinearLayout L2_LL1;
		@Bind(R.id.L2_IMG1)
		ImageView L2_IMG1;
		@Bind(R.id.L2_TV11)
		TextView L2_TV11;
		@Bind(R.id.L2_TV12)
		TextView L2_TV12;
		@Bind(R.id.L2_TV13)
		TextView L2_TV13; // 售价
		@Bind(R.id.L2_TV14)
		TextView L2_TV14; // 原价
		@Bind(R.id.L2_TV15)
		TextView L2_TV15; // 数量

		@Bind(R.id.L3_LL1)
		LinearLayout L3_LL1;
		@Bind(R.id.L3_IMG1)
		ImageView L3_IMG1;
		@Bind(R.id.L3_TV11)
		TextView L3_TV11;
		@Bind(R.id.L3_TV12)
		TextView L3_TV12;
		@Bind(R.id.L3_TV13)
		TextView L3_TV13; // 售价
		@Bind(R.id.L3_TV14)
		TextView L3_TV14; // 原价
		@Bind(R.id.L3_TV15)
		TextView L3_TV15; // 数量

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
