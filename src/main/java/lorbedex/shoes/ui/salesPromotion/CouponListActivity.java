/*
 * Lists coupons for the signed-in user's shop in an XListView that supports pull-to-refresh and
 * automatic load-more. Both gestures call loadCoupons through the listener callbacks and share the
 * pageNo counter: refresh resets it to 1, load-more increments it, and a failed request undoes the
 * increment. Successful pages go to the adapter through setPageData. Tapping a row opens
 * CouponsDetailActivity with that coupon, and the right action-bar button returns to MainActivity.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.CouponsPromotionAdapter;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CouponPromoListTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

public class CouponListActivity extends BaseActivity implements XListView.XListViewListener{

    /**
     * 1-based number of the page to request; changed by onRefresh and onLoadMore and stepped back
     * by the failure handler.
     */
    private int pageNo=1;
    private int pageSize=10;

    @Bind(R.id.common_action_bar)
    CommonActionBar actionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;

    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;

    private CouponsPromotionAdapter couponAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bease_list);
        ButterKnife.bind(this);
        actionBar.setActionBarTitle("优惠劵列表");
        actionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponListActivity.this.finish();
            }
        });
        actionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shopping = new Intent(CouponListActivity.this, MainActivity.class);
                shopping.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(shopping);
                CouponListActivity.this.finish();
            }
        });
        initListView();
    }

    private void initListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(true);
        xlistview.setAutoLoadMoreEnable(true);
        xlistview.setAutoRefreshEnable(false);
        // The same pageSize value is also sent in every coupon request.
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);
        // The empty view is added to the list's parent so that it is part of the layout;
        // setEmptyView then shows it while the adapter has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);
        ((ViewGroup) xlistview.getParent()).addView(emptyView);
        xlistview.setEmptyView(emptyView);
        // The adapter starts with no data; rows arrive only through setPageData.
        couponAdapter = new CouponsPromotionAdapter(this, null);
        xlistview.setAdapter(couponAdapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the list header
                OrderCouponsBean couponsBean = couponAdapter.getItemAt(position-1);
                Bundle b = new Bundle();
                b.putSerializable("PARAM_ENTER_GOODLES_DETAIL", couponsBean);
                b.putBoolean("search", true);
                // The tapped coupon is passed under PARAM_ENTER_GOODLES_DETAIL, the key
                // CouponsDetailActivity reads before it builds its screen.
                ActivityUtils.startActivityForResult(CouponListActivity.this, CouponsDetailActivity.class, b, -1);
            }
        });
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page.
        pageNo = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the request, so a failure has to undo it.
        pageNo++;
        loadCoupons();
    }

    private void loadCoupons() {
        User user = MApplication.getInstance().getCurrentUser();
        // When no user is signed in, no request is sent.
        if (user != null){
            // Arguments in order: shop id, the literal "1", page size and page number, all passed
            // as strings.
            CouponPromoListTask task =new CouponPromoListTask(this,user.getShopID(),"1",pageSize+"",pageNo+"");
            task.setCallback(true,new HttpCallback<List<OrderCouponsBean>>() {
                @Override
                public void onSuccess(List<OrderCouponsBean> result) {
                    // stopRefresh runs on both success and failure, so the pull indicator ends
                    // either way.
                    xlistview.stopRefresh();
                    // setPageData receives the page number the request was made for.
                    xlistview.setPageData(couponAdapter, result, pageNo);
                }

                @Override
                public void onFailure(String errorCode, String strMsg) {
                    xlistview.stopRefresh();
                    // Example: if loading page 3 fails, pageNo returns to 2, so the next load-more
                    // asks for page 3 again; a failed refresh leaves it at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    // E000034 ends the session: logout, close every activity and open the login
                    // screen; any other failure only shows its message.
                    if(errorCode.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(CouponListActivity.this, LoginActivity.class, null, true);
                    }else {
                        showToast(strMsg);
                    }
                }
            });
            task.execute();
        }
    }

}
