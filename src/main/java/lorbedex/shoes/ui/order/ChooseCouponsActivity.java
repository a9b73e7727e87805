/*
 * Shows a two-tab coupon picker for an order. onCreate reads the intent extras first, then
 * inflates the layout, binds the views, sets up the action bar and builds the pager. Both tabs
 * receive one argument Bundle holding appType, memberID and the optional submitted order data.
 * Page 0 is the available-coupon fragment and page 1 the unavailable one, and the tab strip
 * follows the pager's pages.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity2;
import lorbedex.shoes.base.adapter.TabFragmentAdapter;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.widget.PagerSlidingTabStrip;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponsActivity extends BaseActivity2 {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.tab_indicator)
    PagerSlidingTabStrip mTabIndicator;
    @Bind(R.id.m_view_pager)
    ViewPager mViewPager;

    private boolean appType=true;
    private String memberId;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Null when the caller sent no order data, and forwarded unchanged to both tabs.
     */
    private SubmitOrderDataBean submitOrderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before any view setup because initViewPager packs these values into the
        // fragments' arguments.
        readIntentExtras();
        setContentView(R.layout.activity_choose_coupons);

        // Binding must follow setContentView so the ids resolve in the inflated layout, and it
        // must precede initActionBar and initViewPager, which dereference the bound fields.
        ButterKnife.bind(this);
        initActionBar();
        initViewPager();
    }

    private void readIntentExtras() {
        // appType defaults to true when the extra is absent. memberId and submitOrderData stay
        // null if missing, and a null submitOrderData makes both tabs load coupons from the
        // server.
        appType=getIntent().getBooleanExtra("appType",true);
        memberId=getIntent().getStringExtra("memberID");
        submitOrderData=(SubmitOrderDataBean)getIntent().getSerializableExtra("submitOrderDataBean");
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("使用优惠券");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes any activities
        // above an existing MainActivity in the task, and finish closes this screen as well.
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(ChooseCouponsActivity.this, MainActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
            }
        });
    }

    private void initViewPager() {
        // Titles line up by index with fragmentList: index 0 is the available tab and index 1 the
        // unavailable tab.
        String[] titles={"可用","不可用"};

        List<Fragment> fragmentList=new ArrayList<Fragment>();

        CouponAvailableFragment couponAvailableFragment =new CouponAvailableFragment();
        // One Bundle instance becomes the arguments of both fragments, so any change made to it
        // after this point reaches both.
        Bundle bundle =new Bundle();
        bundle.putBoolean("appType",appType);
        // The extra "memberID" is passed on under the same key, which is the key
        // both fragments read.
        bundle.putString("memberID", memberId);
        bundle.putSerializable("submitOrderDataBean",submitOrderData);
        couponAvailableFragment.setArguments(bundle);

        CouponsUnavailableFragment unavailableFragment=new CouponsUnavailableFragment();
        unavailableFragment.setArguments(bundle);
        fragmentList.add(couponAvailableFragment);
        fragmentList.add(unavailableFragment);

        pagerAdapter=new TabFragmentAdapter(getSupportFragmentManager(),fragmentList,titles);
        mViewPager.setAdapter(pagerAdapter);
        // The available-coupon page is shown first.
        mViewPager.setCurrentItem(0);
        // The strip is attached only after setAdapter, so it is tied to a pager that already holds
        // both pages.
        mTabIndicator.setViewPager(mViewPager);
        initTabIndicator();

        // The listener is registered on the tab strip, not the pager, and all three callbacks are
        // empty, so page changes trigger nothing here.
        mTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void initTabIndicator() {
        mTabIndicator.setTextColor(getResources().getColor(R.color.black));
        mTabIndicator.setTextSize(14);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
