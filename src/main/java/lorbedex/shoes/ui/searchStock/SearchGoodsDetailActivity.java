/*
 * Shows one product's search result: article number, price or price range, an image banner, and a
 * colour-by-size stock table that can be switched between shops. The intent carries either a
 * product object or a barcode string; initViews fetches details by barcode when one is present,
 * otherwise by product ID. It then loads stock for the user's own shop and fetches other shops'
 * stock to build shop tabs. Each stock reply is cached in stockMap by shop code, so clicking a
 * shop tab again redraws from memory. Colour and shop tabs are TextViews tagged with their index,
 * restyled by two selector listeners.
 */
package lorbedex.shoes.ui.searchStock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.b_2;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.SearchGoodsDetailAdapter;
import lorbedex.shoes.bean.ColorList;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.ProductImageBean;
import lorbedex.shoes.bean.SearchGoodsDetailAttrBean;
import lorbedex.shoes.bean.ShopListAndStockListItemBean;
import lorbedex.shoes.bean.StockSearchBean;
import lorbedex.shoes.bean.StoctList;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GetGoodsDetailRequest;
import lorbedex.shoes.http.request.GetSkuDetailRequest;
import lorbedex.shoes.http.request.StockSearchRequest;
import lorbedex.shoes.http.request.StoreSkuStockTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.GlideImageLoader;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.LinearLineWrapLayout;
import lorbedex.shoes.widget.MyGridView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品查询详情
public class SearchGoodsDetailActivity extends BaseActivity {

	/**
	 * These fields are filled by the generated view binder when ButterKnife.bind(this) runs in
	 * onCreate, and they are null before that point.
	 */
	@Bind(R.id.m_tv_price)
	TextView mTvPrice;
	@Bind(R.id.m_tv_no)
	TextView mTvNo;
	@Bind(R.id.m_ll_content_price)
	LinearLayout mLlContentPrice;
	@Bind(R.id.m_ll_content)
	LinearLineWrapLayout mLlContent;
	@Bind(R.id.m_horizontal_view)
	HorizontalScrollView mHorizontalView;
	@Bind(R.id.m_ll_shop)
	LinearLayout mLlShop;
	@Bind(R.id.common_action_bar)
	CommonActionBar commonActionBar;
	@Bind(R.id.m_banner)
	Banner banner;
	@Bind(R.id.m_gridview)
	MyGridView mGridview;
	@Bind(R.id.m_titl_gridview)
	MyGridView mTitlGridview;

	/**
	 * Both adapters are created in initViews with 20 columns and no items, and bindColorSizeGrid
	 * later resets their line limit and items; titleAdapter holds the row labels and sizeAdapter
	 * holds the size header and counts.
	 */
	private SearchGoodsDetailAdapter titleAdapter;
	private SearchGoodsDetailAdapter sizeAdapter;
	private int colorIndex = 0;//颜色Tab索引
	/**
	 * Read by bindShopTab to paint the selected shop tab red; starting at 0 selects the local shop
	 * entry, which is always first in shopList.
	 */
	private int shopIndex = 0;//门店Tab索引

	private GoodListItemBean goodsItem;//商品信息(由id或者code查询)
	private List<ShopListAndStockListItemBean> shopList;//门店信息
	private String baseData;//条码信息

	/**
	 * Holds stock replies keyed by the shop code that was requested. It is filled only by a
	 * successful loadStock and read on shop-tab clicks, so a shop with a cached reply is redrawn
	 * without a new request.
	 */
	private Map<String,StockSearchBean> stockMap = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initViews, which reads both intent values to choose the detail and stock
		// lookups.
		initData();
		setContentView(R.layout.activity_search_goods_detail);
		ButterKnife.bind(this);
		mGridview.setFocusable(false);
		mTitlGridview.setFocusable(false);
		initViews();

	}

	private void initData() {
		// Either extra may be absent, in which case the field is left null.
		goodsItem = (GoodListItemBean) getIntent().getSerializableExtra("object");
		baseData = getIntent().getStringExtra("PARAM_BASE_DATA");
	}


	//加载库存信息
	private void loadStock(final String shopNo){
		// The product code is used when a product object was passed; otherwise the raw barcode is
		// the stock key.
		String id = "";
		if (goodsItem != null){
			id = goodsItem.getProductCode();
		}else {
			id = baseData;
		}
		StockSearchRequest request = new StockSearchRequest(this,  id , shopNo);
		request.setCallback(true, new HttpCallback<StockSearchBean>() {

			@Override
			public void onSuccess(StockSearchBean data) {
				// A null reply, or one without colours, leaves the table, the colour tabs and the
				// cache unchanged.
				if (data != null && data.getColorList() != null) {
					// Cached under the shop code that was requested, not under any code taken from
					// the reply.
					stockMap.put(shopNo, data);
					bindColorSizeGrid(data.getColorList(),shopNo);
					buildColorTabs(data.getColorList());
				}
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				// E000034 means a session that was used elsewhere or timed out: the user is logged
				// out, every activity is finished and the login screen opens. Any other error only
				// shows its message; the other callbacks below repeat this handling.
				if (errorNo.equals("E000034")) {
					showProgress("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(SearchGoodsDetailActivity.this, LoginActivity.class, null, true);
				} else {
					showProgress(strMsg);
				}
			}
		});
		request.execute();
	}

	/**
	 * Builds the stock table. The title grid gets the "颜色/" header plus one row label per colour.
	 * The size grid gets one header row of sizes, then one row of counts per colour. An empty
	 * colorList, or one whose first entry has no size list, is ignored.
	 */
	private void bindColorSizeGrid(List<ColorList> colorList,String shopNo) {
		if (colorList == null || colorList.isEmpty() || colorList.get(0).getSizeList() == null) {
			return;
		}
		List<SearchGoodsDetailAttrBean> list = new ArrayList<SearchGoodsDetailAttrBean>();
		List<SearchGoodsDetailAttrBean> list2 = new ArrayList<SearchGoodsDetailAttrBean>();

		// Holds the largest count in any cell and decides the column width below.
		int maxLength = 0;
		//第一行
		SearchGoodsDetailAttrBean bean1 = new SearchGoodsDetailAttrBean();
		bean1.setSize("颜色/");
		bean1.setBg("#4c4c4c");
		bean1.setTextColor("#ffffff");
		list.add(bean1);
		// The first colour's sizes fix both the column count and the header row. Every other
		// colour's counts are appended in order, so they line up only if their size lists follow
		// the same order.
		List<StoctList> sizeList = colorList.get(0).getSizeList();
		mGridview.setNumColumns(sizeList.size());
		titleAdapter.setLineLimit(sizeList.size());
		sizeAdapter.setLineLimit(sizeList.size());
		//尺码
		for (int i = 0; i < sizeList.size(); i++) {
			StoctList s = colorList.get(0).getSizeList().get(i);
			SearchGoodsDetailAttrBean b = new SearchGoodsDetailAttrBean();
			b.setSize(s.getSize()+"");
			b.setCount(s.getSize());
			b.setBg("#4c4c4c");
			b.setTextColor("#ffffff");
			list2.add(b);
		}
		//颜色
		for (int i = 0; i < colorList.size(); i++) {
			ColorList c = colorList.get(i);
			SearchGoodsDetailAttrBean b = new SearchGoodsDetailAttrBean();
			b.setSize(c.getColor());
			b.setBg("#b2b2b2");
			b.setTextColor("#4c4c4c");
			list.add(b);

			if (c.getSizeList() != null) {
				for (int j = 0; j < c.getSizeList().size(); j++) {
					StoctList s = c.getSizeList().get(j);
					SearchGoodsDetailAttrBean b2 = new SearchGoodsDetailAttrBean();
					b2.setSize(s.getSize()+"");
					b2.setCount(s.getCount());
					maxLength = s.getCount()>maxLength?s.getCount():maxLength;
					b2.setBg("#ffffff");
					b2.setTextColor("#999999");
					b2.setShopNo(shopNo);
					list2.add(b2);
				}
			}
		}
		// Column width in dp per size is 40 by default and grows by 10 per digit beyond two in the
		// largest count, up to 80 for six or more digits; shop 8010 always keeps 40. Example: a
		// maximum of 1500 has four digits and gives 60 dp, so 8 sizes make the grid 8 × dp2px(60)
		// pixels wide.
		int minData = 40;
		if(!"8010".equals(shopNo)){
			if(maxLength>99999){
				minData =80;
			}else if (maxLength>9999) {
				minData = 70;
			}else if (maxLength>999) {
				minData = 60;
			}else if (maxLength>99) {
				minData = 50;
			}
		}
		LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams((ScreenUtils.dp2px(this, minData) *sizeList.size()), 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mGridview.setLayoutParams(mLp);
		sizeAdapter.setItems(list2);
		titleAdapter.setItems(list);
	}

	//由条码和城市code获取商品详情
	private void loadGoodsDetailByCode(String code){
		// Assumes someone is logged in, because the current user is dereferenced without a null
		// check.
		User user = MApplication.getInstance().getCurrentUser();
		GetSkuDetailRequest request = new GetSkuDetailRequest(this,  code, user.getShopID(),user.getCityCode());
		request.setCallback(true, new HttpCallback<GoodsDetailBean>() {

			@Override
			public void onSuccess(GoodsDetailBean data) {
				mTvNo.setText(data.getArtNo());
				// A single price is shown when min equals max; otherwise "min-max" is passed to
				// R.string.money, so 199 and 299 are formatted as the range 199-299.
				if (data.getMinPrice().equals(data.getMaxPrice())) {
					mTvPrice.setText(getString(R.string.money, data.getMinPrice()));
				} else {
					mTvPrice.setText(getString(R.string.money, data.getMinPrice() + "-" + data.getMaxPrice()));
				}
				// The banner is set up only when the reply carries at least one image.
				if(data.getProductImgList() != null && data.getProductImgList().size()>0)
					setupBanner(data.getProductImgList());
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				if (errorNo.equals("E000034")) {
					showProgress("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(SearchGoodsDetailActivity.this, LoginActivity.class, null, true);
				} else {
					showProgress(strMsg);
				}
				// Unlike loadGoodsDetailById, any failure here also closes this screen.
				finish();
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		request.execute();
	}

	private void initViews() {
		commonActionBar.setActionBarTitle("查询结果");
		commonActionBar.setLeftImgBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		commonActionBar.setRightImgBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mHomeIntent = new Intent(SearchGoodsDetailActivity.this, MainActivity.class);
				mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mHomeIntent);
				finish();
			}
		});

		// Starts with 20 columns across the full screen width; bindColorSizeGrid replaces the
		// column count, width and items once stock arrives.
		sizeAdapter = new SearchGoodsDetailAdapter(this, null, ScreenUtils.getScreenWidth(this), 20);
		mGridview.setAdapter(sizeAdapter);
		LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
		mGridview.setLayoutParams(mLp);
		mGridview.setNumColumns(20);

		titleAdapter = new SearchGoodsDetailAdapter(this, null, ScreenUtils.getScreenWidth(this), 20,true);
		mTitlGridview.setAdapter(titleAdapter);

		User user = MApplication.getInstance().getCurrentUser();

		// Shop tabs always start with the user's own shop and then shop 8010, in that order, and
		// loadShopStock appends the rest. Tab index 0 is therefore the local shop, matching the
		// initial shopIndex.
		shopList = new ArrayList<>();
		ShopListAndStockListItemBean bb = new ShopListAndStockListItemBean();
		bb.setShopCode(user.getShopNo());
		bb.setShopName("本店");
		shopList.add(bb);

		ShopListAndStockListItemBean bb8010 = new ShopListAndStockListItemBean();
		bb8010.setShopCode("8010");
		bb8010.setShopName("总部");
		shopList.add(bb8010);

		// A non-empty barcode takes precedence. Otherwise goodsItem must be non-null, because its
		// product ID is read directly.
		if(StringUtils.isNotEmpty(baseData))
			loadGoodsDetailByCode(baseData);
		else
			loadGoodsDetailById(goodsItem.getProductID(),user.getCityCode());


		// These requests run independently and may finish in any order. The local stock reply
		// fills the table and the colour tabs, and the shop stock reply builds the shop tabs.
		loadStock(user.getShopNo());
		//加载其它门店库存信息
		loadShopStock();
	}

	//由商品id和城市code获取商品详情
	private void loadGoodsDetailById(String goodId,String cityName){
		User user = MApplication.getInstance().getCurrentUser();
		// cityName receives the user's city code from initViews.
		GetGoodsDetailRequest request = new GetGoodsDetailRequest(this, goodId, user.getShopID(),cityName);
		request.setCallback(true, new HttpCallback<GoodsDetailBean>() {

			@Override
			public void onSuccess(GoodsDetailBean data) {
				mTvNo.setText(data.getArtNo());
				if (data.getMinPrice().equals(data.getMaxPrice())) {
					mTvPrice.setText(getString(R.string.money, data.getMinPrice()));
				} else {
					mTvPrice.setText(getString(R.string.money, data.getMinPrice() + "-" + data.getMaxPrice()));
				}
				if(data.getProductImgList() != null && data.getProductImgList().size()>0)
					setupBanner(data.getProductImgList());
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				// Same session handling as loadStock, but the screen stays open after a failure.
				if (errorNo.equals("E000034")) {
					showProgress("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(SearchGoodsDetailActivity.this, LoginActivity.class, null, true);
				} else {
					showProgress(strMsg);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		request.execute();
	}

	private void setupBanner(List<ProductImageBean> productImgList) {
		// Only images whose type is "1" reach the banner; if none match, it receives an empty
		// list.
		if (productImgList != null) {
			//配置轮播图
			banner.a(new GlideImageLoader());
			banner.a(b_2.a);
			banner.a(true);
			banner.c(5000);
			banner.d(7);
			banner.e(1);
			List<String> images = new ArrayList<>();
			for (ProductImageBean bean : productImgList) {
				//只保留类型为"1"的图片
				if ("1".equals(bean.getImgType())) {
					images.add(bean.getImgSource());
				}
			}
			banner.a(images);
			banner.a();
			banner.b();
			//点击不做处理
			banner.a(new com.youth.banner.a.b() {
				@Override
				public void a(int position) {

				}
			});
		}
	}

	//动态生成颜色Tab
	private void buildColorTabs(List<ColorList> colorList){
		// Clearing both the list and the container keeps each tab's tag equal to its position in
		// colorViews. After a rebuild no tab is highlighted.
		colorViews.clear();
		mLlContent.removeAllViews();
		for(int i=0; i<colorList.size(); i++){
			String color = colorList.get(i).getColor();
			addColorTab(color,i);
		}
	}

	//动态生成门店Tab
	private void buildShopTabs(List<ShopListAndStockListItemBean> list){
		// Removes the first entry whose code matches the user's shop, since shopList already holds
		// that shop as the local entry. The break stops the for-each loop right after the removal
		// from the list it is iterating.
		User user = MApplication.getInstance().getCurrentUser();
		for(ShopListAndStockListItemBean bean:list){
			if(bean.getShopCode().equals(user.getShopNo())){
				list.remove(bean);
				break;
			}
		}
		// The fetched shops are appended after the local and 8010 entries, so tab i maps to
		// shopList.get(i) when it is clicked.
		shopList.addAll(list);
		shopViews.clear();
		for(int i=0; i<shopList.size(); i++){
			String shopName = shopList.get(i).getShopName();
			addShopTab(shopName,i);
		}
	}

	//添加颜色Tab
	private void addColorTab(String text, int index){
		// Because the parent is null, the root layout params of the item layout are not applied
		// when it is inflated.
		View cv = LayoutInflater.from(this).inflate(R.layout.item_textview,null);
		ViewHolder holder = new ViewHolder(cv);
		holder.mTvName.setText(text);
		bindColorTab(holder.mTvName,index);
		mLlContent.addView(cv);
	}

	private void bindColorTab(final TextView view, int index){
		// The tag stores the tab's position, which is read back on click and compared in
		// updateColorTabState; new colour tabs start grey.
		view.setTag(index);
		view.setBackgroundResource(R.drawable.bg_cricle_grey);
		view.setTextColor(getResources().getColor(R.color.color_999999));
		colorViews.add(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (int)v.getTag();
				colorSelector.onIndexSelected(index);
			}
		});
	}

	private List<TextView> colorViews = new ArrayList<>();
	SearchGoodsDetailActivity.OnIndexSelectedListener colorSelector = new SearchGoodsDetailActivity.OnIndexSelectedListener() {
		@Override
		public void onIndexSelected(int index) {
			// Every tab is restyled: red with white text if its tag equals the chosen index, grey
			// otherwise.
			for(int i=colorViews.size()-1;i>=0;i--){
				TextView t = colorViews.get(i);
				updateColorTabState(index,t);
				colorIndex = index;
			}
		}
	};

	private void updateColorTabState(int i, TextView t) {
		if(i == (int)t.getTag()){
			t.setBackgroundResource(R.drawable.bg_cricle_red);
			t.setTextColor(getResources().getColor(R.color.white));
		}else{
			t.setBackgroundResource(R.drawable.bg_cricle_grey);
			t.setTextColor(getResources().getColor(R.color.color_999999));
		}
	}

	//添加门店Tab
	private void addShopTab(String text, int index){
		View cv = LayoutInflater.from(this).inflate(R.layout.item_textview,null);
		ViewHolder holder = new ViewHolder(cv);
		holder.mTvName.setText(text);
		bindShopTab(holder.mTvName,index);
		mLlShop.addView(cv);
	}

	private void bindShopTab(final TextView view, int index){
		view.setTag(index);
		// Unlike colour tabs, shop tabs are styled when they are created, so the current shopIndex
		// shows red immediately.
		if(index == shopIndex){
			view.setBackgroundResource(R.drawable.bg_cricle_red);
			view.setTextColor(getResources().getColor(R.color.white));
		}else{
			view.setBackgroundResource(R.drawable.bg_cricle_grey);
			view.setTextColor(getResources().getColor(R.color.color_999999));
		}
		shopViews.add(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (int)v.getTag();
				shopSelector.onIndexSelected(index);
				// The index maps straight into shopList because tabs are built in list order. Data
				// comes first from colour lists on the shop entry itself, then from the stockMap
				// cache, then from a new stock request; the first two paths redraw only the grid
				// and leave the colour tabs as they are.
				ShopListAndStockListItemBean bb = shopList.get(index);

				StockSearchBean stockBean = stockMap.get(bb.getShopCode());

				if(bb.getColorList() != null)
					bindColorSizeGrid(bb.getColorList(),bb.getShopCode());
				else if(stockBean != null)
					bindColorSizeGrid(stockBean.getColorList(),bb.getShopCode());
				else
					loadStock(bb.getShopCode());
			}
		});
	}

	private List<TextView> shopViews = new ArrayList<>();
	SearchGoodsDetailActivity.OnIndexSelectedListener shopSelector = new SearchGoodsDetailActivity.OnIndexSelectedListener() {
		@Override
		public void onIndexSelected(int index) {
			for(int i=shopViews.size()-1;i>=0;i--){
				TextView t = shopViews.get(i);
				// Reuses the colour-tab styling, which depends only on the tag and the chosen
				// index.
				updateColorTabState(index,t);
				shopIndex = index;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Holds the single TextView of R.layout.item_textview. One holder is created for each inflated
	 * colour or shop tab.
	 */
	static class ViewHolder{

		@Bind(R.id.m_tv_name)
		TextView mTvName;
		ViewHolder(View v){
			ButterKnife.bind(this,v);
		}
	}

	//加载门店库存信息
	private void loadShopStock() {
		User user = MApplication.getInstance().getCurrentUser();
		// Uses the same product key as loadStock, together with the user's shop number.
		StoreSkuStockTask task = new StoreSkuStockTask(this, goodsItem != null ? goodsItem.getProductCode() : baseData, user.getShopNo());
		task.setCallback(true, new HttpCallback<List<ShopListAndStockListItemBean>>() {

			@Override
			public void onSuccess(List<ShopListAndStockListItemBean> data) {
				// A null list still builds tabs, leaving only the local shop and shop 8010.
				if (data == null){
					data = new ArrayList<>();
				}
				buildShopTabs(data);
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				if (errorNo.equals("E000034")) {
					showProgress("账号已在别处被登录或超时");
					MApplication.getInstance().logout();
					AppManager.getInstance().finishAllActivities();
					ActivityUtils.startActivity(SearchGoodsDetailActivity.this, LoginActivity.class, null, true);
				} else {
					showProgress(strMsg);
				}
			}
		});
		task.execute();
	}
	/**
	 * Callback for a tab chosen by its position; colorSelector and shopSelector implement it.
	 */
	interface OnIndexSelectedListener {
		void onIndexSelected(int index);
	}

}
