/*
 * Lists coupons that cannot be used. With submitted order data in the arguments, it shows that
 * data's coupons whose status is "0". Otherwise it fetches coupons from the server with memberId
 * and "3", and pull-to-refresh repeats that fetch. The bottom bar is hidden in every case and the
 * adapter gets false as its mode flag. selectHandler does nothing beyond the base Handler.
 */
package lorbedex.shoes.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseFragment;
import lorbedex.shoes.base.adapter.CouponsAdapter;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.MemberCouponTask;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class CouponsUnavailableFragment extends BaseFragment {

    @Bind(R.id.xlistview)
    XListView mXListView;
    @Bind(R.id.m_bottom_bar)
    LinearLayout mBottomBar;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.m_tv_price_total)
    TextView mTvPriceTotal;
    @Bind(R.id.m_btn_jiesuan)
    Button mBtnJiesuan;
    List<OrderCouponsBean> couponList = new ArrayList<OrderCouponsBean>();
    private CouponsAdapter couponsAdapter;
    private String memberId;
    private SubmitOrderDataBean submitOrderData;
    private boolean hasSubmitOrder;
    private boolean appType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unavailable, container, false);
        ButterKnife.bind(this, view);
        readArguments();
        initListView();
        // Re-reads memberID, which readArguments has already stored from the same arguments.
        memberId = getArguments().getString("memberID");
        if (submitOrderData != null) {
            // In this branch hasSubmitOrder stays true from initListView, and the bottom bar stays
            // hidden.
            showCoupons();
        } else {
            hasSubmitOrder = false;
            mBottomBar.setVisibility(View.GONE);
            loadCoupons();
        }
        return view;
    }

    private void showCoupons() {
        // For a null or empty coupon list nothing is added, and the adapter keeps the null items
        // it was built with.
        if (submitOrderData.getCouponList() != null && submitOrderData.getCouponList().size() != 0) {
            for (int i = 0; i < submitOrderData.getCouponList().size(); i++) {
                OrderCouponsBean couponsBean = submitOrderData.getCouponList().get(i);
                // Status "0" here and status "1" in CouponAvailableFragment split one order list
                // between the two tabs; entries with any other status appear in neither.
                if ("0".equals(couponsBean.getStatus())) {
                    couponList.add(couponsBean);
                }
            }

            couponsAdapter.setItems(couponList);

        }
    }

    private void readArguments() {
        appType = getArguments().getBoolean("appType", true);
        memberId = getArguments().getString("memberID");
        submitOrderData = (SubmitOrderDataBean) getArguments().getSerializable("submitOrderDataBean");
    }

    private void initListView() {

        if (submitOrderData != null) {
            hasSubmitOrder = true;
        } else {
            hasSubmitOrder = false;
        }
        // Hidden unconditionally, so neither branch of onCreateView shows the bar.
        mBottomBar.setVisibility(View.GONE);

        // The mode flag is always false here, whatever hasSubmitOrder holds.
        couponsAdapter = new CouponsAdapter(getActivity(), null, selectHandler, false);
        mXListView.setAdapter(couponsAdapter);
        mXListView.setHeaderDividersEnabled(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);//防止重新加载
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reruns the server fetch even when the list came from the order data, and
                // onSuccess then replaces those items with the server's list.
                loadCoupons();

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void loadCoupons() {
        MemberCouponTask task = new MemberCouponTask(getActivity(), memberId, "3");
        task.setCallback(true, new HttpCallback<List<OrderCouponsBean>>() {
            @Override
            public void onSuccess(List<OrderCouponsBean> data) {
                mXListView.stopRefresh();
                couponsAdapter.setItems(data);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // The refresh is stopped on failure too, so the list does not stay in the
                // refreshing state after an error.
                mXListView.stopRefresh();
                showToast(strMsg);
            }
        });
        task.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * This handler is passed to the adapter, but it handles no message itself beyond what the base
     * Handler does.
     */
    private Handler selectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


        }
    };


}
