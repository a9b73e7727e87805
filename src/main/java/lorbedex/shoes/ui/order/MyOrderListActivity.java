/*
 * Hosts four order-list fragments in a ViewPager, each given a status argument from 100 to 103.
 * Four text tabs and a sliding cursor sit above the pager. A tab click sets the pager page, and
 * every page change calls selectTab. selectTab recolours the tabs, slides the cursor from the old
 * position to the new one and records currentPosition. The filter area opens OrderChooseActivity
 * with request code 1. Its result is handed as filter values to the fragment at currentPosition.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseFragment;
import lorbedex.shoes.base.BaseActivity2;
import lorbedex.shoes.base.adapter.FragmentListPagerAdapter;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 我的订单主页，包含四个子页面Fragment。
 */
public class MyOrderListActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener {
	@Bind(R.id.img_btn_left)
	ImageButton imgBtnLeft;
	@Bind(R.id.img_btn_right)
	ImageView imgBtnRight;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.m_tv_screen)
	TextView mTvScreen;
	@Bind(R.id.m_iv_screen)
	ImageView mIvScreen;
	@Bind(R.id.rl_screen)
	LinearLayout rlScreen;
	@Bind(R.id.rl_container)
	RelativeLayout rlContainer;
	@Bind(R.id.action_bar_line)
	View actionBarLine;
	@Bind(R.id.order_list_viewpager)
	ViewPager viewPager;
	@Bind(R.id.order_list_all)
	TextView orderListAll;
	@Bind(R.id.order_list_daike)
	TextView orderListDaike;
	@Bind(R.id.order_list_online)
	TextView orderListOnline;
	@Bind(R.id.order_list_mendian)
	TextView orderListMendian;
	@Bind(R.id.order_list_cursor)
	View cursor;
	/**
	 * -1 means no tab has been selected yet, so the first selectTab call always runs. Its cursor
	 * animation starts one cursor width left of the first tab.
	 */
	int currentPosition = -1;
	private ArrayList<BaseFragment> fragments;
	/**
	 * Set in onCreate to the screen width divided by the number of fragments. For example, 1080 /
	 * 4 = 270 pixels.
	 */
	int cursorWidth=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		ButterKnife.bind(this);
		imgBtnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		imgBtnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyOrderListActivity.this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
		
		// The order of the adds fixes each page index. onClick's indices 0 to 3 and the cases in
		// selectTab depend on it.
		fragments = new ArrayList<BaseFragment>();
		
		Bundle allBundle = new Bundle();
		MyOrderListFrament allFrag = new MyOrderListFrament();
		allBundle.putInt("status",100);
		allFrag.setArguments(allBundle);
		
		Bundle daikeBundle = new Bundle();
		MyOrderListFrament daikeFrag = new MyOrderListFrament();
		daikeBundle.putInt("status",101);
		daikeFrag.setArguments(daikeBundle);
		
		Bundle onlineBundle = new Bundle();
		MyOrderListFrament onlineFrag = new MyOrderListFrament();
		onlineBundle.putInt("status",102);
		onlineFrag.setArguments(onlineBundle);
		
		Bundle mendianBundle = new Bundle();
		MyOrderListFrament mendianFrag = new MyOrderListFrament();
		mendianBundle.putInt("status",103);
		mendianFrag.setArguments(mendianBundle);
		
		//订单分类
		fragments.add(allFrag);
		fragments.add(daikeFrag);
		fragments.add(onlineFrag);
		fragments.add(mendianFrag);
		
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(new FragmentListPagerAdapter<>(getSupportFragmentManager(),fragments));
		
		ViewGroup.LayoutParams params = cursor.getLayoutParams();
		cursorWidth=ScreenUtils.getScreenWidth(this)/fragments.size();
		// Changes the existing LayoutParams object in place, so the cursor is exactly one tab
		// wide.
		params.width=cursorWidth;
		
		
		int position = 0;//加载当前页默认第0页
		if(getIntent().getExtras()!=null){
			// Bundle.getInt returns 0 when the key is absent, so the first page stays the default.
			position = getIntent().getExtras().getInt("position");
		}
		
		viewPager.setCurrentItem(position);
		// Called directly so the tab colours and cursor are set even when the pager reports no
		// page change for this initial item.
		selectTab(position);
	}


	@OnClick({ R.id.rl_screen, R.id.order_list_all, R.id.order_list_daike, R.id.order_list_online, R.id.order_list_mendian })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_screen://筛选
			// Request code 1 is the one that onActivityResult accepts.
			ActivityUtils.startActivityForResult(this, OrderChooseActivity.class, null, 1);
			break;
		case R.id.order_list_all:
			viewPager.setCurrentItem(0);
			break;
		case R.id.order_list_daike:
			viewPager.setCurrentItem(1);
			break;
		case R.id.order_list_online:
			viewPager.setCurrentItem(2);
			break;
		case R.id.order_list_mendian:
			viewPager.setCurrentItem(3);
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}


	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Does nothing when the position is already selected. currentPosition is updated before
	 * viewPager.setCurrentItem, so an onPageSelected triggered by that call comes back with an
	 * equal position and stops.
	 */
	private void selectTab(int position) {
		if(currentPosition != position){
			switch (position) {
			case 0:
				orderListAll.setTextColor(getResources().getColor(R.color.color_f23030));
				orderListDaike.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListOnline.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListMendian.setTextColor(getResources().getColor(R.color.color_1c1c20));
				break;
			case 1:
				orderListAll.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListDaike.setTextColor(getResources().getColor(R.color.color_f23030));
				orderListOnline.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListMendian.setTextColor(getResources().getColor(R.color.color_1c1c20));
				break;
			case 2:
				orderListAll.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListDaike.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListOnline.setTextColor(getResources().getColor(R.color.color_f23030));
				orderListMendian.setTextColor(getResources().getColor(R.color.color_1c1c20));
				break;
			case 3:
				orderListAll.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListDaike.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListOnline.setTextColor(getResources().getColor(R.color.color_1c1c20));
				orderListMendian.setTextColor(getResources().getColor(R.color.color_f23030));
				break;
			}
			
			// Moves along x only, from the old tab's left edge to the new one's. For example, with
			// cursorWidth 270, going from page 1 to page 3 slides from 270 to 810.
			TranslateAnimation animation = new TranslateAnimation(currentPosition*cursorWidth, position*cursorWidth,0, 0);
			// fillAfter keeps the cursor drawn at its end offset. The animation does not move the
			// view's real position, so without it the cursor would jump back.
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
			
			currentPosition = position;
			viewPager.setCurrentItem(position);
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles an OK result for request code 1 that carries data. Anything else is
        // ignored.
        if (RESULT_OK == resultCode && requestCode == 1 && data!=null) {
            Bundle bundle = data.getExtras();
            String tieceng;
            String statue,startDateStr,endDateStr;
            if(bundle!=null){
	            statue = bundle.getString("statue");
	            tieceng = bundle.getString("ticeng");
	            startDateStr = bundle.getString("startDateStr");
	            endDateStr = bundle.getString("endDateStr");
            }else{
            	// Without extras, the filter falls back to status "0" and empty values for the
            	// other three fields.
            	statue = "0";
            	tieceng = "";
            	startDateStr = "";
            	endDateStr = "";
            }
            
            // The cast holds because every page built in onCreate is a MyOrderListFrament.
            // currentPosition is already 0 or more here, since onCreate's selectTab call set it.
            MyOrderListFrament fragment = (MyOrderListFrament) fragments.get(currentPosition);
            fragment.setFilter(statue,tieceng,startDateStr,endDateStr);
        }
    }
}
