/*
 * Shows one coupon, received under PARAM_ENTER_GOODLES_DETAIL, and the products it applies to. The
 * list is filled with empty placeholder rows and gets a header for the coupon's title, valid dates
 * and description. loadCouponDetail then fetches the detail by template number and city code. On
 * success it hands the product list to the adapter and fills the header through bindCoupon. pageNo
 * is shared by the refresh and load-more callbacks in the same way as on the coupon list.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.SalesPromotionDetailAdapter;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.bean.SalesPromotionProductBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CouponProductDetailTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CouponsDetailActivity extends BaseActivity implements XListView.XListViewListener{

    /**
     * 1-based page number sent with the detail request; reset by onRefresh and raised by
     * onLoadMore.
     */
    private int pageNo=1;
    private int pageSize=10;
    private SalesPromotionDetailAdapter detailAdapter;
    private OrderCouponsBean coupon;
    /**
     * Header text views, looked up in initHeaderAndList and filled by bindCoupon once the detail
     * arrives.
     */
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;

    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without a coupon under the key, the screen closes at once; the return
        // before setContentView means no views are bound and no request is sent.
        if(bundle != null) {
            coupon = (OrderCouponsBean) bundle.getSerializable("PARAM_ENTER_GOODLES_DETAIL");
        }
        if(coupon == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_coupons_detail);
        ButterKnife.bind(this);
        commonActionBar.setActionBarTitle("优惠劵详情");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponsDetailActivity.this.finish();
            }
        });
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shopping = new Intent(CouponsDetailActivity.this, MainActivity.class);
                shopping.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(shopping);
                CouponsDetailActivity.this.finish();
            }
        });
        initHeaderAndList();
        loadCouponDetail();
    }


    private void initHeaderAndList() {
        xlistview.setHeaderDividersEnabled(false);
        // Unlike the coupon list, pull refresh, pull load and automatic load-more are all switched
        // off here.
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        detailAdapter = new SalesPromotionDetailAdapter(this, null);
        xlistview.setAdapter(detailAdapter);
        // placeholder rows until the detail request returns
        List<SalesPromotionProductBean> beans = new ArrayList<>();
        // Ten blank beans, the same count as pageSize, fill the list before the real product list
        // arrives.
        for (int i=0;i<10;i++) {
            beans.add(new SalesPromotionProductBean());
        }
        detailAdapter.appendItems(beans);
                View header = LayoutInflater.from(this).inflate(R.layout.widget_coupons_header, null);
        titleView = (TextView) header.findViewById(R.id.activity_title);
        timeView = (TextView) header.findViewById(R.id.activity_time);
        contentView = (TextView) header.findViewById(R.id.activity_content);
        // The header holds the three text views that bindCoupon fills from the response.
        xlistview.addHeaderView(header);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Changes the bean's dates in place before showing them.
     */
    private void bindCoupon(OrderCouponsBean couponsBean) {
        // Example: a 19-character start date keeps only its first 10 characters; a string of 10 or
        // fewer characters, or an empty one, is left unchanged.
        if (StringUtils.isNotEmpty(couponsBean.getStartDate())&&couponsBean.getStartDate().length()>10){
            couponsBean.setStartDate(couponsBean.getStartDate().substring(0,10));
        }
        if (StringUtils.isNotEmpty(couponsBean.getEndDate())&&couponsBean.getEndDate().length()>10){
            couponsBean.setEndDate(couponsBean.getEndDate().substring(0,10));
        }
        titleView.setText(couponsBean.getCoupFW());
        // The shortened start and end dates are joined with a single hyphen.
        timeView.setText(couponsBean.getStartDate()+"-"+couponsBean.getEndDate());
        contentView.setText(couponsBean.getCoupDesc());
    }

    private void loadCouponDetail() {
        User user = MApplication.getInstance().getCurrentUser();
        if (user != null) {
            // The request is keyed by the coupon's template number and the user's city code, with
            // page size and page number sent as strings.
            CouponProductDetailTask task = new CouponProductDetailTask(this, coupon.getCoupTemplateNo(), user.getCityCode(), pageSize+"", pageNo+"");
            task.setCallback(true, new HttpCallback<OrderCouponsBean>() {
                @Override
                public void onSuccess(OrderCouponsBean result) {
                    // The product list goes to the list first, then bindCoupon fills the header
                    // from the same response.
                    xlistview.setPageData(detailAdapter, result.getProductList(), pageNo);
                    bindCoupon(result);
                }

                @Override
                public void onFailure(String errorCode, String strMsg) {
                    // E000034 ends the session: logout, close every activity and open the login
                    // screen; any other code only shows its message.
                    if (errorCode.equals("E000034")) {
                        //已在别处登录或超时
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(CouponsDetailActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(strMsg);
                    }
                }
            });
            task.execute();
        }
    }


    @Override
    public void onRefresh() {
        // Starts again from page 1 and reloads both the product list and the header.
        pageNo = 1;
        loadCouponDetail();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; unlike the coupon list, a failed request leaves pageNo raised.
        pageNo++;
        loadCouponDetail();
    }
}
