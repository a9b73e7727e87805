/*
 * Shows shipment tracking for one order number taken from the intent extras. It fetches a list of
 * shipments and builds one selectable tab per shipment. For the selected shipment it shows the
 * product images, address, carrier, tracking number and list of steps. onCreate binds the views
 * and creates the list adapter before loadLogistics starts the request. The success callback fills
 * logisticsList, tabViews and the tab row. A tab click reads its tag as an index into
 * logisticsList and passes that entry to bindLogistics, which replaces the images and list
 * contents each time.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.adapter.MyLogisticsAdapter;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.bean.LogisticsBeaseBean;
import lorbedex.shoes.bean.LogisticsDescribeBean;
import lorbedex.shoes.bean.LogisticsProductBean;
import lorbedex.shoes.bean.productImgUrl;
import lorbedex.shoes.http.request.LogisticsTrackTask;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ChineseNumberUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 物流信息页面
 */
public class LogisticsActivity extends BaseActivity {
	@Bind(R.id.m_action_bar)
	CommonActionBar mActionBar;
	@Bind(R.id.logistics_address)
	TextView logisticsAddress;
	@Bind(R.id.logistics_company)
	TextView logisticsCompany;
	@Bind(R.id.logistics_number)
	TextView logisticsNumber;
	@Bind(R.id.m_listView)
	MyListView mListView;
	@Bind(R.id.textView4)
	TextView textView4;
	@Bind(R.id.m_ll_order)
	LinearLayout mLlOrder;
	@Bind(R.id.m_ll_product)
	LinearLayout mLlProduct;
	
	/**
	 * Starts with null items; bindLogistics supplies each shipment's step list.
	 */
	private MyLogisticsAdapter adapter;
	/**
	 * Tabs in the order they were added. Each tab's tag equals its index in logisticsList.
	 */
	private List<TextView> tabViews = new ArrayList<>();
	/**
	 * Stays null until the request succeeds. Tab clicks index into it.
	 */
	private List<LogisticsBeaseBean> logisticsList;
	private String orderNumber;
	private int selectedIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If there are no extras, or PARAM_BASE_DATA is absent, orderNumber stays null. The
		// activity then finishes without setting a layout or binding views.
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			orderNumber = (String) extras.getSerializable("PARAM_BASE_DATA");
		}
		if(orderNumber == null){
			finish();
		}else{
			setContentView(R.layout.activity_logistics);
			// Must follow setContentView, because every bound view is looked up as required.
			ButterKnife.bind(this);
			mActionBar.setActionBarTitle("物流信息");
			mActionBar.setLeftImgBtn(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// FLAG_ACTIVITY_CLEAR_TOP makes MainActivity come forward over the activities above
			// it, rather than stacking a new copy on top, and then this screen closes.
			mActionBar.setRightImgBtn(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(LogisticsActivity.this, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
			// initListView has to run first, because bindLogistics calls adapter.setItems once
			// data arrives.
			initListView();
			loadLogistics();
		}
	}
	private void initListView() {
		mListView.setFocusable(false);
		adapter=new MyLogisticsAdapter(this, null);
		mListView.setAdapter(adapter);
	}
	
	/**
	 * 添加一个新订单tab
	 * @param name 文本
	 * @param position 此订单所在的tab序号
	 */
	private void addOrderTab(String name,int position) {
		View view = LayoutInflater.from(this).inflate(R.layout.item_wl_textview, null);
		TextView tv = (TextView) view.findViewById(R.id.m_tv_name);
		tv.setText(name);
		setupTab(tv,position);
		mLlOrder.addView(view);
	}

	/**
	 * 给每个tab添加上tag及点击事件
	 */
	private void setupTab(TextView tv, final int position) {
		// The tag carries the position, which the click listener and updateTabState read back.
		// Every new tab starts in the grey, unselected style.
		tv.setTag(position);
		tv.setBackgroundResource(R.drawable.bg_rectangle_grey);
		tv.setTextColor(getResources().getColor(R.color.black));
		this.tabViews.add(tv);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restyles every tab, so only the tab whose tag equals the clicked index turns
				// red. For example, with three tabs and a click on index 1, tab 1 turns red while
				// tabs 0 and 2 turn grey, and then logisticsList.get(1) is shown.
				int index = (Integer) v.getTag();
				for (int i = tabViews.size() - 1; i >= 0; i--) {
					TextView view = tabViews.get(i);
					updateTabState(index, view);
					selectedIndex = index;
				}
				LogisticsBeaseBean bean = logisticsList.get(index);
				bindLogistics(bean);
			}
		});
	}

	/**
	 * 改变切换后的tab状态
	 */
	private void updateTabState(int index, TextView view) {
		if (index == (Integer) view.getTag()) {
			view.setBackgroundResource(R.drawable.bg_rectangle_red);
			view.setTextColor(getResources().getColor(R.color.color_f02f32));
		} else {
			view.setBackgroundResource(R.drawable.bg_rectangle_grey);
			view.setTextColor(getResources().getColor(R.color.black));
		}
	}
	
	/**
	 * 添加产品图片
	 * @param imageUrl 图片地址
	 */
	private void addProductImage(String imageUrl,int position) {
		// Each call appends one image view to mLlProduct; bindLogistics clears the row before
		// adding a shipment's images.
		View view = LayoutInflater.from(this).inflate(R.layout.item_wl_imageview, null);
		ImageView iv = (ImageView) view.findViewById(R.id.m_tv_image);
		ImageLoader.getInstance(this).displayImage(imageUrl, iv, ImageLoader.DEFAULT_OPTIONS);
		mLlProduct.addView(view);
	}


	private void loadLogistics() {
		LogisticsTrackTask task=new LogisticsTrackTask(this, orderNumber);
		task.setCallback(true, new HttpCallback<List<LogisticsBeaseBean>>() {
			@Override
			public void onSuccess(List<LogisticsBeaseBean> data) {
				// Stored even when the data is null or empty. In that case no tabs are built and
				// the screen keeps its empty content.
				logisticsList = data;
				if(data!=null && data.size()>0){
					//生成订单tab
					for (int i = 0; i < data.size(); i++) {
						LogisticsBeaseBean bean = data.get(i);
						// Tab i is labelled with i+1, so the first tab passes 1 to toChinese. Each
						// bindLogistics call replaces the previous content; the first order is bound
						// again below, with its tab selected.
						addOrderTab("订单"+ChineseNumberUtils.toChinese(i+1),i);
						bindLogistics(bean);
					}
					
					//默认选中第一个订单的tab
					for (int i = tabViews.size() - 1; i >= 0; i--) {
						TextView view = tabViews.get(i);
						updateTabState(0, view);
						selectedIndex = 0;
					}
					bindLogistics(data.get(0));
				}
			}
	
			@Override
			public void onFailure(String code, String msg) {
				// This code logs the user out, finishes all activities and opens the login screen.
				// Any other failure only shows the server's message.
				if(code.equals("E000034")){
					showProgress("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(LogisticsActivity.this, LoginActivity.class, null, true);//重新登录
				}else{
					showProgress(msg);
				}
			}
		});
		task.execute();
	}

	/**
	 * 绑定产品信息的界面
	 */
	private void bindLogistics(LogisticsBeaseBean bean) {
		// Clearing first keeps images from earlier shipments from piling up when the user switches
		// tabs. The caller must pass a non-null bean.
		mLlProduct.removeAllViews();//清除已有图片
		
		//先添加图片
		if(bean.getProductImgList() != null){
			// Adds one image for each URL of each product, in list order.
			for (LogisticsProductBean logisticsProductBean : bean.getProductImgList()) {
				for (productImgUrl productImgUrl : logisticsProductBean.getProductImgUrl()) {
					addProductImage(productImgUrl.getImgSource(), 1);
				}
			}
		}
		
		logisticsAddress.setText(bean.getReceiveAddress());
		logisticsCompany.setText(bean.getWmsName());//物流公司
		if (bean.getWmsInfoList()!=null && bean.getWmsInfoList().size()>0) {
			LogisticsDescribeBean logisticsDescribeBean =bean.getWmsInfoList().get(0);
			// The text shown is the first step's tracking number. It is set only when wmsInfoList
			// is non-empty; otherwise the earlier text stays.
			logisticsNumber.setText(logisticsDescribeBean.getTeackingNumber());//物流单号
		}
		// The step list is replaced with this shipment's wmsInfoList, and notifyDataSetChanged
		// redraws the list view.
		adapter.setItems(bean.getWmsInfoList());
		adapter.notifyDataSetChanged();
	}
}
