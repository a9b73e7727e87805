/*
 * Runs the shopping cart screen: it loads the current user's cart rows from the local
 * ShopCartManager store, lists them through ShopCartAdapter, and shows the total and item count
 * for the selected rows. Row actions reach the activity as Handler messages, and each one updates
 * the store and the adapter. refreshTotal then recomputes the local figures, and fetchCartTotal
 * asks the server for prices, rewriting per-SKU prices and promotions and filling the gift list.
 * Checkout passes the selected rows to CaptureActivity. The activity is registered with EventBus
 * from onCreate to onDestroy so that prize-selection events can add a product and reload the cart.
 */
package lorbedex.shoes.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.GiftListAdapter;
import lorbedex.shoes.base.adapter.ShopCartAdapter;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.bean.CartItemGetPriceBean;
import lorbedex.shoes.bean.CartItemListBean;
import lorbedex.shoes.bean.CartItemTotalMoneyBean;
import lorbedex.shoes.bean.CartItemTotalPromotionBean;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.CartPriceRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.CustomAlertDialog;
import lorbedex.shoes.widget.xlistview.XListView;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.SelectionListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.xlistview)
    XListView mXListView;
    @Bind(R.id.m_goods_checked)
    CheckedTextView mGoodsChecked;
    @Bind(R.id.m_tv_price_total)
    TextView mTvPriceTotal;
    @Bind(R.id.m_btn_jiesuan)
    Button mBtnJiesuan;
    @Bind(R.id.m_bottom_bar)
    LinearLayout mBottomBar;
    @Bind(R.id.m_goods_num)
    TextView mGoodsNum;
    @Bind(R.id.xlistviewGift)
    XListView xlistview;

    /**
     * Created in initViews; the Handler and the click callbacks use it, so they must not run
     * before onCreate finishes.
     */
    private ShopCartAdapter cartAdapter;
    private GiftListAdapter giftAdapter;
    private CustomAlertDialog confirmDialog;

    /**
     * Holds the last TotalGift promotion found in a server reply. giftList is replaced with a
     * fresh list on each reply and handed again to giftAdapter.
     */
    private CartItemTotalPromotionListBean giftPromotion;
    private List<CartItemTotalPromotionListBean> giftList = new ArrayList<CartItemTotalPromotionListBean>();


    /**
     * Sent with the checkout data; every successful price reply sets it back to null first.
     */
    private GoodsDetailBean selectedPrize;// 获奖产品信息

    /**
     * Passed to ShopCartAdapter in initViews; each message carries the row's ShopCartItemBean in
     * obj. 1 asks to delete, 2 and 3 change the quantity by one, and 5 toggles selection; other
     * what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {// 删除操作
                    final ShopCartItemBean temp = (ShopCartItemBean) msg.obj;

                    confirmDelete(temp);
                }
                break;

                case 2: {// 增加数量
                    ShopCartItemBean item=   (ShopCartItemBean) msg.obj;

                    // The store is updated first, then the list is redrawn, the local totals are
                    // recomputed and the server prices are fetched again, even when no row is
                    // selected.
                    ShopCartManager.getInstance().addItem(item,1);
                    cartAdapter.notifyDataSetChanged();
                    refreshTotal();
                    fetchCartTotal();
                }

                break;

                case 3: {// 减少数量
                    ShopCartItemBean item=   (ShopCartItemBean) msg.obj;
                    // getNum is compared as a string, so a row at "1" only shows the toast; any
                    // other value goes to addItem with -1.
                    if("1".equals(item.getNum())){
                        showToast("商品数量不能小于1");
                    }else{
                        ShopCartManager.getInstance().addItem(item,-1);
                        cartAdapter.notifyDataSetChanged();
                        refreshTotal();
                        fetchCartTotal();
                    }


                }
                break;

                case 5: {// 修改选中状态
                    ShopCartItemBean temp = (ShopCartItemBean) msg.obj;

                    ShopCartManager.getInstance().toggleSelected(temp);

                    cartAdapter.isAllSelected();
                    cartAdapter.notifyDataSetChanged();

                    refreshTotal();

                    // Server pricing is skipped when nothing is selected, because
                    // buildPriceRequest would send an empty item list; refreshTotal already covers
                    // that case.
                    if (!cartAdapter.isNoneSelected()) {// 有选中的商品
                        fetchCartTotal();
                    }
                }
                break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);

        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without it, onEventMainThread never receives
        // prize-selection events.
        EventBus.getDefault().register(this);

        initViews();
    }

    /**
     * Index 0 is shown as the formatted amount and index 1 as the item count, truncated to int, so
     * 3.0 shows as 共3件商品.
     */
    private void refreshTotal() {
        double[] ts = cartAdapter.getSelectedTotals();

        mTvPriceTotal.setText(PriceUtils.formatPrice(ts[0], true));
        mGoodsNum.setText("共" + (int) ts[1] + "件商品");
    }

    /**
     * 确认删除一条
     *
     * @param temp
     */
    private void confirmDelete(final ShopCartItemBean temp) {
        // The dialog is created once and reused, but both buttons are set again on every call so
        // that confirming removes the row passed this time, not an earlier one.
        if (confirmDialog == null) {
            confirmDialog = new CustomAlertDialog(ShopCartActivity.this);
        }

        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("是否删除？");
        confirmDialog.setNegativeButton(R.string.cancel, R.color.color_333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(R.string.msg_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();

                // The row is removed from both the store and the adapter. Removing it from only
                // one would leave it on screen, or let it come back on the next findBySalesNo
                // reload.
                ShopCartManager.getInstance().removeItem(temp);
                cartAdapter.removeItem(temp);

                refreshTotal();

                // Only a selected row affects the server total, and with nothing left selected
                // there is nothing to price, so both conditions must hold before prices are
                // fetched again.
                if (temp.isSelected() && !cartAdapter.isNoneSelected()) {
                    fetchCartTotal();
                }

                // This activity is also subscribed but handles only MESSAGE_SELECT_PRIZE, so this
                // event is for other subscribers.
                EventBus.getDefault().post(new MessageEvent("MESSAGE_DELETE_SHOPCART", null));
            }
        });
        // The user must answer with a button; the back key and touches outside the dialog cannot
        // dismiss it.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void initViews() {
        mActionBar.setActionBarTitle("购物车");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //需要跳转到首页
                Intent in = new Intent(ShopCartActivity.this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity by finishing the activities above
                // it, and finish closes this screen as well.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }
        });

        cartAdapter = new ShopCartAdapter(this, null, handler, this);
        mXListView.setAdapter(cartAdapter);


        // Cart rows are stored per user and loaded by the current user's sales number, so
        // getCurrentUser must return a user here.
        User user = MApplication.getInstance().getCurrentUser();
        // 从数据库中加载数据

        List<ShopCartItemBean> items = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        cartAdapter.setItems(items);

        // Prices are fetched on open only if a stored row is already selected; otherwise the rows
        // show their stored prices.
        if (!cartAdapter.isNoneSelected()){
            fetchCartTotal();
        }

        mXListView.setHeaderDividersEnabled(false);
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);

        // Pull refresh and load more are disabled above; the listener only stops the refresh
        // indicator.
        mXListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                mXListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                mXListView.stopRefresh();
            }
        });

        refreshTotal();

        // The gift list starts with the empty giftList; fetchCartTotal later swaps in the gifts
        // from the server reply.
        giftAdapter = new GiftListAdapter(this, null);
        xlistview.setAdapter(giftAdapter);
        giftAdapter.setActivity(this);
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        giftAdapter.setItems(giftList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.m_btn_jiesuan, R.id.m_goods_checked})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn_jiesuan:// 结算
                SubmitOrderDataBean baseData = new SubmitOrderDataBean();

                List<ShopCartItemBean> items = cartAdapter.getItems();

                List<ShopCartItemBean> selectItems = new ArrayList<>();

                for (ShopCartItemBean temp : items) {
                    if (temp.isSelected()) {
                        selectItems.add(temp);
                    }
                }

                // Checkout needs at least one selected row; with none, the scan screen is not
                // opened.
                if (selectItems.size() == 0) {
                    showToast("未选择商品");
                    return;
                }

                baseData.setDataList(selectItems);
                baseData.setPrizeTotalBean(selectedPrize);

                Bundle bundle = new Bundle();
                // CaptureActivity receives the selected rows and selectedPrize under
                // PARAM_BASE_DATA, plus a show flag and scanType 1.
                bundle.putBoolean("show", true);
                bundle.putInt("scanType", 1);
                bundle.putSerializable("PARAM_BASE_DATA", baseData);
                ActivityUtils.startActivity(ShopCartActivity.this, CaptureActivity.class, bundle, false);
                break;
            case R.id.m_goods_checked: {
                // The checkbox state before the click decides the new state. If it was checked,
                // every row is deselected; otherwise every row is selected. The checkbox is then
                // flipped to match.
                boolean checked = mGoodsChecked.isChecked();

                cartAdapter.selectAll(!checked);
                mGoodsChecked.setChecked(!checked);

                refreshTotal();

                if (!cartAdapter.isNoneSelected()) {
                    fetchCartTotal();
                }
            }
            break;
        }
    }

    private CartItemGetPriceBean buildPriceRequest() {
        // 要结算的商品

        List<ShopCartItemBean> items = cartAdapter.getItems();
        List<CartItemListBean> cartItems = new ArrayList<>();

        // Only selected rows are sent, each as a SINGLE item carrying its product id, SKU id and
        // quantity.
        for (ShopCartItemBean temp : items) {// 构建请求数据
            if (temp.isSelected()) {
                CartItemListBean item = new CartItemListBean();
                item.setItemType("SINGLE");
                item.setProductId(temp.getProductID());
                item.setSkuId(temp.getSkuId());
                item.setCount(temp.getNum());

                cartItems.add(item);
            }
        }

        CartItemGetPriceBean priceBean = new CartItemGetPriceBean();
        User u = MApplication.getInstance().getCurrentUser();

        priceBean.setCartItemList(cartItems);
        // The zone, store and member come from the current user's city code, shop id and sales
        // number.
        priceBean.setChannelId("1");
        priceBean.setZoneId(u.getCityCode());
        priceBean.setStoreId(u.getShopID());
        priceBean.setMemberId(u.getSalesNo());
        return priceBean;
    }

    private void fetchCartTotal() {

        CartItemGetPriceBean tPrizeBean = buildPriceRequest();

        final CartPriceRequest request = new CartPriceRequest(this, tPrizeBean);
        request.setCallback(true, new HttpCallback<CartItemTotalMoneyBean>() {

            @Override
            public void onSuccess(CartItemTotalMoneyBean data) {
                // The prize is cleared on every successful reply, including one with a null body.
                selectedPrize = null;
                if (null == data) {
                    return;
                }

                if (data.getCartItemList() != null) {
                    List<ShopCartItemBean> items = cartAdapter.getItems();

                    // Server prices are matched to rows by SKU id, so every row sharing a SKU gets
                    // the same price. Rows whose SKU is absent from the reply keep their old
                    // price.
                    for (CartItemTotalPromotionBean bean : data.getCartItemList()) {
                        for (ShopCartItemBean bean1 : items) {
                            if (bean1.getSkuId().equals(bean.getSkuId())) {
                                bean1.setPrice("" + bean.getPrice());
                                // 商品优惠
                                if( (bean.getPromoItemList() != null)&&(bean.getPromoItemList().size() > 0)){
                                    bean1.setPromoItemList(JSON.toJSONString(bean.getPromoItemList()));
                                }
                            }
                        }
                    }

                    giftList = new ArrayList<CartItemTotalPromotionListBean>();
                    if (data.getPromoList() != null && data.getPromoList().size() > 0) {//整单优惠
                        for (CartItemTotalPromotionListBean bean : data.getPromoList()) {
                            // Only whole-order promotions of type TotalGift enter the gift list;
                            // when there are several, giftPromotion ends up holding the last one.
                            if (bean.getPromotionType().equals("TotalGift")) {
                                giftPromotion = bean;
                                giftList.add(giftPromotion);
                            }
                        }
                    }
                    // The gift and cart lists are redrawn only when the reply has a cart item
                    // list, while refreshTotal below runs for any non-null reply.
                    giftAdapter.setItems(giftList);
                    giftAdapter.notifyDataSetChanged();

                    cartAdapter.notifyDataSetChanged();
                }

                refreshTotal();
            }

            @Override
            public void onFailure(String code, String message) {
                // This code is handled as a session that has ended: the user is logged out, all
                // activities are finished and the login screen opens. Any other failure only shows
                // the server message.
                if (code.equals("E000034")) {//被挤下线
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    //关闭所有的activity
                    AppManager.getInstance().finishAllActivities();
                    //再跳转登录
                    ActivityUtils.startActivity(ShopCartActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.execute();
    }

    @Override
    public void onSelectionChanged(boolean isAllSelected) {
        // Called by ShopCartAdapter when the selection changes, so the header checkbox stays in
        // step with the rows.
        mGoodsChecked.setChecked(isAllSelected);
    }

    /**
     * Under greenrobot EventBus this method name means delivery on the main thread, so it may
     * touch views. It acts only on MESSAGE_SELECT_PRIZE events whose bundle holds a
     * GoodsDetailBean under PARAM_BASE_DATA.
     */
    public void onEventMainThread(MessageEvent messageEvent) {
        if (null == messageEvent) {

            return;
        }

        if (TextUtils.equals(messageEvent.getType(), "MESSAGE_SELECT_PRIZE")) {
            Bundle bdl = messageEvent.getBundle();
            if (null == bdl) {

                return;
            }

            GoodsDetailBean bean = (GoodsDetailBean) bdl.getSerializable("PARAM_BASE_DATA");
            if (null == bean) {
                return;
            }
            // The prize is first stored as a new selected row. The in-memory row whose SKU matches
            // the promotion's SKU then records the prize as JSON, and after that the list is
            // reloaded from the store and repriced.
            addToCart(bean);

            List<ShopCartItemBean> items = cartAdapter.getItems();
            for (ShopCartItemBean temp : items) {//将选中的产品信息set进去
                if (temp.getSkuId().equals(bean.getCartItemPromotionBean().getSkuId())) {
                    temp.setPrizeProduct(JSON.toJSONString(bean));
                    break;
                }
            }

            User user = MApplication.getInstance().getCurrentUser();
            // 从数据库中加载数据

            List<ShopCartItemBean> items1 = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
            cartAdapter.setItems(items1);

            fetchCartTotal();
            cartAdapter.notifyDataSetChanged();
        }

    }


    private void addToCart(GoodsDetailBean data) {
        User user = MApplication.getInstance().getCurrentUser();

        ShopCartItemBean item = new ShopCartItemBean();
        item.setArtNo(data.getArtNo());
        // The price, SKU code, SKU id and bar code all come from the chosen SKU in getSelectBean,
        // which must not be null.
        item.setPrice(data.getSelectBean().getBuyprice());
        item.setProductID(data.getProductID());
        // The row uses the currently selected image when there is one; otherwise it uses the
        // product's default image.
        if (data.getNowSelectedImg() != null) {
            item.setProductLog(data.getNowSelectedImg());
        } else {
            item.setProductLog(data.getProductLog());
        }
        item.setProductName(data.getProductName());
        item.setWarehouseName(data.getWarehouseName());
        // New rows start selected, so they count toward the total and the next price request.
        item.setSelected(true);

        item.setColor(data.getColorSelect());
        item.setSize(data.getSizeSelect());

        item.setSalesNo(user.getSalesNo());

        item.setSkucode(data.getSelectBean().getSkuCode());
        item.setSkuId(data.getSelectBean().getSkuId());
        item.setBarCode(data.getSelectBean().getBarCode());

        // The quantity chosen on the detail screen is passed to the store as the count.
        ShopCartManager.getInstance().addItem(item, data.getSelectNum());
        showToast("加入购物车成功");
    }
}
