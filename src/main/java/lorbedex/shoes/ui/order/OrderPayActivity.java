/*
 * Shows a QR code and the total for an order passed in the intent, then polls the payment status
 * while the page is active. onCreate reads the order, binds and fills the views, sets isPageActive
 * and starts a background thread. Every four seconds that thread posts a message to a main-thread
 * Handler, which runs a silent status query. A tap on the pay row runs the same query with
 * progress and error reporting. Either path can open OrderSuccessActivity with the PayResultBean,
 * and the isPageActive flag, shared by the thread, the callbacks and onDestroy, ends polling.
 */
package lorbedex.shoes.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import lorbedex.shoes.http.request.PayRequest;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.QrCodeUtils;

public class OrderPayActivity extends BaseActivity {


    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.img_btn_left)
    ImageButton imgBtnLeft;

    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    @Bind(R.id.img_btn_right)
    ImageView imgBtnRight;
    @Bind(R.id.code_image)
    ImageView codeImage;
    @Bind(R.id.total_money)
    TextView totalMoney;
    @Bind(R.id.m_ll_go_pay)
    LinearLayout mLlGoPay;
    /**
     * Order taken from the starting intent. It supplies the QR payload and the total, plus the
     * order number and pay type for every query.
     */
    private OrderResultBean order;
    /**
     * Loop condition of the polling thread. It is cleared on destroy, on a manual check, and when
     * a poll sees PAYSUCCESS.
     */
    private boolean isPageActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView. getExtras() is dereferenced directly, so the activity must
        // be started with a bundle holding the order under PARAM_BASE_DATA.
        order = (OrderResultBean) getIntent().getExtras().getSerializable("PARAM_BASE_DATA");
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        setupViews();
        // The flag has to be true before the thread starts, because the loop tests it before its
        // first sleep and would otherwise end at once.
        isPageActive = true;
        startPaymentPolling();
    }

    private void setupViews() {
        imgBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Width and height use the same size, so the QR bitmap is square.
        int size = ScreenUtils.dp2px(this, 174.0F);
        codeImage.setImageBitmap(QrCodeUtils.createQrCode(order.getCodeStr(), size, size));
        // The total is formatted through the money string resource, so the text around the amount
        // comes from resources.
        totalMoney.setText(getString(R.string.money, order.getTotalMoney()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the polling loop. The thread may still post one message when its current sleep
        // ends, and that message starts one more silent query.
        isPageActive = false;
        super.onDestroy();
    }

    @OnClick(R.id.m_ll_go_pay)
    public void onViewClicked() {
        // Polling is stopped once the user asks for the status by hand.
        isPageActive = false;
        queryPayStatus(true, true);
    }

    // 查看支付状态
    private void queryPayStatus(boolean progress, final boolean jump) {
        // Each call builds a new request from the order number and pay type. progress is passed on
        // to setCallback, and jump marks a query started from the pay button rather than by a
        // poll.
        PayRequest request = new PayRequest(this, order.getOrderNo(), order.getPayType());
        request.setCallback(progress, new HttpCallback<PayResultBean>() {

            @Override
            public void onSuccess(PayResultBean data) {
                // Branches are tried in order. A user-started query while the page is still active
                // opens the result page whatever the status. Otherwise only PAYSUCCESS opens it,
                // and it also clears isPageActive so polling ends. Any other status shows the
                // response's serial number as a toast.
                if (jump && isPageActive) { // 主动跳页
                    // The order number is copied onto the result because OrderSuccessActivity
                    // reads it back to open the order detail.
                    data.setOrderNo(order.getOrderNo());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_BASE_DATA", data);
                    ActivityUtils.startActivity(OrderPayActivity.this, OrderSuccessActivity.class, bundle, true);
                } else if ("PAYSUCCESS".equals(data.getStatus())) { // 支付成功
                    data.setOrderNo(order.getOrderNo());
                    isPageActive = false;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_BASE_DATA", data);
                    ActivityUtils.startActivity(OrderPayActivity.this, OrderSuccessActivity.class, bundle, true);
                } else {
                    showToast(data.getSerialNumber());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures of background polls are ignored, so a failing network does not toast
                // every four seconds. Only user-started queries report errors.
                if (jump) { // 主动跳页
                    // On code E000034 the session is ended: logout, then close every activity,
                    // then open the login screen.
                    if (code.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(OrderPayActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(message);
                    }
                }
            }
        });
        request.execute();
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so
     * handleMessage runs on the main looper. The request therefore starts there, not on the
     * polling thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A what of 1 is the only message the polling thread sends.
                case 1:
                    // 定时查询支付状态
                    queryPayStatus(false, false);
                    break;
            }
        }
    };

    /**
     * 支付轮询
     */
    private void startPaymentPolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is read before each sleep, not after it, so one message can still be
                // sent after the page stops being active.
                while (isPageActive) {
                    // An interrupt is swallowed, and the loop carries on while the flag stays
                    // true.
                    try {
                        Thread.sleep(4000);
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start();
    }

}
