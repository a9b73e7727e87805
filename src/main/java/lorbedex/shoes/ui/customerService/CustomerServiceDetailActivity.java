/*
 * Shows the after-sale details of one service record and lets the user open its processing
 * history. onCreate takes the list item passed under PARAM_BASE_DATA and binds the layout. It then
 * sets up the action bar and starts AfterSaleDetailTask with the item's service number. The
 * callback fills the views and keeps the fetched record in detail, which a tap on the state row
 * forwards to CustomerServiceProcessActivity. Error code E000034 logs the user out and returns to
 * login, and other failures only show the message.
 */
package lorbedex.shoes.ui.customerService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.CustomerProductBean;
import lorbedex.shoes.bean.CustomerServiceListItemBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AfterSaleDetailTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class CustomerServiceDetailActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    /**
     * Record received from the list screen. Only its service number is used, as the key for the
     * detail request.
     */
    private CustomerServiceListItemBean serviceItem;
    @Bind(R.id.m_tv_state_img)
    TextView mTvStateImg;
    @Bind(R.id.m_tv_text)
    TextView mTvText;
    @Bind(R.id.m_tv_state)
    TextView mTvState;
    @Bind(R.id.m_img_right)
    ImageView mImgRight;
    @Bind(R.id.m_ll_state)
    LinearLayout mLlState;
    @Bind(R.id.m_tv_shouhou_no)
    TextView mTvShouhouNo;
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_vip_no)
    TextView mTvVipNo;
    @Bind(R.id.m_tv_buy_time)
    TextView mTvBuyTime;
    @Bind(R.id.m_tv_service_time)
    TextView mTvServiceTime;
    @Bind(R.id.m_tv_qudao)
    TextView mTvQudao;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.m_tv_no)
    TextView mTvNo;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_buy_type)
    TextView mTvBuyType;
    @Bind(R.id.m_tv_pro)
    TextView mTvPro;
    @Bind(R.id.m_tv_product_name)
    TextView mTvProductName;

    /**
     * Full record returned by the server. It is set only in onSuccess and is forwarded by
     * onViewClicked.
     */
    private CustomerServiceListItemBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra can be read before setContentView. ButterKnife.bind must follow
        // setContentView, and initActionBar and loadDetail must follow bind, because both touch
        // the bound views.
        serviceItem = (CustomerServiceListItemBean) getIntent().getSerializableExtra(
                "PARAM_BASE_DATA");
        setContentView(R.layout.activity_customer_service_detail);
        ButterKnife.bind(this);
        initActionBar();
        loadDetail();
    }

    private void loadDetail() {
        AfterSaleDetailTask task = new AfterSaleDetailTask(this , serviceItem.getSerNo());
        task.setCallback(true, new HttpCallback<CustomerServiceListItemBean>() {
            @Override
            public void onSuccess(CustomerServiceListItemBean o) {
                detail = o ;
                // equals is called on the literal, so a null handle type falls through to an empty
                // label instead of throwing. For example "chg" shows 换货 (exchange) and "ret" shows
                // 退货 (return).
                String handleType = "";
                if ("chg".equals(o.getHandleType())) {
                    handleType = "换货";
                } else if ("ret".equals(o.getHandleType())) {
                    handleType = "退货";
                }
                mTvStateImg.setText(handleType);
                mTvText.setText(o.getTitle());
                mTvState.setText(getHandleResultText(o.getHandleResult()));
                mTvShouhouNo.setText(o.getSerNo());
                mTvOrderNo.setText(o.getOrderNo());
                mTvVipNo.setText(o.getCustomerPhone());
                mTvBuyTime.setText(o.getBuyTime());
                mTvServiceTime.setText(o.getApplyDate());
                // Channel codes DG, WX and LS each map to a label. Any other value, null included,
                // leaves the channel blank.
                String channel = "";
                if ("DG".equals(o.getChannel())) {
                    channel = "代客下单";
                } else if ("WX".equals(o.getChannel())) {
                    channel = "线上订单";
                } else if ("LS".equals(o.getChannel())) {
                    channel = "门店订单";
                }
                mTvQudao.setText(channel);
                // Only the first product fills the product fields, and a null or empty list leaves
                // them untouched. The apply reason below is set in either case.
                if (o.getProductList() != null && o.getProductList().size() > 0) {
                    CustomerProductBean product = o.getProductList().get(0) ;
                    mTvNo.setText(product.getProductNo());
                    mTvPrice.setText(PriceUtils.formatPrice(product.getBuyPrice(), true));
                    String productHandle = "" ;
                    if ("chg".equals(product.getHandleType())) {
                        productHandle = "换货";
                    } else if ("ret".equals(product.getHandleType())) {
                        productHandle = "退货";
                    }
                    mTvBuyType.setText(productHandle);
                    mTvProductName.setText("描述：" + product.getProductName());
                    // Each image URL of that product appends one thumbnail row, and a null image
                    // list adds none.
                    if (product.getProductImg() != null) {
                        for (String url : product.getProductImg()) {
                            addProductImage(url);
                        }
                    }
                }
                mTvPro.setText(o.getApplyReason());
            }

            @Override
            public void onFailure(String code, String msg) {
                // E000034 marks a login taken over elsewhere or timed out. The session is dropped
                // and all activities are finished before the login screen starts.
                if (code.equals("E000034")) {
                    // 账号已在别处被登录或超时
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(CustomerServiceDetailActivity.this, LoginActivity.class,
                            null, true);
                } else {
                    showToast(msg);
                }
            }
        });
        task.execute();
    }

    /**
     * Compares the status code against fixed codes in turn, and the first matching branch sets the
     * text. An unknown or null code gives the empty string. For example, "0240" yields 质检中
     * (quality inspection).
     */
    private String getHandleResultText(String code) {
        String result = "" ;
        if ("0210".equals(code)) {
            result = "逆向订单创建中";
        }else if ("0220".equals(code)) {
            result = "退换货审核中";
        }else if ("0221".equals(code)) {
            result = "审核失败";
        }else if ("0230".equals(code)) {
            result = "待客户寄回中";
        }else if ("0231".equals(code)) {
            result = "客户寄回中";
        }else if ("0232".equals(code)) {
            result = "订单审核成功";
        }else if ("0233".equals(code)) {
            result = "门店退换中";
        }else if ("0240".equals(code)) {
            result = "质检中";
        }else if ("0250".equals(code)) {
            result = "退货入库中";
        }else if ("0260".equals(code)) {
            result = "质检失败";
        }else if ("0270".equals(code)) {
            result = "退款中";
        }else if ("0275".equals(code)) {
            result = "门店退货入库中";
        }else if ("0808".equals(code)) {
            result = "已撤销";
        }else if ("0279".equals(code)) {
            result = "逆向订单无效";
        }else if ("0231".equals(code)) {
            result = "门店拒绝";
        }else if ("0280".equals(code)) {
            result = "退换货已完成";
        }else if ("0279".equals(code)) {
            result = "逆向订单无效";
        }

        return result ;
    }

    /**
     * The left button only closes this screen. The right one starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing MainActivity, and then
     * finishes this one too.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("售后详情");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerServiceDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Sizes each image to a square a quarter of the screen width. For example, a 1080 px wide
     * screen gives 270 x 270, and integer division drops any remainder. Rows are added to
     * mLlContent in the order of the URL list.
     */
    private void addProductImage(String url) {
        View view = View.inflate(this, R.layout.item_imageview, null);
        ViewHolder hold = new ViewHolder(view);
        int width = ScreenUtils.getScreenWidth(this) / 4 ;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                width);
        hold.mImagview.setLayoutParams(lp);
        hold.mImagview.setImageURI(url);
        mLlContent.addView(view);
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
     * detail is null until the detail request succeeds. The process screen finishes at once when
     * it receives null.
     */
    @OnClick(R.id.m_ll_state)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_BASE_DATA", detail);
        ActivityUtils.startActivity(this, CustomerServiceProcessActivity.class, bundle,
                false);
    }

    /**
     * Holds the image view of one inflated item_imageview row. Binding in the constructor lets
     * addProductImage use mImagview right after creating the holder.
     */
    static class ViewHolder {
        @Bind(R.id.m_imagview)
        SimpleDraweeView mImagview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
