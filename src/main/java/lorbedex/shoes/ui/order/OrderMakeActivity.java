/*
 * Shows an order-confirmation screen for cart items passed in the launching intent, prices them
 * through the server and submits the order. onCreate reads the SubmitOrderDataBean, binds the
 * views, registers on the EventBus and starts two requests: the member's addresses, and the cart
 * price, whose success triggers the point-balance request. orderData is the shared state. Network
 * replies, EventBus events and the points box all write money figures into it, and refreshTotals
 * recomputes the payable total from them. Checkout turns it into a SubmitOrerTotalBean sent by
 * CreateOrderTask, then either calls payOrder for a zero amount or opens the payment-type screen.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.OrderMakeAdapter;
import lorbedex.shoes.bean.AddressListItemBean;
import lorbedex.shoes.bean.CartItemGetPriceBean;
import lorbedex.shoes.bean.CartItemListBean;
import lorbedex.shoes.bean.CartItemTotalMoneyBean;
import lorbedex.shoes.bean.CartItemTotalPromotionBean;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.ColorAndSizeBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.OrderCouponsBean;
import lorbedex.shoes.bean.OrderResultBean;
import lorbedex.shoes.bean.PayResultBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.SubmitOrerPrizeBean;
import lorbedex.shoes.bean.SubmitOrerProductBean;
import lorbedex.shoes.bean.SubmitOrerTotalBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipInfoBean;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CartPriceRequest;
import lorbedex.shoes.http.request.CreateOrderTask;
import lorbedex.shoes.http.request.MemberAddressDetailTask;
import lorbedex.shoes.http.request.PayStatusRequest;
import lorbedex.shoes.http.request.VipInfoByPhoneTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Four money figures in orderData feed every total: TotalMoney (product total), CuxiaoMoney (set
 * from the price response's total adjustment), YouhuiMoney (set from the chosen coupon's amount)
 * and JifenMoney (set from the points box).
 */
public class OrderMakeActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.m_tv_address)
    TextView mTvAddress;
    @Bind(R.id.xlistview)
    MyListView listView;
    @Bind(R.id.m_tv_coupon)
    TextView mTvCoupon;
    @Bind(R.id.m_tv_num)
    TextView mTvNum;
    @Bind(R.id.m_ll_coupon)
    LinearLayout mLlCoupon;
    @Bind(R.id.line_coupon)
    View lineCoupon;
    @Bind(R.id.m_tv_coupon_total)
    TextView mTvCouponTotal;
    /**
     * Holds a count of 100-point units rather than raw points; each unit is worth 100 × the point
     * rule in money. refreshTotals caps the value at orderData's MaxJIFEN.
     */
    @Bind(R.id.m_tv_coupon_num)
    EditText mTvCouponNum;
    @Bind(R.id.m_tv_diyong_price)
    TextView mTvDiyongPrice;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_dongbi)
    TextView mTvDongbi;
    @Bind(R.id.m_tv_fire)
    TextView mTvFire;
    @Bind(R.id.m_scrollview)
    ScrollView mScrollview;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.m_tv_price_total)
    TextView mTvPriceTotal;
    @Bind(R.id.m_btn_jiesuan)
    Button mBtnJiesuan;
    @Bind(R.id.m_bottom_bar)
    LinearLayout mBottomBar;
    @Bind(R.id.m_ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.m_ll_content_address)
    LinearLayout mLlContentAddress;
    @Bind(R.id.activity_tv_coupon)
    TextView activityTvCoupon;
    @Bind(R.id.activity_tv_num)
    TextView activityTvNum;
    @Bind(R.id.m_ll_activity)
    LinearLayout mLlActivity;
    /**
     * When checked, the points amount is subtracted from the payable total and sent with the
     * order. updatePointsUsage checks it only when the member has more than 100 points.
     */
    @Bind(R.id.check_box_juan)
    CheckBox checkBoxJuan;
    @Bind(R.id.money_youhui)
    TextView moneyYouhui;
    @Bind(R.id.money_cuxiao)
    TextView moneyCuxiao;
    @Bind(R.id.m_bottom_line)
    View mBottomLine;
    @Bind(R.id.top_bar_line)
    View topBarLine;
    @Bind(R.id.total_num)
    TextView totalNum;
    @Bind(R.id.line_activity)
    View lineActivity;
    @Bind(R.id.prize_img_goods)
    SimpleDraweeView prizeImgGoods;
    @Bind(R.id.prize_tv_name)
    TextView prizeTvName;
    @Bind(R.id.prize_tv_attr1)
    TextView prizeTvAttr1;
    @Bind(R.id.prize_tv_price)
    TextView prizeTvPrice;
    @Bind(R.id.prize_num)
    TextView prizeNum;
    @Bind(R.id.total_prize_layout)
    LinearLayout totalPrizeLayout;

    /**
     * Order state from the caller, changed throughout the screen's life: address, coupon, money
     * figures, points, and the item list, which loadCartPrice replaces with server-priced copies.
     */
    private SubmitOrderDataBean orderData;
    private OrderMakeAdapter orderAdapter;
    /**
     * The latest price response. Its coupon list drives the available-coupon count, and after each
     * response its promotion list is overwritten with promoList.
     */
    private CartItemTotalMoneyBean priceInfo;
    /**
     * Sent on later price requests and with the order. It is taken from the first ORDER-level
     * promotion in a price response and stays null if none has arrived.
     */
    private String promotionId;
    /**
     * Promotion list captured from the first price response, while promotionId was still null. It
     * is written back into priceInfo after every response.
     */
    private List<CartItemTotalPromotionListBean> promoList;
    /**
     * Cart rows as they were when the first price response arrived. The server's lines are matched
     * against these by SKU ID to build the priced copies.
     */
    private List<ShopCartItemBean> cartItems;
    /**
     * Snapshot of the selected items from the first price request. mergeCartItemDetails rebuilds
     * the submitted order lines from it.
     */
    private CartItemGetPriceBean priceBean;
    private int count = 0;

    /**
     * Everything after the null check assumes orderData is present; the network requests started
     * here fill in the address, prices and points asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            orderData = (SubmitOrderDataBean) getIntent().getSerializableExtra(
                    "PARAM_BASE_DATA");
        }
        // Without the PARAM_BASE_DATA extra there is nothing to confirm, so the screen closes
        // before inflating its layout or registering on the EventBus.
        if (orderData == null) {
            finish();
        } else {
            setContentView(R.layout.activity_order_make);
            ButterKnife.bind(this);
            EventBus.getDefault().register(this);
            initViews();
            // Every change to the checkbox recomputes the payable total, including the setChecked
            // calls made by updatePointsUsage.
            checkBoxJuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                    refreshTotals();
                }
            });
            loadAddress();
            double totalMoneys = 0;
            int itemCount = 0;
            // Computes a provisional total from the intent's own prices, shown until the price
            // response replaces it. A blank or unparseable count or price counts as 0. For
            // example, items of "2" × "99.5" and "1" × "abc" give totalMoneys 199.0 and itemCount
            // 3.
            for (ShopCartItemBean item : orderData.getDataList()) {
                int num = 0;
                double price = 0;
                if (StringUtils.isNotEmpty(item.getNum())) {
                    try {
                        num = Integer.valueOf(item.getNum());
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                }

                if (StringUtils.isNotEmpty(item.getPrice())) {
                    try {
                        price = Double.valueOf(item.getPrice());
                    } catch (NumberFormatException e) {
                        price = 0;
                    }
                }
                totalMoneys = totalMoneys + price * num;
                itemCount += num;
            }
            orderData.setTotalMoney(totalMoneys);
            mTvPrice.setText(getString(R.string.money, PriceUtils.formatPrice(totalMoneys, false)));
            // The discount rows start at zero until the price, coupon and point replies fill them
            // in.
            moneyYouhui.setText("-" + getString(R.string.money, "0.00"));
            mTvDongbi.setText("-" + getString(R.string.money, "0.00"));
            moneyCuxiao.setText("-" + getString(R.string.money, "0.00"));
            mTvFire.setText(getString(R.string.money, "0.00"));

            // Run now so the total row shows the provisional amount. It reads the points box, so
            // that box must hold digits or nothing at this point.
            refreshTotals();
            totalNum.setText("共" + itemCount + "件商品");

            showPrizeInfo();
        }
    }

    /**
     * Shows the gift row only when the order carries a prize bean; otherwise the layout's own
     * visibility is kept. The name gets the same 「赠品」 prefix that marks gift lines elsewhere in
     * this class.
     */
    private void showPrizeInfo() {
        if (orderData.getPrizeTotalBean() != null) {
            totalPrizeLayout.setVisibility(View.VISIBLE);
            prizeTvName.setText("「赠品」" + orderData.getPrizeTotalBean().getProductName());
            prizeImgGoods.setImageURI(orderData.getPrizeTotalBean().getProductLog());
            prizeTvAttr1.setText(orderData.getPrizeTotalBean().getColorSelect() + "   " + orderData.getPrizeTotalBean().getSizeSelect());
            prizeTvPrice.setText(PriceUtils.formatPrice(orderData.getPrizeTotalBean().getSelectBean().getBuyprice(), true));
        }
    }

    /**
     * Builds the address line by joining province, city, county and street with no separators,
     * skipping empty parts. With no address on the order, all three fields show 无.
     */
    private void showAddress() {
        if (orderData.getAddressListItemBean() != null) {
            StringBuffer sb = new StringBuffer();
            if (StringUtils.isNotEmpty(orderData.getAddressListItemBean().getProvinceName())) {
                sb.append(orderData.getAddressListItemBean().getProvinceName());
            }

            if (StringUtils.isNotEmpty(orderData.getAddressListItemBean().getCityName())) {
                sb.append(orderData.getAddressListItemBean().getCityName());
            }

            if (StringUtils.isNotEmpty(orderData.getAddressListItemBean().getCountyName())) {
                sb.append(orderData.getAddressListItemBean().getCountyName());
            }

            if (StringUtils.isNotEmpty(orderData.getAddressListItemBean().getAddress())) {
                sb.append(orderData.getAddressListItemBean().getAddress());
            }

            mTvAddress.setText(sb.toString());
            mTvName.setText(orderData.getAddressListItemBean().getMemberName());
            mTvPhone.setText(orderData.getAddressListItemBean().getPhone());
        } else {
            mTvName.setText("无");
            mTvPhone.setText("无");
            mTvAddress.setText("无");
        }
    }

    /**
     * Fetches the member's addresses by phone and takes the first one whose isdefault is "1",
     * falling back to the first in the list. A null or empty list leaves the address fields
     * unchanged.
     */
    private void loadAddress() {
        MemberAddressDetailTask task = new MemberAddressDetailTask(this, orderData.getPhone());
        task.setCallback(true, new HttpCallback<List<AddressListItemBean>>() {
            @Override
            public void onSuccess(List<AddressListItemBean> response) {
                if (response != null && response.size() > 0) {
                    AddressListItemBean defaultAddress = null;
                    for (AddressListItemBean addressListItemBean : response) {
                        if ("1".equals(addressListItemBean.getIsdefault())) {
                            defaultAddress = addressListItemBean;
                            break;
                        }
                    }
                    if (defaultAddress == null) {
                        defaultAddress = response.get(0);
                    }
                    orderData.setAddressListItemBean(defaultAddress);
                    showAddress();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Code E000034 logs the user out, closes all activities and opens the login
                // screen; any other failure only shows the server's message. Each of the five
                // request callbacks in this class handles failure in this same way.
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(OrderMakeActivity.this, LoginActivity.class,
                            null, true);
                } else {
                    showToast(msg);
                }
            }
        });
        task.execute();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MessageEvent event) {
        if (event != null) {
            if (TextUtils.equals(event.getType(), "MESSAGE_CHOOSE_ADDRESS")) {
                AddressListItemBean item = (AddressListItemBean) event.getBundle().getSerializable("object");
                if (item != null) {
                    orderData.setAddressListItemBean(item);
                    showAddress();
                }
            } else if (TextUtils.equals(event.getType(), "MESSAGE_EDIT_ADDRESS")) {
                AddressListItemBean item = (AddressListItemBean) event.getBundle().getSerializable("object");
                if (item != null && orderData.getAddressListItemBean() != null
                        && item.getId().equals(orderData.getAddressListItemBean().getId())) {
                    orderData.setAddressListItemBean(item);
                    showAddress();
                }
            } else if (TextUtils.equals(event.getType(), "MESSAGE_DELETE_ADDRESS")) {
                AddressListItemBean item = (AddressListItemBean) event.getBundle().getSerializable("object");
                if (item != null && orderData.getAddressListItemBean() != null
                        && item.getId().equals(orderData.getAddressListItemBean().getId())) {
                    orderData.setAddressListItemBean(null);
                    showAddress();
                }
            } else if (TextUtils.equals(event.getType(), "MESSAGE_CHOOSE_COUPONS")) {
                // A bundle means a coupon was chosen: its template number and amount go into
                // orderData. updatePointsUsage runs before refreshTotals because the coupon
                // reduces the amount that points may cover. No bundle clears the coupon and
                // restores the count of coupons whose status is "1".
                Bundle bundle = event.getBundle();
                if (bundle != null) {
                    OrderCouponsBean orderCouponsBean = (OrderCouponsBean) bundle.getSerializable("OrderCouponsBean");
                    orderData.setCouponsNo(orderCouponsBean.getCoupTemplateNo());
                    orderData.setYouhuiMoney(orderCouponsBean.getCoupAmount());
                    mTvNum.setText(PriceUtils.formatPrice(orderCouponsBean.getCoupAmount(), true));
                    updatePointsUsage();
                    refreshTotals();
                } else {
                    orderData.setCouponsNo("");
                    orderData.setYouhuiMoney(0);
                    int realSize = 0;
                    if (priceInfo.getCouponList() != null) {
                        int usful = 0;
                        for (OrderCouponsBean item : priceInfo.getCouponList()) {
                            usful = "1".equals(item.getStatus()) ? usful + 1 : usful;
                        }
                        realSize = usful;
                    }
                    mTvNum.setText(realSize + "张可用");
                    updatePointsUsage();
                    refreshTotals();
                }
            }
        }
    }


    private void initViews() {
        // The left button closes this screen. The right button returns to MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an existing MainActivity, and
        // then closes this screen too.
        mActionBar.setActionBarTitle("确认订单");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderMakeActivity.this,
                        MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The adapter starts with the intent's item list. loadCartPrice later swaps in the
        // server-priced copies through setItems.
        orderAdapter = new OrderMakeAdapter(this, orderData.getDataList());
        listView.setAdapter(orderAdapter);
        listView.setFocusable(false);
        loadCartPrice();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus events are no longer delivered to this finished screen.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.m_ll_address, R.id.m_ll_content_address, R.id.m_ll_coupon, R.id.m_ll_activity, R.id.m_btn_jiesuan})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.m_ll_address:
            case R.id.m_ll_content_address:
                bundle = new Bundle();
                bundle.putString("phone", orderData.getPhone());
                bundle.putString("shopNo", orderData.getShopNo());
                bundle.putString("memberID", orderData.getMemberId());
                ActivityUtils.startActivityForResult(this, AddressActivity.class, bundle, 1);
                break;
            case R.id.m_ll_coupon:
                bundle = new Bundle();
                bundle.putBoolean("appType", true);
                bundle.putString("memberID", orderData.getMemberId());
                bundle.putSerializable("submitOrderDataBean", orderData);
                ActivityUtils.startActivity(this, ChooseCouponsActivity.class, bundle, false);
                break;
            case R.id.m_ll_activity:
                // The promotion screen opens only after a price response has arrived with at least
                // one promotion and the first promotion has a promotion code.
                if (priceInfo != null && priceInfo.getPromoList() != null
                        && priceInfo.getPromoList().size() > 0 && priceInfo.getPromoList().get(0).getPromotionCode() != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("PARAM_BASE_DATA", priceInfo);
                    ActivityUtils.startActivityForResult(this, OrderPromotionActivity.class, bundle, 2);
                }
                break;
            case R.id.m_btn_jiesuan:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order request from orderData and the logged-in user. It also writes the points
     * amount back into orderData, so running it again, as the submit success callback does,
     * recomputes the pay amount from current state. It reads the address without a null check;
     * submitOrder checks that first.
     */
    private SubmitOrerTotalBean buildSubmitBean() {
        SubmitOrerTotalBean submitOrerTotalBean = new SubmitOrerTotalBean();
        submitOrerTotalBean.setChannelId("1");
        submitOrerTotalBean.setCouponsNo(orderData.getCouponsNo());
        if (priceInfo != null) {
            submitOrerTotalBean.setTotalPromo(priceInfo.getTotalAdjust() + "");
            submitOrerTotalBean
                    .setDiscountTotal(priceInfo.getTotalAdjust() + "");
        }
        submitOrerTotalBean.setCustomerPhone(orderData.getPhone());
        submitOrerTotalBean.setIfPayOnArrival("0");
        submitOrerTotalBean.setMemberId(orderData.getMemberId());
        submitOrerTotalBean.setMemberNo(orderData.getMemberNo());
        submitOrerTotalBean.setNeedInvoice("0");
        submitOrerTotalBean.setOrderSource("DG");
        long millis = System.currentTimeMillis();
        submitOrerTotalBean.setOrderTime(DateUtils.formatDateTime(new Date(millis)));
        submitOrerTotalBean.setOrderType("GENERAL");


        // Each unit in the points box is 100 points. With 3 entered and a point rule of 0.01,
        // TotalPoint is "300" and the amount is 300 × 0.01, which is 3. The box must hold a whole
        // number here, or Integer.valueOf throws.
        if (checkBoxJuan.isChecked()) {
            int item = Integer.valueOf(mTvCouponNum.getText().toString());
            submitOrerTotalBean.setTotalPoint(item * 100 + "");
            submitOrerTotalBean.setTotalPointAmount((item * 100 * orderData.getPointRule()) + "");
            orderData.setJifenMoney((item * 100 * orderData.getPointRule()));
        } else {
            submitOrerTotalBean.setTotalPoint("0");
            submitOrerTotalBean.setTotalPointAmount("0");
            orderData.setJifenMoney(0);
        }
        List<SubmitOrerProductBean> receiveOrderItemDTOList = new ArrayList<SubmitOrerProductBean>();
        List<SubmitOrerPrizeBean> avaliableGiftItemList = new ArrayList<SubmitOrerPrizeBean>();
        int totalProductCount = 0;
        // Builds one product line per item. A name starting with 「赠品」 is sent as GIFT instead of
        // SINGLE. A blank or unparseable count adds 0 to totalProductCount, but the raw string is
        // still sent as the line's count.
        for (ShopCartItemBean item : orderData.getDataList()) {
            SubmitOrerProductBean productbean = new SubmitOrerProductBean();
            int num = 0;
            if (StringUtils.isNotEmpty(item.getNum())) {
                try {
                    num = Integer.valueOf(item.getNum());
                } catch (NumberFormatException e) {
                    num = 0;
                }
            }
            totalProductCount += num;
            productbean.setBarCode(item.getBarCode());
            productbean.setCommodityName(item.getProductName());
            productbean.setCount(item.getNum());
            if (item.getProductName() != null && item.getProductName().startsWith("「赠品」")) {
                productbean.setItemType("GIFT");
            } else {
                productbean.setItemType("SINGLE");
            }
            productbean.setPrice(item.getPrice());
            productbean.setProductCategory("shoes");
            productbean.setProductId(item.getProductID());
            productbean.setSkuId(item.getSkuId());
            productbean.setProductPropertyFlag("0");
            productbean.setSkuNo(item.getSkucode());
            productbean.setSupplierCode("");
            productbean.setSaleUnit("123");
            productbean.setCommodityCode(item.getArtNo());
            productbean.setWeight("0.01");
            // An item that carries prizeProduct JSON gets an extra GIFT line, placed before its
            // own line. The prize's SKU code is looked up in its colour and size list by SKU ID.
            // If several entries match, the last one wins; if none match, the bean's own SKU code
            // is kept.
            if (StringUtils.isNotEmpty(item.getPrizeProduct())) {
                GoodsDetailBean prizeBean = JSON.parseObject(item.getPrizeProduct(), GoodsDetailBean.class);
                if (prizeBean != null) {
                    List<ColorAndSizeBean> colorAndSize = prizeBean.getColorSizeList();
                    for (ColorAndSizeBean colorAndSizeBean : colorAndSize) {
                        if (colorAndSizeBean.getSkuId().equals(prizeBean.getSkuId())) {
                            prizeBean.setSkuCode(colorAndSizeBean.getSkuCode());
                        }
                    }
                    SubmitOrerProductBean prodctsSku = new SubmitOrerProductBean();
                    prodctsSku.setBarCode(prizeBean.getSkuCode());
                    prodctsSku.setCommodityCode(prizeBean.getArtNo());
                    prodctsSku.setCommodityName(prizeBean.getProductName());
                    prodctsSku.setCount(prizeBean.getSelectNum() + "");
                    prodctsSku.setItemType("GIFT");
                    prodctsSku.setPrice(prizeBean.getPrice());
                    prodctsSku.setProductCategory("shoes");
                    prodctsSku.setBarCode(prizeBean.getSkuCode());
                    prodctsSku.setProductId(prizeBean.getProductID());
                    prodctsSku.setProductPropertyFlag("0");
                    prodctsSku.setSaleUnit("123");
                    prodctsSku.setSkuId(prizeBean.getSkuId());
                    prodctsSku.setSkuNo(prizeBean.getSkuCode());
                    prodctsSku.setSupplierCode("");
                    prodctsSku.setWeight("0.01");
                    receiveOrderItemDTOList.add(prodctsSku);
                }
            }
            receiveOrderItemDTOList.add(productbean);
        }
        // The order-level prize goes into the separate gift list, identified only by its SKU ID
        // and count.
        if (orderData.getPrizeTotalBean() != null) {
            SubmitOrerPrizeBean prizeBean = new SubmitOrerPrizeBean();
            prizeBean.setCount(orderData.getPrizeTotalBean().getSelectNum() + "");
            prizeBean.setSkuId(orderData.getPrizeTotalBean().getSkuId());
            avaliableGiftItemList.add(prizeBean);
        }
        submitOrerTotalBean.setReceiveOrderItemDTOs(receiveOrderItemDTOList);
        submitOrerTotalBean.setAvaliableGiftItemList(avaliableGiftItemList);
        // setValue runs on the address before it is read. The detail string joins the four parts
        // with no separators, and an empty city name is replaced by the province name before the
        // address is attached.
        orderData.getAddressListItemBean().setValue();
        AddressListItemBean addressListItemBean = orderData.getAddressListItemBean();
        addressListItemBean.setAddressDetail(addressListItemBean.getProvinceName() + addressListItemBean.getCityName() + addressListItemBean.getCountyName() + addressListItemBean.getAddress());
        if (addressListItemBean.getCityName().equals("")) {
            addressListItemBean.setCityName(addressListItemBean.getProvinceName());
        }
        submitOrerTotalBean.setRecipientInformationDTO(orderData.getAddressListItemBean());
        User user = MApplication.getInstance().getCurrentUser();
        submitOrerTotalBean.setShopNo(user.getShopNo());
        submitOrerTotalBean.setShopID(user.getShopID());
        submitOrerTotalBean.setSalespersonNo(user.getSalesNo());
        submitOrerTotalBean.setCustomerName(orderData.getName());
        submitOrerTotalBean.setSalesclerkName(user.getSalesName());
        submitOrerTotalBean.setMemberSalesclerkNo(orderData.getGuideID());
        submitOrerTotalBean.setSaleStoreCode(user.getShopNo());

        submitOrerTotalBean.setSaleStoreName(user.getShopName());
        submitOrerTotalBean.setGuideID(orderData.getGuideID());
        submitOrerTotalBean.setShipStoreCode("");
        submitOrerTotalBean.setStoreId(user.getShopID());
        submitOrerTotalBean.setTotalProductCount(totalProductCount + "");
        submitOrerTotalBean.setTotalOrderAmount((orderData.getTotalMoney()) + "");

        // The pay amount is the product total minus the points, adjustment and coupon amounts,
        // with a negative result replaced by "0". For example, 200 − 120 − 20 − 30 gives 30.0, and
        // 100 − 80 − 20 − 30 = −30 becomes "0".
        submitOrerTotalBean.setTotalPayAmount((orderData.getTotalMoney() - orderData.getJifenMoney() - orderData.getCuxiaoMoney() - orderData.getYouhuiMoney()) + "");
        if (Float.parseFloat(submitOrerTotalBean.getTotalPayAmount()) < 0) {
            submitOrerTotalBean.setTotalPayAmount("0");
        }

        submitOrerTotalBean.setTotalProductPrice((orderData.getTotalMoney()) + "");
        submitOrerTotalBean.setZoneId(user.getCityCode());
        submitOrerTotalBean.setMemberVipCardLevel("1");
        submitOrerTotalBean.setMerchantType("1");
        submitOrerTotalBean.setDistributeType("1");
        return submitOrerTotalBean;
    }

    /**
     * Replaces the submitted lines with one line per item in the priceBean snapshot, keeping its
     * count, SKU ID, item type and product ID. Descriptive fields are copied from the first
     * buildSubmitBean line with the same SKU ID. A snapshot item with no match carries only those
     * four fields, and buildSubmitBean lines whose SKU is not in the snapshot are dropped.
     */
    private void mergeCartItemDetails(SubmitOrerTotalBean submitOrerTotalBean) {
        List<SubmitOrerProductBean> receiveOrderItemDTOList = new ArrayList<SubmitOrerProductBean>();
        for (CartItemListBean item : priceBean.getCartItemList()) {
            SubmitOrerProductBean submBean = new SubmitOrerProductBean();
            submBean.setCount(item.getCount());
            submBean.setSkuId(item.getSkuId());
            submBean.setItemType(item.getItemType());
            submBean.setProductId(item.getProductId());
            for (SubmitOrerProductBean bean : submitOrerTotalBean.getReceiveOrderItemDTOs()) {
                if (TextUtils.equals(bean.getSkuId(), submBean.getSkuId())) {

                    submBean.setSkuNo(bean.getSkuNo());
                    submBean.setBarCode(bean.getBarCode());
                    submBean.setCommodityName(bean.getCommodityName());
                    submBean.setPrice(bean.getPrice());
                    submBean.setCommodityCode(bean.getCommodityCode());
                    submBean.setWeight("0.01");
                    submBean.setProductCategory(bean.getProductCategory());
                    submBean.setProductPropertyFlag(bean.getProductPropertyFlag());
                    submBean.setSaleUnit(bean.getSaleUnit());
                    submBean.setSupplierCode(bean.getSupplierCode());
                    break;
                }
            }
            receiveOrderItemDTOList.add(submBean);
        }
        submitOrerTotalBean.setReceiveOrderItemDTOs(receiveOrderItemDTOList);
    }

    /**
     * Refuses to submit without an address. Otherwise it builds the request, rebuilds the lines
     * from the price snapshot and attaches promotionId, which is null if no promotion was found.
     */
    private void submitOrder() {
        if (orderData.getAddressListItemBean() == null) {
            showToast("您还未选择收货地址");
        } else {
            SubmitOrerTotalBean submitOrerTotalBean = buildSubmitBean();
            mergeCartItemDetails(submitOrerTotalBean);
            submitOrerTotalBean.setPromotionId(promotionId);
            CreateOrderTask task = new CreateOrderTask(this, submitOrerTotalBean);
            HttpCallback<String> callback = new HttpCallback<String>() {
                @Override
                public void onSuccess(final String response) {
                    final OrderResultBean bean = new OrderResultBean();
                    showToast("订单提交成功");
                    final Bundle bundle = new Bundle();
                    bean.setTotalMoney(orderData.getTotalMoney() + "");
                    bean.setOrderNo(response);
                    SubmitOrerTotalBean build = buildSubmitBean();
                    bundle.putSerializable("PARAM_BASE_DATA", bean);
                    if (Float.parseFloat(build.getTotalPayAmount()) == 0) {
                        payOrder(response);

                    } else {
                        ActivityUtils.startActivity(OrderMakeActivity.this,
                                PayTypeActivity.class, bundle, false);
                        for (ShopCartItemBean shopCartItemBeanItem : orderData.getDataList()) {
                            ShopCartManager.getInstance().removeItem(shopCartItemBeanItem);
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (code.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(OrderMakeActivity.this, LoginActivity.class,
                                null, true);
                    } else {
                        showToast(msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            };
            task.setCallback(true, callback);
            task.execute();

        }
    }

    /**
     * Sends PayStatusRequest for orderNo with the argument "1". Only a PAYSUCCESS status opens
     * OrderSuccessActivity, but any successful reply removes the ordered items from the local cart
     * and closes this screen.
     */
    private void payOrder(final String orderNo) {
        PayStatusRequest task = new PayStatusRequest(OrderMakeActivity.this, orderNo, "1");
        HttpCallback<PayResultBean> payCallback = new HttpCallback<PayResultBean>() {
            @Override
            public void onSuccess(PayResultBean response) {
                if ("PAYSUCCESS".equals(response.getStatus())) {
                    response.setOrderNo(orderNo);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_BASE_DATA", response);
                    ActivityUtils.startActivity(OrderMakeActivity.this,
                            OrderSuccessActivity.class, bundle, true);
                }
                for (ShopCartItemBean shopCartItemBeanItem : orderData.getDataList()) {
                    ShopCartManager.getInstance().removeItem(shopCartItemBeanItem);
                }
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(OrderMakeActivity.this, LoginActivity.class,
                            null, true);
                } else {
                    showToast(msg);
                }
            }
        };
        task.setCallback(true, payCallback);
        task.execute();
    }

    /**
     * Only items marked as selected go into the price request, each one typed SINGLE with its
     * count string, together with the user's city code, shop ID and the member ID.
     */
    private CartItemGetPriceBean buildPriceBean() {
        List<ShopCartItemBean> itemBeans = orderData.getDataList();
        List<CartItemListBean> itemList = new ArrayList<CartItemListBean>();
        for (ShopCartItemBean item : itemBeans) {
            if (item.isSelected()) {
                CartItemListBean listItem = new CartItemListBean();
                listItem.setItemType("SINGLE");
                listItem.setProductId(item.getProductID());
                listItem.setSkuId(item.getSkuId());
                listItem.setCount(item.getNum());
                itemList.add(listItem);
            }
        }
        CartItemGetPriceBean bean = new CartItemGetPriceBean();
        User user = MApplication.getInstance().getCurrentUser();
        bean.setCartItemList(itemList);
        bean.setChannelId("1");
        bean.setZoneId(user.getCityCode());
        bean.setStoreId(user.getShopID());
        bean.setMemberId(orderData.getMemberId());
        return bean;
    }


    /**
     * The first call stores a JSON round-trip copy of the selected items in priceBean, so later
     * changes to the request bean do not reach it. The promotion ID is sent only once a non-empty
     * one is held.
     */
    private void loadCartPrice() {
        final CartItemGetPriceBean priceRequestBean = buildPriceBean();
        if (priceBean == null) {
            List<CartItemListBean> itemListDeepCopy = JSON.parseArray(JSON.toJSONString(priceRequestBean.getCartItemList()), CartItemListBean.class);
            priceBean = new CartItemGetPriceBean();
            priceBean.setCartItemList(itemListDeepCopy);
        }
        User user = MApplication.getInstance().getCurrentUser();
        priceRequestBean.setZoneId(user.getCityCode());
        priceRequestBean.setChannelId("1");
        priceRequestBean.setMemberId(orderData.getMemberId());
        priceRequestBean.setStoreId(user.getShopID());
        if (promotionId != null && !promotionId.equals("")) {
            priceRequestBean.setPromotionID(promotionId);
        }
        CartPriceRequest task = new CartPriceRequest(this, priceRequestBean);
        HttpCallback<CartItemTotalMoneyBean> priceCallback = new HttpCallback<CartItemTotalMoneyBean>() {
            @Override
            public void onSuccess(CartItemTotalMoneyBean response) {
                if (response != null) {
                    priceInfo = response;
                    // getPromoList returns the response's own list, so removeAll strips every
                    // promotion whose level is not ORDER from the response itself. The count shown
                    // below therefore covers ORDER promotions only.
                    List<CartItemTotalPromotionListBean> itemListDeepCopy = response.getPromoList();
                    List<CartItemTotalPromotionListBean> removedItemList = new ArrayList<CartItemTotalPromotionListBean>();
                    if (itemListDeepCopy != null) {
                        for (CartItemTotalPromotionListBean promotionItem : itemListDeepCopy) {
                            if (!promotionItem.getPromotionLevel().equals("ORDER")) {
                                removedItemList.add(promotionItem);
                            }
                        }
                        itemListDeepCopy.removeAll(removedItemList);
                    }
                    // promoList and cartItems are captured only while no promotion has been
                    // chosen; priceInfo's promotion list is then overwritten with promoList.
                    if (promotionId == null) {
                        promoList = response.getPromoList();
                        cartItems = orderData.getDataList();
                    }
                    if (response.getCartItemList() != null) {
                        //设置商品price;
                        List<ShopCartItemBean> priceListDeepCopy = new ArrayList<>();
                        // Each server line becomes a JSON copy of the original cart row with the
                        // same SKU ID, carrying the server's count and price. A GIFT line gets the
                        // 「赠品」 prefix once and the promotion price. Other lines lose the prefix:
                        // substring(4) strips it because it is four characters long. A server line
                        // with no matching SKU is added as an empty ShopCartItemBean.
                        for (CartItemTotalPromotionBean promotionItem : response.getCartItemList()) {
                            ShopCartItemBean priceDeepCopy = new ShopCartItemBean();
                            for (ShopCartItemBean shopCartItemBean : cartItems) {
                                if (shopCartItemBean.getSkuId().equals(promotionItem.getSkuId())) {
                                    priceDeepCopy = JSON.parseObject(JSON.toJSONString(shopCartItemBean), ShopCartItemBean.class);
                                    priceDeepCopy.setPrice(promotionItem.getPrice() + "");
                                    priceDeepCopy.setNum(promotionItem.getCount() + "");
                                    if (promotionItem.getItemType().equals("GIFT")) {
                                        if (!priceDeepCopy.getProductName().startsWith("「赠品」")) {
                                            priceDeepCopy.setProductName("「赠品」" + priceDeepCopy.getProductName());
                                        }
                                        priceDeepCopy.setPrice(promotionItem.getPromotionPrice() + "");
                                    } else {
                                        if (priceDeepCopy.getProductName().startsWith("「赠品」")) {
                                            priceDeepCopy.setProductName(priceDeepCopy.getProductName().substring(4));
                                        }
                                    }
                                }
                            }
                            priceListDeepCopy.add(priceDeepCopy);
                        }
                        orderData.setDataList(priceListDeepCopy);
                        orderAdapter.setItems(priceListDeepCopy);
                    }
                    // promotionId becomes the ID of the first ORDER-level promotion, and it is
                    // sent with the order on submit.
                    if (response.getPromoList() != null && response.getPromoList().size() > 0) {
                        activityTvNum.setText("当前已参加" + response.getPromoList().size() + "个订单活动");
                        mLlActivity.setVisibility(View.VISIBLE);
                        lineActivity.setVisibility(View.VISIBLE);
                        CartItemTotalPromotionListBean item = response.getPromoList().get(0);
                        promotionId = item.getPromotionID();
                    }
                    // The response's total adjustment becomes CuxiaoMoney, which is subtracted in
                    // every later total and in the pay amount.
                    orderData.setCuxiaoMoney(response.getTotalAdjust());
                    moneyCuxiao.setText("-" + PriceUtils.formatPrice(response.getTotalAdjust(), true));
                    priceInfo.setPromoList(promoList);
                    orderAdapter.notifyDataSetChanged();
                    // When coupons are present, the coupon row is shown and the count includes
                    // only coupons whose status is "1". With none, the row reads 0张可用.
                    if (response.getCouponList() != null && response.getCouponList().size() > 0) {
                        mLlCoupon.setVisibility(View.VISIBLE);
                        lineCoupon.setVisibility(View.VISIBLE);
                        orderData.setCouponList(response.getCouponList());
                        int realSize = 0;
                        if (priceInfo.getCouponList() != null) {
                            int usful = 0;
                            for (OrderCouponsBean item : priceInfo.getCouponList()) {
                                usful = "1".equals(item.getStatus()) ? usful + 1 : usful;
                            }
                            realSize = usful;
                        }
                        mTvNum.setText(realSize + "张可用");
                    } else {
                        mTvNum.setText("0张可用");
                    }
                    // The server's product total replaces the provisional sum from onCreate.
                    orderData.setTotalMoney(response.getTotalProduct());
                    mTvPrice.setText(getString(R.string.money, PriceUtils.formatPrice(response.getTotalProduct(), false)));
                }
                // Runs after every successful reply, even one with a null body, so point usage is
                // worked out against the latest total.
                loadVipInfo();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(OrderMakeActivity.this, LoginActivity.class,
                            null, true);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };

        task.setCallback(false, priceCallback);
        task.execute();
    }


    /**
     * Loads the member's point balance and point rule by phone and sets the initial point usage
     * and totals. Only after that does it attach the watcher that recomputes totals whenever the
     * points box changes.
     */
    private void loadVipInfo() {
        VipInfoByPhoneTask task = new VipInfoByPhoneTask(this, orderData.getPhone());
        task.setCallback(true, new HttpCallback<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean response) {
                orderData.setPointRule(response.getPointRule());
                orderData.setPoint(response.getPoint());
                updatePointsUsage();
                mTvCouponTotal.setText("共" + response.getPoint() + "个积分，本次可以使用");
                refreshTotals();
                mTvCouponNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        refreshTotals();
                    }
                });
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(OrderMakeActivity.this, LoginActivity.class,
                            null, true);
                } else {
                    showToast(msg);
                }
            }
        });
        task.execute();

    }

    /**
     * Fills the points box with the most 100-point units that fit, records that as MaxJIFEN and
     * checks the checkbox. With 100 points or fewer, the box is left alone and the checkbox is
     * unchecked. Example: 250 points, a rule of 0.01 and a total of 100 give 2 units worth 2 × 100
     * × 0.01 = 2.00, which fits, so the box shows 2.
     */
    private void updatePointsUsage() {
        double money_devin = 0;
        if (orderData.getPoint() > 100) {
            //相差积分 *比率 如果大于总费用减优惠费用  减到优惠小于等于商品总价
            int  zongyoujifen = (int) (orderData.getPoint() / 100 * 100 * orderData.getPointRule());

            // When the points are worth more than what remains after the adjustment and coupon
            // (truncated to whole money), the units are cut to fit. With 1000 points, a rule of
            // 0.5, a total of 120, an adjustment of 10 and a coupon of 5: 500 > 105, so units =
            // (int)(105 / 0.5 / 100) = 2, worth 100 ≤ 105. If nothing remains, usage drops to 0.
            int   leastYouhui =(int)( orderData.getTotalMoney() - orderData.getCuxiaoMoney() - orderData.getYouhuiMoney());
            if (zongyoujifen > leastYouhui) {
                if (leastYouhui > 0) {
                    //求出总可用积分size 圆整
                    int item =(int)(  (leastYouhui / orderData.getPointRule()) / 100.0);
                    //计算实际可以使用的钱数 如果大于商品价格应当减 120积分 100 这时就求120积分价钱是否大于100
                    if ((item * 100 * orderData.getPointRule()) > leastYouhui) {
                        //求出来的积分换算钱数金额大于需要减的
                        item = item - 1;
                    }
                    money_devin = item * 100 * orderData.getPointRule();
                    orderData.setJifenMoney(money_devin);
                    //设置最大积分是多少 对应积分钱数
                    orderData.setMaxJIFEN(item);
                    mTvCouponNum.setText(item + "");
                } else {
                    mTvCouponNum.setText("0");
                    orderData.setJifenMoney(0);
                    orderData.setMaxJIFEN(0);
                }
            } else {
                //圆整
                int item1 = orderData.getPoint() / 100;
                money_devin = (item1 * 100 * orderData.getPointRule());
                orderData.setMaxJIFEN(item1);
                mTvCouponNum.setText(item1 + "");
                orderData.setJifenMoney(money_devin);
            }
            mTvDiyongPrice.setText(PriceUtils.formatPrice(money_devin, true));
            orderData.setPoint(orderData.getPoint());
            orderData.setPointRule(orderData.getPointRule());
           //兑币两钱数
            mTvDongbi.setText("-" + PriceUtils.formatPrice(orderData.getJifenMoney(), true));
            // setChecked runs the checkbox listener, and so refreshTotals, only when the checked
            // state actually changes.
            checkBoxJuan.setChecked(true);
        } else {
            checkBoxJuan.setChecked(false);
        }
    }

    /**
     * Reads the points box, caps it at MaxJIFEN with a toast, and recomputes the points amount and
     * the payable total. Points are subtracted only while the checkbox is checked. Writing a
     * capped or reset value back into the box fires the text watcher once more, and that second
     * pass finds a value that needs no change.
     */
    private void refreshTotals() {
        double total = 0;
        String str = mTvCouponNum.getText().toString();
        if (StringUtils.isNotEmpty(str)) {
            int couponsEntered = Integer.valueOf(str);
            if (couponsEntered > orderData.getMaxJIFEN()) {
                showToast("积分使用不能超过总订单金额");
                couponsEntered = orderData.getMaxJIFEN();
                mTvCouponNum.setText(orderData.getMaxJIFEN() + "");
            }
           //可用积分钱数
            double jifen = couponsEntered * 100 * orderData.getPointRule();
            mTvDiyongPrice.setText(PriceUtils.formatPrice(jifen, true));
            orderData.setJifenMoney(jifen);
        } else {
            mTvCouponNum.setText("0");
            mTvDiyongPrice.setText(PriceUtils.formatPrice("0.00", true));
            orderData.setJifenMoney(0);
        }

        //判断本次使用 如果不使用根据 商品总金额-优惠价格
        if (checkBoxJuan.isChecked()) {
            // Payable total = product total − adjustment − coupon − points, with a floor of 0. For
            // example, 200 − 20 − 30 − 3 = 147.
            double m = orderData.getTotalMoney() - orderData.getCuxiaoMoney()
                    - orderData.getYouhuiMoney()
                    - orderData.getJifenMoney();
            total = m;
            //判断积分抵消商品价格 最低处理为0 不能为负数
            if (total < 0) {
                total = 0;
            }
            mTvPriceTotal.setText(PriceUtils.formatPrice(total, true));
            //兑币两钱数
            mTvDongbi.setText("-" + PriceUtils.formatPrice(orderData.getJifenMoney(), true));
        } else {
            // When unchecked, the points amount still held in orderData is left out of the total.
            // buildSubmitBean also sets it to 0 before computing the pay amount.
            mTvDongbi.setText("-" + PriceUtils.formatPrice("0.00", true));
            double m = orderData.getTotalMoney() - orderData.getCuxiaoMoney()
                    - orderData.getYouhuiMoney();
            //总价格
            total = m;
            if (total < 0) {
                total = 0;
            }
            //总价 需要挧去优惠(优惠卷)
            mTvPriceTotal.setText(PriceUtils.formatPrice(total, true));
        }

        //优惠トータル
        moneyYouhui.setText("-" + PriceUtils.formatPrice(orderData.getYouhuiMoney(), true));
    }


}
