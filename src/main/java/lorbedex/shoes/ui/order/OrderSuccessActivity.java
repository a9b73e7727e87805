/*
 * Shows the outcome of a payment and offers links to the order detail and to the home screen.
 * onCreate reads a PayResultBean from the intent, binds the views, and picks the image and message
 * from the result's status. The order link builds an Order from the result's order number and
 * opens OrderDetailActivity. Back, the home link and the action bar's right button all lead to
 * MainActivity, while the left button only finishes this page.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.bean.Order;
import lorbedex.shoes.bean.PayResultBean;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class OrderSuccessActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.result_image)
    ImageView resultImage;
    @Bind(R.id.result_content)
    TextView resultContent;
    @Bind(R.id.m_tv_order)
    TextView mTvOrder;
    @Bind(R.id.m_tv_home)
    TextView mTvHome;
    /**
     * Set only when the intent carries extras. showPayResult and the order link read it with no
     * null check, so callers must pass it under PARAM_BASE_DATA.
     */
    private PayResultBean payResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            payResult = (PayResultBean) extras.getSerializable("PARAM_BASE_DATA");
        }
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        showPayResult();

    }

    private void showPayResult() {

        // Four statuses are matched by exact string. PAYWAIT, PAYFAIL and PAYCANCEL share the
        // failure icon and differ only in their text. Any other status leaves the image and text
        // as the layout defines them.
        if ("PAYWAIT".equals(payResult.getStatus())) {
            resultImage.setImageResource(R.drawable.icon_pay_fail);
            resultContent.setText("订单待确认付款");
        } else if ("PAYSUCCESS".equals(payResult.getStatus())) {
            resultImage.setImageResource(R.drawable.img_succeed);
            resultContent.setText("订单已支付成功!");
        } else if ("PAYFAIL".equals(payResult.getStatus())) {
            resultImage.setImageResource(R.drawable.icon_pay_fail);
            resultContent.setText("订单交易失败!");
        } else if ("PAYCANCEL".equals(payResult.getStatus())) {
            resultImage.setImageResource(R.drawable.icon_pay_fail);
            resultContent.setText("订单已已撤销或退款!");
        }

        mActionBar.setActionBarTitle("订单完成");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderSuccessActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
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

    /**
     * One handler serves both links and picks the action by the clicked view's id. The order link
     * sends an Order holding the paid order number, with source APP, under the key orderId.
     */
    @OnClick({R.id.m_tv_order, R.id.m_tv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_order:
                Bundle bundle_order = new Bundle();
                Order order = new Order();
                order.setOrderNo(payResult.getOrderNo());
                order.setOrderSource("APP");
                bundle_order.putSerializable("orderId", order);
                ActivityUtils.startActivity(this, OrderDetailActivity.class, bundle_order, true);
                break;
            case R.id.m_tv_home:
                ActivityUtils.startActivity(this, MainActivity.class, true);
                break;
        }
    }

    /**
     * 返回时回到首页
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this page the default way; it opens
        // MainActivity instead.
        ActivityUtils.startActivity(this, MainActivity.class, true);
    }

}
