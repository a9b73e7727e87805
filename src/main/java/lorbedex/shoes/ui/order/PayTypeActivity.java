/*
 * Shows the payment-method choice for an order received in the intent extras under
 * PARAM_BASE_DATA. Tapping one of three rows marks it and records a numeric payType. The pay
 * button checks that choice and, for a supported method, sends a PayStatusRequest with the order
 * number and payType. A response with a payment code is copied into the same order bean, which is
 * then passed to OrderPayActivity under the same key. A failure with E000034 ends the session, and
 * both the back arrow and system back return to OrderMakeActivity.
 */
package lorbedex.shoes.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.OrderResultBean;
import lorbedex.shoes.bean.PayResultBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.PayStatusRequest;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class PayTypeActivity extends BaseActivity{

    private OrderResultBean orderBean;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_img_weixin)
    ImageView mImgWeixin;
    @Bind(R.id.m_tv_weixin)
    TextView mTvWeixin;
    @Bind(R.id.m_goods_checked)
    CheckedTextView mGoodsChecked;
    @Bind(R.id.m_rl_weixin)
    RelativeLayout mRlWeixin;
    @Bind(R.id.m_img_zhifubao)
    ImageView mImgZhifubao;
    @Bind(R.id.m_tv_zhifubao)
    TextView mTvZhifubao;
    @Bind(R.id.m_goods_checked_zhifubao)
    CheckedTextView mGoodsCheckedZhifubao;
    @Bind(R.id.m_rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @Bind(R.id.m_img_wangying)
    ImageView mImgWangying;
    @Bind(R.id.m_tv_wangying)
    TextView mTvWangying;
    @Bind(R.id.m_goods_checked_wangying)
    CheckedTextView mGoodsCheckedWangying;
    @Bind(R.id.m_rl_wangying)
    RelativeLayout mRlWangying;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.line_weixin)
    View lineWeixin;
    @Bind(R.id.line_zhifubao)
    View lineZhifubao;
    @Bind(R.id.m_ll_go_pay)
    LinearLayout mLlGoPay;

    /**
     * Selected row: 0 until a row is tapped, 1 for the weixin row, 2 for the wangying row, 3 for
     * the zhifubao row; it is sent to the server and stored on the order as a string.
     */
    private int payType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must hold the order under PARAM_BASE_DATA; the same key carries the updated
        // order on to OrderPayActivity.
        orderBean = (OrderResultBean)getIntent().getExtras().getSerializable("PARAM_BASE_DATA");
        setContentView(R.layout.activity_pay_type);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initActionBar();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("选择支付方式");
        // The back arrow makes the same call as onBackPressed, so both ways out lead to
        // OrderMakeActivity.
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PayTypeActivity.this,OrderMakeActivity.class,true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.m_ll_go_pay, R.id.m_rl_wangying, R.id.m_rl_weixin, R.id.m_rl_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_ll_go_pay:
                // Example: with the zhifubao row chosen payType is 3 and the request is sent; with
                // the wangying row it is 2 and only a not-supported toast appears; with nothing
                // chosen a please-choose toast appears. Only 1 or 3 reach submitPayment.
                if (payType==0){
                    showToast("请选择支付方式");
                }else if (payType==2){
                    showToast("暂时不支持");
                }else {
                submitPayment();
                }
                break;
            case R.id.m_rl_wangying:
                // Each row checks its own mark and clears the other two, so at most one mark is
                // shown and it matches payType.
                mGoodsChecked.setChecked(false);
                mGoodsCheckedZhifubao.setChecked(false);
                mGoodsCheckedWangying.setChecked(true);
                payType=2;
                break;
            case R.id.m_rl_weixin:
                mGoodsChecked.setChecked(true);
                mGoodsCheckedZhifubao.setChecked(false);
                mGoodsCheckedWangying.setChecked(false);
                payType=1;
                break;
            case R.id.m_rl_zhifubao:
                mGoodsChecked.setChecked(false);
                mGoodsCheckedZhifubao.setChecked(true);
                mGoodsCheckedWangying.setChecked(false);
                payType=3;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.startActivity(this,OrderMakeActivity.class,true);
    }

    private void submitPayment() {
        // payType is sent as text, for example 3 becomes "3".
        PayStatusRequest request = new PayStatusRequest(this, orderBean.getOrderNo(),payType+"");
        request.setCallback(true,new HttpCallback<PayResultBean>() {

            @Override
            public void onSuccess(PayResultBean result) {
                // Without a non-empty payment code the screen stays as it is and nothing is shown
                // to the user.
                if (result != null && StringUtils.isNotEmpty(result.getPaymentCode())){
                    orderBean.setCodeStr(result.getPaymentCode());
                    orderBean.setCreatTime(result.getCreateDate());
                    orderBean.setTotalMoney(result.getPayAmount()+"");
                    // payType is read when the response arrives, so it records the row selected at
                    // that moment.
                    orderBean.setPayType(payType+"");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_BASE_DATA",orderBean);
                    ActivityUtils.startActivity(PayTypeActivity.this, OrderPayActivity.class, bundle,false);
                }
            }

            @Override
            public void onFailure(String errorCode, String strMsg) {
                // E000034 is handled as a lost session (the toast says the account was signed in
                // elsewhere or timed out): the user is logged out, all activities are closed and
                // the login screen opens. Any other code just shows the server's message.
                if(errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(PayTypeActivity.this, LoginActivity.class, null, true);
                }else {
                    showToast(strMsg);
                }
            }
        });
        request.execute();
    }
}
