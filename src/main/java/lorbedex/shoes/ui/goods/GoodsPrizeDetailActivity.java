/*
 * Shows one product's details so the user can choose a prize variant, then hands the choice back
 * over EventBus. onCreate reads either a serialized list item (extra "id") or a SKU code (extra
 * "skuid") and loads details through the matching request. Each success callback stores the
 * response in goodsDetail, which every later step reads and changes. Tapping the spec row or the
 * add button fetches stock, builds per-colour and per-size lists and opens
 * PickColorSizePrizeDialog, which reports back through onSpecChanged and onAddToCart. Once both
 * colour and size are set, the add button posts the detail as a MESSAGE_SELECT_PRIZE event and
 * closes the screen.
 */
package lorbedex.shoes.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.b_2;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.ProductDetailPictureAdapter;
import lorbedex.shoes.bean.ColorAndSizeBean;
import lorbedex.shoes.bean.ColorList;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.ProductImageBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.bean.StockSearchBean;
import lorbedex.shoes.bean.StoctList;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GetGoodsDetailRequest;
import lorbedex.shoes.http.request.GetSkuDetailRequest;
import lorbedex.shoes.http.request.StockSearchRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.GlideImageLoader;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.PickColorSizePrizeDialog;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品商品详情页：选择颜色尺码后通过 EventBus 回传所选奖品
 */

public class GoodsPrizeDetailActivity extends BaseActivity implements PickColorSizePrizeDialog.SpecSelectionListener {

    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.m_banner)
    Banner banner;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_no)
    TextView mTvNo;
    @Bind(R.id.m_ll_content_price)
    LinearLayout mLlContentPrice;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.m_scrollview)
    ScrollView mScrollview;
    @Bind(R.id.ll_gwc_container)
    LinearLayout llGwcContainer;
    @Bind(R.id.tv_shopping_cart_num)
    TextView tvShoppingCartNum;
    @Bind(R.id.btn_add_shopping_cart)
    Button btnAddShoppingCart;
    @Bind(R.id.btn_shopping)
    Button btnShopping;
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;

    /**
     * Created only after the first stock query succeeds, then reused. Later taps reopen it without
     * querying stock again.
     */
    private PickColorSizePrizeDialog colorSizeDialog;
    /**
     * Shared state for the whole screen: either load callback sets it, onSpecChanged replaces it,
     * and the click paths read it. It stays null until a load succeeds.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Set only when the screen opens with a list item. It picks the request that onCreate sends,
     * and its promotion, price and logo overwrite the loaded detail's values.
     */
    private GoodListItemBean goodsItem;
    @Bind(R.id.m_tv_name)
    TextView mTvName;

    @Bind(R.id.m_ll_select)
    TextView m_ll_select;

    /**
     * Read only when no list item was passed. The prize load compares it against each SKU code to
     * preselect colour and size.
     */
    private String skuId;

    @Bind(R.id.product_detail_listView)
    MyListView productDetailListView;

    @Bind(R.id.product_huoyuan)
    TextView productHuoyuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the branch at the end of onCreate, which chooses the load path from
        // whichever field this fills.
        readIntentExtras();
        setContentView(R.layout.activity_goods_detail);
        // Binding must follow setContentView because every lookup is required. The EventBus
        // registration below lets onEventMainThread receive cart events until onDestroy
        // unregisters.
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        initViews();
        User user = MApplication.getInstance().getCurrentUser();
        // A list item takes precedence over a SKU code. If neither extra was given, skuId is null
        // and is passed on as it is.
        if (goodsItem != null) {
            loadGoodsDetail(goodsItem.getProductID(), user.getCityCode());
        } else {
            loadPrizeDetail(skuId);
        }

    }

    private void readIntentExtras() {
        // The extra under "id" holds a whole list item, not an id. The SKU code is read only when
        // the item is absent, so at most one of the two fields is set.
        goodsItem = (GoodListItemBean) getIntent().getSerializableExtra("id");
        if (goodsItem == null) {
            skuId = getIntent().getStringExtra("skuid");
        }
    }

    private void initViews() {
        // The direct-buy button and the cart badge start hidden. onAddToCart and the cart event
        // still update the badge text without making it visible.
        btnShopping.setVisibility(View.GONE);
        tvShoppingCartNum.setVisibility(View.GONE);
        commonActionBar.setActionBarTitle("商品详情");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
        // existing MainActivity instead of stacking a new one, and this screen also finishes.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsPrizeDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Keeps the embedded image list from taking focus inside the scroll view.
        productDetailListView.setFocusable(false);
    }

    private void loadGoodsDetail(String productID, String cityCode) {
        User user = MApplication.getInstance().getCurrentUser();
        // The shop id comes from the current user, while the city code is passed in by onCreate,
        // which also reads it from the user.
        GetGoodsDetailRequest request = new GetGoodsDetailRequest(this, productID,user.getShopID(), cityCode);
        request.setCallback(true, new HttpCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean response) {
                goodsDetail = response;
                // The list item's promotion, price and logo replace the loaded values, so
                // goodsItem must still be set when this callback runs. This path never preselects
                // a colour or size.
                goodsDetail.setCartItemPromotionBean(goodsItem.getCartItemPromotionBean());
                goodsDetail.setPrice(goodsItem.getPrice());
                goodsDetail.setProductLog(goodsItem.getProductLog());
                showProductImages();
                mTvName.setText(response.getProductName());
                mTvNo.setText("货号：" + response.getArtNo());
                // Equal minimum and maximum show one amount; otherwise both are joined into one
                // format argument. For example, min 99 and max 129 pass "99-129" to
                // R.string.money.
                if (response.getMinPrice().equals(response.getMaxPrice())) {
                    mTvPrice.setText(getString(R.string.money, response.getMinPrice()));
                } else {
                    mTvPrice.setText(getString(R.string.money, response.getMinPrice() + "-" + response.getMaxPrice()));
                }
                if (response.getProductImgList() != null && response.getProductImgList().size() > 0) {
                    initBanner(response.getProductImgList());
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // The code treats "E000034" as an ended session: it logs out, closes every
                // activity and opens the login screen. Any other code only shows the server's
                // message.
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsPrizeDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(strMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.execute();
    }

    private void loadPrizeDetail(String skuCode) {
        User user = MApplication.getInstance().getCurrentUser();
        GetSkuDetailRequest request = new GetSkuDetailRequest(this, skuCode, user.getShopID(), user.getCityCode());
        request.setCallback(true, new HttpCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean response) {
                goodsDetail = response;
                showProductImages();
                mTvName.setText(response.getProductName());
                // Unlike the list-item path, the art number is shown without the label prefix.
                mTvNo.setText(response.getArtNo());
                if (response.getMinPrice().equals(response.getMaxPrice())) {
                    mTvPrice.setText(getString(R.string.money, response.getMinPrice()));
                } else {
                    mTvPrice.setText(getString(R.string.money, response.getMinPrice() + "-" + response.getMaxPrice()));
                }
                if (response.getProductImgList() != null && response.getProductImgList().size() > 0) {
                    initBanner(response.getProductImgList());
                    // The first image in the list, whatever its type, becomes the logo. The order
                    // and prize item fall back to it when no image was picked in the dialog.
                    goodsDetail.setProductLog(response.getProductImgList().get(0).getImgSource());
                }
                if (response.getColorSizeList() != null) {
                    for (ColorAndSizeBean bean : response.getColorSizeList()) {
                        // The SKU code from the intent picks the matching entry. Its colour, size
                        // and bean become the preselection, so the add button can post at once
                        // without opening the dialog. If no entry matches, nothing is preselected
                        // and the range price stays.
                        if (skuId.equals(bean.getSkuCode())) {
                            goodsDetail.setColorSelect(bean.getColor());
                            goodsDetail.setSizeSelect(bean.getSize());
                            goodsDetail.setSelectBean(bean);
                            // The label is built the same way as in onSpecChanged. Colour "Black"
                            // and size "42" give "颜色:Black 尺码:42"; if both are empty, the prompt
                            // text is shown instead. The price switches to the matched SKU's buy
                            // price.
                            StringBuffer buffer = new StringBuffer();
                            if (StringUtils.isNotEmpty(goodsDetail.getColorSelect())) {
                                buffer.append("颜色:" + goodsDetail.getColorSelect() + " ");
                            }
                            if (goodsDetail.getSelectBean() != null) {
                                mTvPrice.setText(getString(R.string.money, goodsDetail.getSelectBean().getBuyprice()));
                            }

                            if (StringUtils.isNotEmpty(goodsDetail.getSizeSelect())) {
                                buffer.append("尺码:" + goodsDetail.getSizeSelect());
                            }
                            String str = buffer.toString();
                            if (StringUtils.isNotEmpty(str)) {
                                GoodsPrizeDetailActivity.this.m_ll_select.setText(str);
                            } else {
                                GoodsPrizeDetailActivity.this.m_ll_select.setText("选择 颜色 尺码");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsPrizeDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(strMsg);
                }
                // Unlike the other two requests, a failure here also closes this screen, after any
                // login redirect.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.execute();
    }

    private void loadStockAndShowDialog() {
        if (goodsDetail != null) {
            // Stock is queried by art number with a fixed second argument. Nothing happens while
            // goodsDetail is null, so the dialog cannot open before the details have loaded.
            StockSearchRequest request = new StockSearchRequest(this, goodsDetail.getArtNo(), "8010");
            request.setCallback(true, new HttpCallback<StockSearchBean>() {
                @Override
                public void onSuccess(StockSearchBean response) {
                    // For each SKU, every stock colour with the same name is scanned for a size
                    // equal to the SKU size as a string, and a match copies its count onto the
                    // SKU. For example, SKU Black/42 with stock Black, size 42, count 3 gets count
                    // 3. SKUs with no match keep their earlier count.
                    if (goodsDetail != null && goodsDetail.getColorSizeList() != null
                            && response != null && response.getColorList() != null) {
                        for (ColorAndSizeBean colorAndSizeBean : goodsDetail.getColorSizeList()) {

                            for (ColorList colorList : response.getColorList()) {
                                if (colorAndSizeBean.getColor().equals(colorList.getColor())) {
                                    for (StoctList stoctList : colorList.getSizeList()) {
                                        if (colorAndSizeBean.getSize().equals(String.valueOf(stoctList.getSize()))) {
                                            colorAndSizeBean.setCount(stoctList.getCount());
                                            Log.d("StockDebug", "__" + colorAndSizeBean.getColor() + "___" + colorAndSizeBean.getSize() + "____" + colorAndSizeBean.getCount());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when the stock response or its colour list is missing, so the
                    // dialog still opens with the counts unchanged. The colour and size lists are
                    // rebuilt on goodsDetail before it is handed to the dialog.
                    buildColorSizeLists();
                    // The activity passes itself as the listener, so selections come back through
                    // onSpecChanged and onAddToCart.
                    colorSizeDialog = new PickColorSizePrizeDialog(GoodsPrizeDetailActivity.this, goodsDetail, GoodsPrizeDetailActivity.this);
                    colorSizeDialog.show();

                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    // The dialog is not created on failure, so colorSizeDialog stays null and the
                    // next tap runs the stock query again.
                    if (errorNo.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(GoodsPrizeDetailActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(strMsg);
                    }
                }
            });
            request.execute();
        }
    }


    private void showProductImages() {

        // The warehouse name is shown even without images. Type "1" images are kept out of this
        // list because initBanner shows only those, so the two views split the images between
        // them.
        productHuoyuan.setText(goodsDetail.getWarehouseName());
        if (goodsDetail.getProductImgList() != null) {
            List<ProductImageBean> productImageBeans = new ArrayList<>();
            for (ProductImageBean bean : goodsDetail.getProductImgList()) {
                if (!"1".equals(bean.getImgType())) {
                    productImageBeans.add(bean);
                }
            }

            ProductDetailPictureAdapter adapter = new ProductDetailPictureAdapter(GoodsPrizeDetailActivity.this, productImageBeans);
            productDetailListView.setAdapter(adapter);

        }
    }

    /**
     * Builds distinct colour and size entries, gives each colour its SKUs, and flags colours and
     * sizes that have no stock. For example, SKUs Black/41 (0), Black/42 (2) and Red/41 (0) give
     * colours Black and Red and sizes 41 and 42. Red is flagged all-colour-empty and 41
     * all-size-empty.
     */
    private void buildColorSizeLists() {
        if (goodsDetail != null && goodsDetail.getColorSizeList() != null && goodsDetail.getColorSizeList().size() > 0) {
            List<ColorAndSizeBean> colorList = new ArrayList<>();//去重后的所有颜色
            List<ColorAndSizeBean> sizeList = new ArrayList<>();//去重后的所有尺码
            for (ColorAndSizeBean skuBean : goodsDetail.getColorSizeList()) {
                boolean isExistColor = false;
                for (ColorAndSizeBean bean : colorList) {
                    if (skuBean.getColor().equals(bean.getColor())) {
                        isExistColor = true;
                        break;
                    }
                }
                if (!isExistColor) {
                    // The first SKU of each colour or size stands for it. The size lists and flags
                    // below are written onto those same objects, which also stay in the full SKU
                    // list.
                    colorList.add(skuBean);
                }
                boolean isExistSize = false;
                for (ColorAndSizeBean bean : sizeList) {
                    if (skuBean.getSize().equals(bean.getSize())) {
                        isExistSize = true;
                        break;
                    }
                }
                if (!isExistSize) {
                    sizeList.add(skuBean);
                }
            }
            for (int i = 0; i < colorList.size(); i++) {
                ColorAndSizeBean bean = colorList.get(i);
                List<ColorAndSizeBean> list = new ArrayList<>();
                for (ColorAndSizeBean bean2 : goodsDetail.getColorSizeList()) {
                    if (bean.getColor().equals(bean2.getColor())) {
                        list.add(bean2);
                    }
                }
                bean.setSizeList(list);
            }
            // A colour counts as out of stock only if none of its SKUs has a count above zero. The
            // break stops at the first SKU that is in stock.
            for (int i = 0; i < colorList.size(); i++) {
                ColorAndSizeBean bean = colorList.get(i);
                boolean allColorNo = true;
                for (ColorAndSizeBean bean2 : goodsDetail.getColorSizeList()) {
                    if (bean2.getColor().equals(bean.getColor())) {
                        if (bean2.getCount() > 0) {
                            allColorNo = false;
                            break;
                        }
                    }
                }
                bean.setAllColorNo(allColorNo);
            }
            // Same check per size, across all colours: size 41 is flagged only when every colour's
            // 41 has a count of zero or less.
            for (int i = 0; i < sizeList.size(); i++) {
                ColorAndSizeBean bean = sizeList.get(i);
                boolean allSizeNo = true;
                for (ColorAndSizeBean bean2 : goodsDetail.getColorSizeList()) {
                    if (bean2.getSize().equals(bean.getSize())) {
                        if (bean2.getCount() > 0) {
                            allSizeNo = false;
                            break;
                        }
                    }
                }
                bean.setAllSizeNo(allSizeNo);
            }
            // With a missing or empty SKU list, both lists on goodsDetail are left as they were.
            goodsDetail.setSizeList(sizeList);
            goodsDetail.setColorList(colorList);
        }
    }

    private void initBanner(List<ProductImageBean> imgList) {
        banner.a(new GlideImageLoader());
        banner.a(b_2.a);
        banner.a(true);
        banner.c(5000);
        banner.d(7);
        banner.e(1);
        //类型为1的图片用于轮播
        List<String> imgs = new ArrayList<>();
        if (imgList != null) {
            for (ProductImageBean bean : imgList) {
                // Only images of type "1" go to the banner. If none match, the banner gets an
                // empty list.
                if ("1".equals(bean.getImgType())) {
                    imgs.add(bean.getImgSource());
                }
            }
        }

        banner.a(imgs);
        banner.a();
        banner.b();
        banner.a(new com.youth.banner.a.b() {
            @Override
            public void a(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so events are not delivered
        // to a destroyed activity.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.m_ll_content, R.id.ll_gwc_container, R.id.btn_add_shopping_cart, R.id.btn_shopping})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick and wired by the binder must have a case here, or its click
        // does nothing.
        switch (view.getId()) {
            case R.id.m_ll_content:
                if (goodsDetail != null) {
                    showColorSizeDialog(goodsDetail);
                }
                break;
            case R.id.ll_gwc_container:
                ActivityUtils.startActivity(GoodsPrizeDetailActivity.this, ShopCartActivity.class, false);
                break;
            case R.id.btn_add_shopping_cart:
                // If a colour and size are already chosen, for instance preselected from the SKU,
                // the prize is posted at once. Otherwise the dialog opens so the user can choose
                // first.
                if (goodsDetail == null) {
                    break;
                }
                if (StringUtils.isEmpty(goodsDetail.getColorSelect()) || StringUtils.isEmpty(goodsDetail.getSizeSelect())) {
                    showColorSizeDialog(goodsDetail);
                } else {
                    selectPrizeAndFinish(goodsDetail);
                }
                break;
            case R.id.btn_shopping:
                // Direct purchase builds a one-item order from the current selection and opens the
                // scan screen with it. The button behind this case is hidden in initViews.
                if (StringUtils.isEmpty(goodsDetail.getColorSelect()) || StringUtils.isEmpty(goodsDetail.getSizeSelect())) {
                    showColorSizeDialog(goodsDetail);
                } else {
                    SubmitOrderDataBean submitOrderDataBean = new SubmitOrderDataBean();
                    List<ShopCartItemBean> list2 = new ArrayList<>();
                    User user = MApplication.getInstance().getCurrentUser();
                    ShopCartItemBean bean2 = new ShopCartItemBean();
                    bean2.setArtNo(goodsDetail.getArtNo());
                    bean2.setPrice(goodsDetail.getSelectBean().getBuyprice());
                    bean2.setProductID(goodsDetail.getProductID());
                    if (goodsDetail.getNowSelectedImg() != null) {
                        bean2.setProductLog(goodsDetail.getNowSelectedImg());
                    } else {
                        bean2.setProductLog(goodsDetail.getProductLog());
                    }
                    bean2.setProductName(goodsDetail.getProductName());
                    bean2.setWarehouseName(goodsDetail.getWarehouseName());
                    bean2.setSelected(true);
                    bean2.setColor(goodsDetail.getColorSelect());
                    bean2.setSize(goodsDetail.getSizeSelect());
                    bean2.setSalesNo(user.getSalesNo());
                    bean2.setSkucode(goodsDetail.getSelectBean().getSkuCode());
                    bean2.setSkuId(goodsDetail.getSelectBean().getSkuId());
                    bean2.setBarCode(goodsDetail.getSelectBean().getBarCode());
                    // The quantity comes from the detail's selected number, stored as text on the
                    // cart item.
                    bean2.setNum("" + goodsDetail.getSelectNum());
                    list2.add(bean2);
                    submitOrderDataBean.setDataList(list2);
                    Bundle b = new Bundle();
                    b.putBoolean("show", true);
                    b.putInt("scanType", 1);
                    b.putSerializable("PARAM_BASE_DATA", submitOrderDataBean);
                    ActivityUtils.startActivity(GoodsPrizeDetailActivity.this, CaptureActivity.class, b, false);
                }
                break;
        }
    }


    /**
     * Reads getSelectBean, so a SKU must already be selected. The event carries the activity's
     * goodsDetail field under "PARAM_BASE_DATA", and the screen closes right after posting.
     */
    private void selectPrizeAndFinish(GoodsDetailBean goodsDetail) {
        User user = MApplication.getInstance().getCurrentUser();
        ShopCartItemBean productItem = new ShopCartItemBean();
        productItem.setArtNo(goodsDetail.getArtNo());
        productItem.setPrice(goodsDetail.getSelectBean().getBuyprice());
        productItem.setProductID(goodsDetail.getProductID());
        if (goodsDetail.getNowSelectedImg() != null) {
            productItem.setProductLog(goodsDetail.getNowSelectedImg());
        } else {
            productItem.setProductLog(goodsDetail.getProductLog());
        }
        productItem.setProductName(goodsDetail.getProductName());
        productItem.setWarehouseName(goodsDetail.getWarehouseName());
        productItem.setSelected(true);
        productItem.setColor(goodsDetail.getColorSelect());
        productItem.setSize(goodsDetail.getSizeSelect());
        productItem.setSalesNo(user.getSalesNo());
        productItem.setSkucode(goodsDetail.getSelectBean().getSkuCode());
        productItem.setSkuId(goodsDetail.getSelectBean().getSkuId());
        productItem.setBarCode(goodsDetail.getSelectBean().getBarCode());

        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_BASE_DATA", this.goodsDetail);
        // This activity's own subscriber handles only MESSAGE_DELETE_SHOPCART, so it ignores this
        // event.
        EventBus.getDefault().post(new MessageEvent("MESSAGE_SELECT_PRIZE", bundle));
        finish();
    }


    private void showColorSizeDialog(GoodsDetailBean detail) {
        // The first call goes through the stock query, which creates the dialog. Later calls
        // refresh the existing dialog's cart badge and show it, so stock counts are not fetched
        // again.
        if (colorSizeDialog == null) {
            loadStockAndShowDialog();
        } else {
            colorSizeDialog.refreshCartBadge();
            colorSizeDialog.show();
        }

    }


    @Override
    public void onSpecChanged(GoodsDetailBean detail) {
        // The dialog's detail replaces the field, so later clicks and the prize event see the new
        // selection.
        goodsDetail = detail;
        StringBuffer buffer = new StringBuffer();
        // Only colour "Black" gives "颜色:Black ", and neither colour nor size gives the prompt
        // text. The price changes only when a SKU bean is selected.
        if (StringUtils.isNotEmpty(detail.getColorSelect())) {
            buffer.append("颜色:" + detail.getColorSelect() + " ");
        }
        if (detail.getSelectBean() != null) {
            mTvPrice.setText(getString(R.string.money, detail.getSelectBean().getBuyprice()));
        }

        if (StringUtils.isNotEmpty(detail.getSizeSelect())) {
            buffer.append("尺码:" + detail.getSizeSelect());
        }
        String str = buffer.toString();
        if (StringUtils.isNotEmpty(str)) {
            this.m_ll_select.setText(str);
        } else {
            this.m_ll_select.setText("选择 颜色 尺码");
        }

    }

    /**
     * 购物车商品删除事件的回调，刷新购物车数量
     */
    public void onEventMainThread(MessageEvent event) {
        // Only cart deletions are handled. The badge shows how many cart rows are stored for the
        // user's sales number, or 0 when the lookup returns null.
        if (event != null && TextUtils.equals(event.getType(), "MESSAGE_DELETE_SHOPCART")) {
            User user = MApplication.getInstance().getCurrentUser();
            List<ShopCartItemBean> shopcartItems = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
            int quantity = shopcartItems != null ? shopcartItems.size() : 0;
            tvShoppingCartNum.setText("" + quantity);
        }
    }

    @Override
    public void onAddToCart(GoodsDetailBean detail) {
        // The detail argument is not used; the badge is recounted from stored cart rows exactly as
        // in the cart-deletion handler.
        User user = MApplication.getInstance().getCurrentUser();
        List<ShopCartItemBean> shopcartItems = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int quantity = shopcartItems != null ? shopcartItems.size() : 0;
        tvShoppingCartNum.setText("" + quantity);
    }


}
