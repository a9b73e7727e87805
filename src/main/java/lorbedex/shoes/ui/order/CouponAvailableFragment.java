/*
 * Lists coupons that can be applied and reports the pick through EventBus. With submitted order
 * data in the arguments, the list is built locally from that data's status "1" coupons. The coupon
 * matching the order's coupon number is pre-checked, and the bottom bar with total and settle
 * button is shown. Without that data, coupons are fetched from the server and the bar is hidden.
 * selectHandler turns adapter messages into checked flags, selectedPosition and the shown amount.
 * The settle button posts the chosen coupon, or a null bundle, and closes the activity.
 */
package lorbedex.shoes.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseFragment;
import lorbedex.shoes.base.adapter.CouponsAdapter;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.MemberCouponTask;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponAvailableFragment extends BaseFragment {
    @Bind(R.id.xlistview)
    XListView mXListView;

    @Bind(R.id.m_bottom_bar)
    LinearLayout mBottomBar;
    @Bind(R.id.m_tv_price_total)
    TextView m_tv_price_total;

    private boolean appType;

    private String memberId;

    List<OrderCouponsBean> couponList=new ArrayList<OrderCouponsBean>();

    private int selectedPosition=-1;
    private CouponsAdapter couponsAdapter;

    private SubmitOrderDataBean submitOrderData;

    private boolean hasSubmitOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the unavailable tab.
        View view=inflater.inflate(R.layout.fragment_unavailable,container,false);
        ButterKnife.bind(this, view);
        // Arguments must be read before initListView and the branch below, because both test
        // submitOrderData.
        readArguments();
        initListView();
        if(submitOrderData!=null){
            hasSubmitOrder=true;
            showSelectedCoupons();
            mBottomBar.setVisibility(View.VISIBLE);
        }else {
            hasSubmitOrder=false;
            mBottomBar.setVisibility(View.GONE);
            loadCoupons();
        }
        return view;
    }

    private void readArguments() {
        appType=getArguments().getBoolean("appType",true);
        memberId=getArguments().getString("memberID");
        submitOrderData=(SubmitOrderDataBean) getArguments().getSerializable("submitOrderDataBean");

    }

    private void initListView() {
        if(submitOrderData!=null){
            hasSubmitOrder=true;
        }else {
            hasSubmitOrder=false;
        }
        // The adapter starts with null items and receives selectHandler together with the mode
        // flag computed just above.
        couponsAdapter =new CouponsAdapter(getActivity(),null,selectHandler,hasSubmitOrder);
        mXListView.setAdapter(couponsAdapter);
        mXListView.setHeaderDividersEnabled(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);//防止重新加载
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the refresh state; nothing is reloaded.
                mXListView.stopRefresh();

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void loadCoupons() {
        // The literal "1" and the true passed to setCallback are used as they stand. onSuccess
        // fills the adapter without touching couponList, so in this mode couponList stays empty
        // and selectedPosition stays -1.
        MemberCouponTask task =new MemberCouponTask(getActivity(),memberId,"1");
        task.setCallback(true, new HttpCallback<List<OrderCouponsBean>>() {
            @Override
            public void onSuccess(List<OrderCouponsBean> data) {
                mXListView.stopRefresh();
                couponsAdapter.setItems(data);
                couponsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
        task.execute();
    }

    private void showSelectedCoupons() {
        // When the order has no coupons, nothing runs: the list stays empty and the total text
        // keeps its layout value.
        if(submitOrderData.getCouponList()!=null&&submitOrderData.getCouponList().size()!=0){
            double totalPrice=0;
            for(int i=0;i<submitOrderData.getCouponList().size();i++){
                OrderCouponsBean couponsBean=submitOrderData.getCouponList().get(i);
                if(StringUtils.isNotEmpty(submitOrderData.getCouponsNo())
                        && submitOrderData.getCouponsNo().equals(couponsBean.getCoupTemplateNo())){
                    couponsBean.setCheck(true);
                    // totalPrice is assigned, not summed, so it holds the amount of the last
                    // matching coupon. For example, a match worth 20.0 shows "¥20.0".
                    totalPrice=couponsBean.getCoupAmount();
                    if("1".equals(couponsBean.getStatus())) {
                        // This is computed before the add below, so couponList.size() is the index
                        // this coupon is about to get. If two status "1" coupons came first, the
                        // match lands at index 2.
                        selectedPosition=couponList.size();
                    }
                }else {
                    couponsBean.setCheck(false);
                }
                // Only status "1" coupons are listed here. A matching coupon with another status
                // is still checked and counted in the total, but it cannot be selected.
                if("1".equals(couponsBean.getStatus())) {
                    couponList.add(couponsBean);
                }
            }
            couponsAdapter.setItems(couponList);
            m_tv_price_total.setText("¥"+totalPrice);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * This handler is the one handed to CouponsAdapter. For what 1, an arg1 of 0 selects the
     * couponList entry at arg2, and any other arg1 clears the selection. Other what values are
     * ignored.
     */
    private Handler selectHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                        if(msg.arg1==0){
                            // Exactly the entry at arg2 is checked and every other entry
                            // unchecked, so at most one coupon remains checked.
                            selectedPosition=msg.arg2;

                            for(int i=0;i<couponList.size();i++){
                                OrderCouponsBean couponsBean= couponList.get(i);
                                if(msg.arg2==i){
                                    couponsBean.setCheck(true);
                                }else {
                                    couponsBean.setCheck(false);
                                }
                            }
                            couponsAdapter.setItems(couponList);
                            // The amount is read back from the adapter at selectedPosition, which
                            // lines up with couponList because setItems just received that list.
                            m_tv_price_total.setText("¥"+couponsAdapter.getItemAt(selectedPosition).getCoupAmount());

                        }else {
                            selectedPosition=-1;

                            for(int i=0;i<couponList.size();i++){
                                OrderCouponsBean couponsBean= couponList.get(i);
                                couponsBean.setCheck(false);
                                couponList.set(i, couponsBean);
                            }
                            couponsAdapter.setItems(couponList);
                            // Clearing the selection resets the shown total to the fixed text
                            // "¥0.00".
                            m_tv_price_total.setText("¥0.00");
                        }

                    break;
                default:
                    break;
            }
        }
    };



    @OnClick(R.id.m_btn_jiesuan)
    public void onViewClicked() {
        // A negative selectedPosition means nothing is picked, so the event carries a null bundle.
        if(selectedPosition<0){
            EventBus.getDefault().post(new MessageEvent("MESSAGE_CHOOSE_COUPONS",null));
        }else {
            Bundle bundle = new Bundle();
            // A subscriber matches on the event name "MESSAGE_CHOOSE_COUPONS" and reads the coupon
            // under the key "OrderCouponsBean".
            bundle.putSerializable("OrderCouponsBean", couponList.get(selectedPosition));
            EventBus.getDefault().post(new MessageEvent("MESSAGE_CHOOSE_COUPONS", bundle));
        }
        // The activity is finished right after posting, whether or not a coupon was picked.
        getActivity().finish();
    }
}
