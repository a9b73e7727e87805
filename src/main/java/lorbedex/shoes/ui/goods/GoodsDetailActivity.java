/*
 * Shows one product's details and lets the user pick a color and size, add the item to the cart,
 * or start a purchase. onCreate reads either a list item or a SKU code from the intent and loads
 * the details through the matching request. Both success paths store the result in goodsDetail,
 * then fill the texts, the image list and the banner. goodsDetail is the shared state: the picker
 * dialog changes it through onSelectionChanged, and the buttons read its selected color, size,
 * variant bean and quantity. A cart badge counts the current sales number's cart rows. It is
 * refreshed at start, after an add, and on a cart-delete event.
 */
package lorbedex.shoes.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.ProductDetailPictureAdapter;
import lorbedex.shoes.bean.ColorAndSizeBean;
import lorbedex.shoes.bean.ColorList;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.ProductImageBean;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.bean.StockSearchBean;
import lorbedex.shoes.bean.StoctList;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GetGoodsDetailRequest;
import lorbedex.shoes.http.request.GetSkuDetailRequest;
import lorbedex.shoes.http.request.StockSearchRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.GlideImageLoader;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.PickColorSizeDialog;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the picker's SelectionListener so the dialog can report a changed selection
 * (onSelectionChanged) and a cart addition (onAddToCart) back to this screen.
 */
public class GoodsDetailActivity extends BaseActivity implements
        PickColorSizeDialog.SelectionListener{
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
    /**
     * Bound as a TextView. It shows the chosen color and size, or the placeholder prompt when
     * neither is set.
     */
    @Bind(R.id.m_ll_select)
    TextView m_ll_select;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;

    @Bind(R.id.m_ll_content1)
    LinearLayout mLlContent1;
    @Bind(R.id.promo)
    TextView promo;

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
    @Bind(R.id.m_tv_name)
    TextView mTvName;

    @Bind(R.id.product_detail_listView)
    MyListView productDetailListView;
    @Bind(R.id.product_huoyuan)
    TextView productHuoyuan;

    /**
     * Created on the first request for the picker, after stock counts are fetched. It is then
     * reused for the rest of the activity's life.
     */
    private PickColorSizeDialog colorSizeDialog;

    /**
     * Set when the intent carried a list item. Its price and logo are copied into the loaded
     * details.
     */
    private GoodListItemBean goodsItem;
    /**
     * Stays null until a detail request succeeds. Every click path checks it first and does
     * nothing while it is null.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Read from the intent only when goodsItem is absent. The SKU load path compares it against
     * each color-size entry to preselect that variant.
     */
    private String skuId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must be read first, because the choice of request below depends on whether
        // goodsItem was set.
        readIntent();
        setContentView(R.layout.activity_goods_detail);
        // Binding has to come before initView, which writes to the bound action bar, badge and
        // list. EventBus registration here is paired with unregistering in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        User user = MApplication.getInstance().getCurrentUser();
        // A list item leads to a lookup by product id and the user's city code. Otherwise the
        // lookup goes by the SKU code.
        if (goodsItem != null){
            loadGoodsDetail(goodsItem.getProductID(),user.getCityCode());
        }else{
            loadSkuDetail(skuId);
        }


    }

    private void readIntent(){
        // The "id" extra holds a serialized list item, not a plain id string.
        goodsItem = (GoodListItemBean) getIntent().getSerializableExtra("id");
        if(goodsItem==null){
            skuId = getIntent().getStringExtra("skuid");
        }

    }

    private void initView(){
        commonActionBar.setActionBarTitle("商品详情");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button goes back to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes any
        // activities above an existing MainActivity instance, and this activity is finished as
        // well.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailActivity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                GoodsDetailActivity.this.finish();
            }
        });

        User user = MApplication.getInstance().getCurrentUser();
        // The badge counts cart rows for the current sales number, not the sum of their
        // quantities. For example, three rows holding two pairs each show 3. A null result counts
        // as zero and hides the badge.
        List<ShopCartItemBean> items = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int count = 0;
        if(items!=null){
            count = items.size();
        }
        if(count==0){
            tvShoppingCartNum.setVisibility(View.GONE);
        }else{
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText(""+count);

        productDetailListView.setFocusable(false);
    }

    /**
     * 请求商品详情信息
     */
    private void loadGoodsDetail(String productId,String cityCode) {

        User user = MApplication.getInstance().getCurrentUser();
        // The shop id comes from the current user, while the product id and city code are passed
        // in by the caller.
        GetGoodsDetailRequest request = new GetGoodsDetailRequest(this,productId,user.getShopID(),cityCode);
        request.setCallback(true, new HttpCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean jsonProduct) {

                // Kept in the field so the click handlers, the picker and the promotion listener
                // below all work on this same object.
                goodsDetail = jsonProduct;

                // A null list hides the promotion row. An empty list leaves its visibility as the
                // layout set it.
                if(jsonProduct.getPromoList()==null){
                    mLlContent1.setVisibility(View.GONE);
                }else{
                    if(jsonProduct.getPromoList().size()>0){
                        mLlContent1.setVisibility(View.VISIBLE);
                        // Only the first promotion is shown and opened, even when the list holds
                        // several.
                        promo.setText("当前促销活动:"+jsonProduct.getPromoList().get(0).getDescription());
                        mLlContent1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SalesPromotionBean bean=new SalesPromotionBean();
                                bean.setPromotionType(goodsDetail.getPromoList().get(0).getPromotionType());
                                bean.setPromotionCode(goodsDetail.getPromoList().get(0).getPromotionNo());
                                bean.setPromotionId(goodsDetail.getPromoList().get(0).getPromotionId());

                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("PARAM_ENTER_GOODLES_DETAIL", bean);
                                // Copies the first promotion's type, code and id into a new bean
                                // and opens the promotion details with request code 2.
                                ActivityUtils.startActivityForResult(GoodsDetailActivity.this, PromotionDetailActivity.class, mBundle, 2);

                            }
                        });
                    }
                }
                // goodsItem is non-null here, because this request is made only when the intent
                // carried it. Its price and logo replace the values in the response.
                goodsDetail.setPrice(goodsItem.getPrice());
                goodsDetail.setProductLog(goodsItem.getProductLog());
                showWarehouseAndImages();
                mTvName.setText(jsonProduct.getProductName());
                mTvNo.setText("货号："+jsonProduct.getArtNo());
                // Shows a single price when min and max are equal, otherwise the range. For
                // example, min 199 and max 259 are passed into the money string as "199-259".
                if(jsonProduct.getMinPrice().equals(jsonProduct.getMaxPrice())){
                    mTvPrice.setText(getString(R.string.money,jsonProduct.getMinPrice()));
                }else{
                    mTvPrice.setText(getString(R.string.money,jsonProduct.getMinPrice()+"-"+jsonProduct.getMaxPrice()));

                }
                if(jsonProduct.getProductImgList()!=null&&jsonProduct.getProductImgList().size()>0){
                    loadBanner(jsonProduct.getProductImgList());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                // E000034 is handled as a lost session: the message is shown, the user is logged
                // out, all activities are finished and the login screen opens. Other errors only
                // show the message and keep this screen open.
                if (errorCode.equals("E000034")) {
                    showProgress("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showProgress(errorMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.execute();
    }

    /**
     * 根据skuid加载商品详情
     * @param skuCode
     */
    private void loadSkuDetail(final String skuCode){
        User user = MApplication.getInstance().getCurrentUser();
        // Unlike the product-id path, the city code comes straight from the current user rather
        // than from a parameter.
        GetSkuDetailRequest request = new GetSkuDetailRequest(this,skuCode,user.getShopID(),user.getCityCode());
        request.setCallback(true, new HttpCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean jsonProduct) {

                goodsDetail = jsonProduct;
                showWarehouseAndImages();
                mTvName.setText(jsonProduct.getProductName());
                mTvNo.setText(jsonProduct.getArtNo());
                if(jsonProduct.getMinPrice().equals(jsonProduct.getMaxPrice())){
                    mTvPrice.setText(getString(R.string.money,jsonProduct.getMinPrice()));
                }else{
                    mTvPrice.setText(getString(R.string.money,jsonProduct.getMinPrice()+"-"+jsonProduct.getMaxPrice()));

                }
                if(jsonProduct.getProductImgList()!=null&&jsonProduct.getProductImgList().size()>0){
                    loadBanner(jsonProduct.getProductImgList());
                    // With no list item to copy a logo from, the logo falls back to the first
                    // image in the list, whatever its type.
                    goodsDetail.setProductLog(jsonProduct.getProductImgList().get(0).getImgSource());
                }
                List<ColorAndSizeBean> colorSizeList = jsonProduct.getColorSizeList();
                if(colorSizeList!=null) {
                    for (ColorAndSizeBean item : colorSizeList) {
                        // Any entry whose SKU code equals the requested one becomes the selection,
                        // with quantity 1. The price and label then switch to that variant. For
                        // example, a Black size 40 match sets the label to the color text, a
                        // space, then the size text. If no entry matches, the label and price keep
                        // their product-wide values.
                        if(skuId.equals(item.getSkuCode())){
                            goodsDetail.setColorSelect(item.getColor());
                            goodsDetail.setSizeSelect(item.getSize());
                            goodsDetail.setSelectBean(item);
                            goodsDetail.setSelectNum(1);
                            StringBuffer sb = new StringBuffer();
                            if (StringUtils.isNotEmpty(goodsDetail.getColorSelect())) {
                                sb.append("颜色:" + goodsDetail.getColorSelect() + " ");
                            }
                            if(goodsDetail.getSelectBean()!=null){
                                mTvPrice.setText(getString(R.string.money, goodsDetail.getSelectBean().getBuyprice()));
                            }
                            if (StringUtils.isNotEmpty(goodsDetail.getSizeSelect())) {
                                sb.append("尺码:" + goodsDetail.getSizeSelect());
                            }
                            String str = sb.toString();
                            if (StringUtils.isNotEmpty(str)) {
                                m_ll_select.setText(str);
                            } else {
                                m_ll_select.setText("选择 颜色 尺码");
                            }
                        }
                    }
                }


            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                if (errorCode.equals("E000034")) {
                    showProgress("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsDetailActivity.this, LoginActivity.class, null, true);
                } else {
                    showProgress(errorMsg);
                    // Here, unlike in the other requests, a failure that is not a lost session
                    // also closes the screen.
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        request.execute();
    }

    /**
     * 加载颜色尺码库存后显示选择框
     */
    private void loadStockAndShowDialog() {
        // Does nothing until the details have loaded.
        if(goodsDetail!=null) {
            // Stock is looked up by article number, with a fixed second argument.
            StockSearchRequest request = new StockSearchRequest(this, goodsDetail.getArtNo(), "8010");
            request.setCallback(true, new HttpCallback<StockSearchBean>() {
                @Override
                public void onSuccess(StockSearchBean stocks) {
                    // Copies stock counts onto the detail's own color-size entries. An entry takes
                    // the count of the stock size, within the same color, whose number as a string
                    // equals the entry's size. For example, entry Red/38 and stock Red with size
                    // 38 count 5 gives the entry count 5. Entries with no match keep the count
                    // they already had.
                    if (goodsDetail != null && goodsDetail.getColorSizeList() != null && stocks != null && stocks.getColorList() != null) {
                        for (ColorAndSizeBean item : goodsDetail.getColorSizeList()) {
                            for (ColorList myc : stocks.getColorList()) {
                                if (item.getColor().equals(myc.getColor())) {
                                    for (StoctList size : myc.getSizeList()) {
                                        if (item.getSize().equals(String.valueOf(size.getSize()))) {
                                            item.setCount(size.getCount());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Grouping runs after the counts are copied, because the sold-out flags depend
                    // on them. This step and the dialog creation still run when the stock data was
                    // null.
                    buildColorSizeLists();
                    // This activity is passed as the listener, so the dialog's selections come
                    // back through onSelectionChanged and onAddToCart.
                    colorSizeDialog = new PickColorSizeDialog(GoodsDetailActivity.this, goodsDetail, GoodsDetailActivity.this);
                    colorSizeDialog.show();
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {

                    if (errorCode.equals("E000034")) {
                        showProgress("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(GoodsDetailActivity.this, LoginActivity.class, null, true);
                    } else {
                        showProgress(errorMsg);
                    }
                }
            });
            request.execute();
        }
    }

    /**
     * Fills the warehouse text and the image list under the banner. Images of type "1" are left
     * out here, while loadBanner shows only those, so each image appears in one place.
     */
    private void showWarehouseAndImages(){
        productHuoyuan.setText(goodsDetail.getWarehouseName());
        if(goodsDetail.getProductImgList()!=null){
            List<ProductImageBean> imgs = new ArrayList<>();
            for(ProductImageBean bean:goodsDetail.getProductImgList()){
                if("1".equals(bean.getImgType())){
                    continue;
                }
                imgs.add(bean);
            }

            ProductDetailPictureAdapter detailPictureAdapter = new ProductDetailPictureAdapter(this, imgs);
            productDetailListView.setAdapter(detailPictureAdapter);
        }
    }
    /**
     * Builds the picker's color and size rows from the flat color-size list. The first entry seen
     * for each color or size stands for it. These are the same objects as in the flat list, so the
     * fields set below land on those entries. Returns without change when the list is missing or
     * empty.
     */
    private void buildColorSizeLists(){
        if(goodsDetail==null||goodsDetail.getColorSizeList()==null||goodsDetail.getColorSizeList().size()<=0) return;
        List<ColorAndSizeBean> colors = new ArrayList<>();
        List<ColorAndSizeBean> sizes = new ArrayList<>();
        for(ColorAndSizeBean item:goodsDetail.getColorSizeList()){
            boolean isAdd= false;
            for(ColorAndSizeBean c:colors){
                if(item.getColor().equals(c.getColor())){
                    isAdd  = true;
                    break;
                }
            }
            if(!isAdd){
                colors.add(item);
            }
            isAdd= false;
            for(ColorAndSizeBean c:sizes){
                if(item.getSize().equals(c.getSize())){
                    isAdd  = true;
                    break;
                }
            }
            if(!isAdd){
                sizes.add(item);
            }
        }

        // Each color's representative gets every entry of that color as its size list, in
        // flat-list order.
        for(int i=0;i<colors.size();i++) {
            ColorAndSizeBean color = colors.get(i);
            List<ColorAndSizeBean> beansOfColor = new ArrayList<>();
            for(ColorAndSizeBean item : goodsDetail.getColorSizeList()){
                if(color.getColor().equals(item.getColor())){
                    beansOfColor.add(item);
                }
            }
            color.setSizeList(beansOfColor);
        }

        // A color is marked sold out when none of its entries has a count above zero. Each size is
        // checked the same way below. For example, entries Red/38=0, Red/39=2 and Blue/38=0 give:
        // Red available, Blue sold out, size 38 sold out, 39 available.
        for(int i=0;i<colors.size();i++) {
            ColorAndSizeBean color = colors.get(i);
            boolean allColorNo = true;
            for(ColorAndSizeBean item:goodsDetail.getColorSizeList()){
                if(item.getColor().equals(color.getColor())&&item.getCount()>0){
                    allColorNo = false;
                    break;
                }
            }
            color.setAllColorNo(allColorNo);
        }

        for(int i=0;i<sizes.size();i++) {
            ColorAndSizeBean size = sizes.get(i);
            boolean allSizeNo = true;
            for(ColorAndSizeBean item:goodsDetail.getColorSizeList()){
                if(item.getSize().equals(size.getSize())&&item.getCount()>0){
                    allSizeNo = false;
                    break;
                }
            }
            size.setAllSizeNo(allSizeNo);
        }

        // These grouped lists replace the detail's color and size lists, which the dialog built
        // next reads.
        goodsDetail.setSizeList(sizes);
        goodsDetail.setColorList(colors);
    }

    /**
     * Only images of type "1" go to the banner, in list order. A null list gives the banner an
     * empty list.
     */
    private void loadBanner(List<ProductImageBean> urlList) {
        //设置图片加载器
        banner.a(new GlideImageLoader());
        banner.a(b_2.a);
        banner.a(true);
        banner.c(5000);
        banner.d(7);
        banner.e(1);
        List<String> listBanner = new ArrayList<>();
        if(urlList!=null){
            for(ProductImageBean item:urlList){
                if("1".equals(item.getImgType())){
                    listBanner.add(item.getImgSource());
                }

            }
        }

        //设置图片集合
        banner.a(listBanner);
        banner.a();
        banner.b();
        //设置点击事件
        banner.a(new com.youth.banner.a.b() {
            @Override
            public void a(int position) {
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
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The view binder routes the same four ids to this method, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.m_ll_content, R.id.ll_gwc_container, R.id.btn_add_shopping_cart, R.id.btn_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_ll_content:
                if(goodsDetail!=null){
                    showColorSizeDialog(goodsDetail);
                }
                break;
            case R.id.ll_gwc_container:
                // Opens the cart screen without finishing this one.
                ActivityUtils.startActivity(this, ShopCartActivity.class,false);
                break;
            case R.id.btn_add_shopping_cart:
                if(goodsDetail==null){
                    break;
                }
                // Adding needs both a color and a size. If either is empty, the picker opens
                // instead.
                if(StringUtils.isEmpty(goodsDetail.getColorSelect())||StringUtils.isEmpty(goodsDetail.getSizeSelect())){
                    showColorSizeDialog(goodsDetail);
                }else{
                    addToCart(goodsDetail);
                }

                break;
            case R.id.btn_shopping:
                if(goodsDetail==null){
                    break;
                }
                if(StringUtils.isEmpty(goodsDetail.getColorSelect())||StringUtils.isEmpty(goodsDetail.getSizeSelect())){
                    showColorSizeDialog(goodsDetail);
                }else {
                    // Buying skips the cart. A one-item order is built from the current selection
                    // and passed to CaptureActivity in the bundle, together with show true and
                    // scanType 1.
                    SubmitOrderDataBean submitOrderDataBean = new SubmitOrderDataBean();
                    List<ShopCartItemBean> dataList = new ArrayList<>();
                    User user = MApplication.getInstance().getCurrentUser();
                    ShopCartItemBean bean = new ShopCartItemBean();
                    bean.setArtNo(goodsDetail.getArtNo());
                    // The price is the selected variant's buy price, not the product-wide range
                    // shown before a selection.
                    bean.setPrice(goodsDetail.getSelectBean().getBuyprice());
                    bean.setProductID(goodsDetail.getProductID());
                    // An image chosen in the picker takes priority over the product logo.
                    if(goodsDetail.getNowSelectedImg()!=null){
                        bean.setProductLog(goodsDetail.getNowSelectedImg());
                    }else {
                        bean.setProductLog(goodsDetail.getProductLog());
                    }
                    bean.setProductName(goodsDetail.getProductName());
                    bean.setWarehouseName(goodsDetail.getWarehouseName());

                    bean.setSelected(true);
                    bean.setColor(goodsDetail.getColorSelect());
                    bean.setSize(goodsDetail.getSizeSelect());
                    bean.setSalesNo(user.getSalesNo());
                    bean.setSkucode(goodsDetail.getSelectBean().getSkuCode());
                    bean.setSkuId(goodsDetail.getSelectBean().getSkuId());
                    bean.setBarCode(goodsDetail.getSelectBean().getBarCode());
                    // The quantity is stored as text.
                    bean.setNum(goodsDetail.getSelectNum()+"");
                    dataList.add(bean);
                    submitOrderDataBean.setDataList(dataList);

                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("show",true);
                    mBundle.putInt("scanType",1);
                    mBundle.putSerializable("PARAM_BASE_DATA", submitOrderDataBean);
                    ActivityUtils.startActivity(this, CaptureActivity.class, mBundle, false);
                }

                break;
        }
    }

    /**
     * Builds the same cart row as the buy path, stores it through ShopCartManager, shows a
     * confirmation and refreshes the badge. The quantity is read from the field, which at the only
     * call site is the same object as the argument.
     */
    private void addToCart(GoodsDetailBean goodsDetail){
        User user = MApplication.getInstance().getCurrentUser();
        ShopCartItemBean bean = new ShopCartItemBean();
        bean.setArtNo(goodsDetail.getArtNo());
        bean.setPrice(goodsDetail.getSelectBean().getBuyprice());
        bean.setProductID(goodsDetail.getProductID());
        if(goodsDetail.getNowSelectedImg()!=null){
            bean.setProductLog(goodsDetail.getNowSelectedImg());
        }else{
            bean.setProductLog(goodsDetail.getProductLog());
        }
        bean.setProductName(goodsDetail.getProductName());
        bean.setWarehouseName(goodsDetail.getWarehouseName());

        bean.setSelected(true);
        bean.setColor(goodsDetail.getColorSelect());
        bean.setSize(goodsDetail.getSizeSelect());
        bean.setSalesNo(user.getSalesNo());
        bean.setSkucode(goodsDetail.getSelectBean().getSkuCode());
        bean.setSkuId(goodsDetail.getSelectBean().getSkuId());
        bean.setBarCode(goodsDetail.getSelectBean().getBarCode());
        ShopCartManager.getInstance().addItem(bean,this.goodsDetail.getSelectNum());
        showProgress("加入购物车成功");
        List<ShopCartItemBean> items = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int count = 0;
        if(items!=null){
            count = items.size();
        }
        if(count==0){
            tvShoppingCartNum.setVisibility(View.GONE);
        }else{
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText(""+count);
    }
    /**
     * The first call fetches stock and creates the dialog. Later calls reuse that dialog and only
     * refresh its cart count before showing it, so stock counts are not fetched again.
     */
    private void showColorSizeDialog(GoodsDetailBean goodsDetail) {
        if(colorSizeDialog==null){
            loadStockAndShowDialog();
        }else{
            colorSizeDialog.refreshCartCount();
            colorSizeDialog.show();
        }
    }

    /**
     * Called by the picker. The bean it passes replaces the field, so later button clicks use the
     * new selection. The label joins the color and size texts and falls back to the prompt when
     * both are empty. The price switches to the variant's buy price once a variant is set.
     */
    @Override
    public void onSelectionChanged(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
        StringBuffer sb = new StringBuffer();
        if (StringUtils.isNotEmpty(goodsDetail.getColorSelect())) {
            sb.append("颜色:" + goodsDetail.getColorSelect() + " ");
        }
        if(goodsDetail.getSelectBean()!=null){
            mTvPrice.setText(getString(R.string.money, goodsDetail.getSelectBean().getBuyprice()));
        }
        if (StringUtils.isNotEmpty(goodsDetail.getSizeSelect())) {
            sb.append("尺码:" + goodsDetail.getSizeSelect());
        }
        String str = sb.toString();
        if (StringUtils.isNotEmpty(str)) {
            m_ll_select.setText(str);
        } else {
            m_ll_select.setText("选择 颜色 尺码");
        }
    }
    /**
     * EventBus calls this on the main thread for each MessageEvent posted while the activity is
     * registered. Only the cart-delete type triggers a badge recount.
     */
    public void onEventMainThread(MessageEvent event){

        if(event!=null){
            if(TextUtils.equals(event.getType(),"MESSAGE_DELETE_SHOPCART")){
                User user = MApplication.getInstance().getCurrentUser();
                List<ShopCartItemBean> items = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
                int count = 0;
                if(items!=null){
                    count = items.size();
                }
                if(count==0){
                    tvShoppingCartNum.setVisibility(View.GONE);
                }else{
                    tvShoppingCartNum.setVisibility(View.VISIBLE);
                }
                tvShoppingCartNum.setText(""+count);
            }
        }
    }

    /**
     * Called by the picker after it adds to the cart. This only recounts the badge for the current
     * sales number.
     */
    @Override
    public void onAddToCart(GoodsDetailBean goodsDetail) {
        User user = MApplication.getInstance().getCurrentUser();
        List<ShopCartItemBean> items = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int count = 0;
        if(items!=null){
            count = items.size();
        }
        if(count==0){
            tvShoppingCartNum.setVisibility(View.GONE);
        }else{
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText(""+count);
    }
}
