/*
 * A bottom-anchored dialog where the user picks a color, a size and a quantity for one product.
 * The choice can be added to the current user's local cart, or sent to CaptureActivity as a
 * one-item order. All selection state lives in the GoodsDetailBean passed in: the colorSelect and
 * sizeSelect strings, selectBean (the matched in-stock entry of getColorSizeList) and selectNum.
 * Each accepted chip tap toggles one string, resolves selectBean again through findSelectedSku,
 * repaints every chip through a RefreshCallback and notifies the SelectionListener. Availability
 * is cross-filtered: a chosen size limits the enabled colors to those with a stocked combination
 * for it, and a chosen color limits the sizes the same way.
 */
package lorbedex.shoes.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.ColorAndSizeBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.bean.SkcImgBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.greendao.ShopCartManager;
import lorbedex.shoes.ui.goods.ShopCartActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.LinearLineWrapLayout;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PickColorSizeDialog extends Dialog {

    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    @Bind(R.id.lin_img)
    LinearLayout linImg;
    @Bind(R.id.m_tv_no)
    TextView mTvNo;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.iv_colse)
    ImageView ivColse;
    @Bind(R.id.rl_right_content)
    RelativeLayout rlRightContent;
    @Bind(R.id.m_rl_header)
    RelativeLayout mRlHeader;
    @Bind(R.id.m_ll_color)
    LinearLineWrapLayout mLlColor;
    @Bind(R.id.m_ll_size)
    LinearLineWrapLayout mLlSize;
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
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;
    @Bind(R.id.m_img_sub)
    LinearLayout mImgSub;
    @Bind(R.id.m_goods_num)
    EditText mGoodsNum;
    @Bind(R.id.m_img_add)
    LinearLayout mImgAdd;
    /**
     * Positions in getColorList and getSizeList of the last accepted chip tap, or -1 before any
     * tap. A chip is painted red only when its position matches and the matching select string is
     * non-empty. A chip that is toggled off therefore turns grey again while its index is kept.
     */
    private int colorIndex = -1,sizeIndex = -1;
    /**
     * Chip TextViews in list order. Each chip's tag holds its position, which the update methods
     * use to find its list entry.
     */
    private List<TextView> colorViews = new ArrayList<>();
    private List<TextView> sizeViews = new ArrayList<>();
    private GoodsDetailBean goodsDetail;
    private SelectionListener listener;
    /**
     * Used as the starting context when btn_shopping launches CaptureActivity.
     */
    Activity activity;

    /**
     * onSelectionChanged is called after every accepted color or size tap, and from initData when
     * a stored SKU is still in stock. onAddToCart is called after the item has been written to the
     * cart.
     */
    public interface SelectionListener{
        void onSelectionChanged(GoodsDetailBean goodsDetailBean);
        void onAddToCart(GoodsDetailBean goodsDetailBean);
    }

    interface RefreshCallback{
        void refresh(int index);
    }

    /**
     * Repaints every color chip and then every size chip. Choosing on one axis changes which chips
     * on the other axis are available, so both sets must be repainted.
     */
    RefreshCallback colorRefresher = new RefreshCallback() {
        @Override
        public void refresh(int index) {
            for(int i=0;i < colorViews.size();i++){
                TextView tv = colorViews.get(i);
                updateColorView(tv, true);
            }
            for(int i=0;i < sizeViews.size();i++){
                TextView tv = sizeViews.get(i);
                updateSizeView(tv,false);
            }
        }
    };

    /**
     * Repaints both chip sets, like colorRefresher. Size taps use this one.
     */
    RefreshCallback sizeRefresher = new RefreshCallback() {
        @Override
        public void refresh(int index) {
            for(int i=0;i < colorViews.size();i++){
                TextView tv = colorViews.get(i);
                updateColorView(tv,false);
            }
            for(int i=0;i < sizeViews.size();i++){
                TextView tv = sizeViews.get(i);
                updateSizeView(tv,true);
            }
        }
    };

    /**
     * Registers with EventBus here so that cart-deletion messages can update the badge. The
     * matching unregister is in onStop.
     */
    public PickColorSizeDialog(Activity activity, GoodsDetailBean goodsDetail, SelectionListener listener){
        super(activity, R.style.base_keyboard);
        EventBus.getDefault().register(this);
        this.goodsDetail = goodsDetail;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_color_size);
        // Must follow setContentView, because the binder looks up required views in the dialog's
        // content. initData reads those bound fields, so it must come after this call.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initData();
        // Keeps selectNum in step with typed input. For example, clearing the field gives num 0,
        // so the text is reset to "1". That edit fires this watcher again, which then stores 1.
        mGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = mGoodsNum.getText().toString();
                // Text that is empty, non-numeric or too large for an int throws
                // NumberFormatException and leaves num at 0. That value is then raised to 1.
                int num = 0;
                try{
                    num = Integer.valueOf(numStr);
                }catch(NumberFormatException e){
                }
                if(num < 1) {
                    num = 1;
                    mGoodsNum.setText("1");
                }
                goodsDetail.setSelectNum(num);
            }
        });
    }

    /**
     * Sizes the dialog and builds the chips. Then it fills in the article number, price, quantity,
     * image and cart badge, and finally restores an earlier SKU choice held in selectBean.
     */
    protected void initData() {
        int width = ScreenUtils.getScreenWidth(getContext());//获取当前屏幕的宽
        // Height is 80% of the screen, truncated. A 1080x1920 screen gives a 1080x1536 layout.
        int height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        layoutAll.setLayoutParams(params);

        Window window = getWindow();
        //设置显示动画
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        window.setGravity(Gravity.BOTTOM);

        initColorViews();
        initSizeViews();
        mTvNo.setText("货号："+goodsDetail.getArtNo());
        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
        // A selectNum of 0 is treated as unset and shown as 1.
        if(goodsDetail.getSelectNum()==0){
            goodsDetail.setSelectNum(1);
        }
        mGoodsNum.setText(""+goodsDetail.getSelectNum());
        ImageLoader.getInstance(getContext()).displayImage(goodsDetail.getProductLog(), ivGoods, ImageLoader.DEFAULT_OPTIONS);
        User user = MApplication.getInstance().getCurrentUser();
        // The badge count is the number of cart rows stored under the current user's sales number.
        // A null list counts as 0 and hides the badge.
        List<ShopCartItemBean> shopcartList = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int shopCtrCount = 0;
        if(shopcartList != null) {
            shopCtrCount = shopcartList.size();
        }
        if (shopCtrCount == 0) {
            tvShoppingCartNum.setVisibility(View.GONE);
        } else {
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText("" + shopCtrCount);
        List<ColorAndSizeBean> colorlist = goodsDetail.getColorList();
        List<ColorAndSizeBean> sizeList = goodsDetail.getSizeList();
        // Restores a stored SKU. Its color and size are matched to list positions by string
        // equality and copied into colorSelect and sizeSelect. If a value is not found, its index
        // stays -1 and that select string keeps its earlier value.
        if(goodsDetail.getSelectBean() != null && colorlist != null){
            mTvPrice.setText(getContext().getString(R.string.money,goodsDetail.getSelectBean().getBuyprice()));
            for(int i = 0;i < colorlist.size();i++){
                if(colorlist.get(i).getColor().equals(goodsDetail.getSelectBean().getColor())){
                    colorIndex = i;
                    break;
                }
            }
            for(int i = 0;i < sizeList.size();i++){
                if(sizeList.get(i).getSize().equals(goodsDetail.getSelectBean().getSize())){
                    sizeIndex = i;
                    break;
                }
            }
            if(colorIndex != -1){
                goodsDetail.setColorSelect(colorlist.get(colorIndex).getColor());
            }
            if(sizeIndex != -1){
                goodsDetail.setSizeSelect(sizeList.get(sizeIndex).getSize());
            }
            // findSelectedSku accepts only entries with a count above 0. A stored SKU that is now
            // out of stock gives null, which clears both selections and shows the base price.
            ColorAndSizeBean selectedSkc = findSelectedSku();
            goodsDetail.setSelectBean(selectedSkc);
            if(selectedSkc !=null) {
                mTvPrice.setText(getContext().getString(R.string.money, selectedSkc.getBuyprice()));
                // Repaints both chip sets so the restored color and size chips show as selected.
                colorRefresher.refresh(0);
                listener.onSelectionChanged(goodsDetail);
            }else{
                goodsDetail.setColorSelect("");
                goodsDetail.setSizeSelect("");
                mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
            }
        }
    }

    /**
     * The size list may be null or empty, in which case no size chips are added. Each chip's
     * position becomes its tag.
     */
    private void initSizeViews(){
        sizeViews.clear();
        List<ColorAndSizeBean> skcSizeList = goodsDetail.getSizeList();
        if(skcSizeList == null || skcSizeList.size() == 0){
            return;
        }
        for(int i = 0;i < skcSizeList.size();i++){
            String sizeName = skcSizeList.get(i).getSize();
            addSizeView(sizeName, i);
        }
    }

    private void initColorViews(){
        colorViews.clear();
        List<ColorAndSizeBean> skcColorList = goodsDetail.getColorList();
        if(skcColorList==null || skcColorList.size() == 0){
            return;
        }
        for(int i = 0;i < skcColorList.size();i++){
            String color = skcColorList.get(i).getColor();
            addColorView(color, i);
        }
    }

    /**
     * Inflates a chip row without a parent, reads its TextView through ViewHolder and appends the
     * row to the wrapping color layout.
     */
    private void addColorView(String colorName,int index){
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
        ViewHolder holder = new ViewHolder(itemView);
        holder.mTvName.setText(colorName);
        bindColorView(holder.mTvName,index);
        mLlColor.addView(itemView);
    }

    private void addSizeView(String sizeName,int index){
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
        ViewHolder holder = new ViewHolder(itemView);
        holder.mTvName.setText(sizeName);
        bindSizeView(holder.mTvName, index);
        mLlSize.addView(itemView);
    }

    /**
     * Sets the first look before any selection: entries flagged isAllColorNo start greyed out. The
     * chip is also added to colorViews so later repaints include it.
     */
    private void bindColorView(TextView tv, int i){
        tv.setTag(i);
        if(goodsDetail.getColorList().get(i).isAllColorNo()){
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        }else {
            tv.setBackgroundResource(R.drawable.bg_cricle_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
        }
        colorViews.add(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set in bindColorView maps the tapped chip back to its position in
                // getColorList.
                int index = ((Integer) v.getTag());
                boolean isAvailable = isColorAvailable(goodsDetail.getColorList().get(index).getColor(),index);
                // The product image is reset on every color tap, even on a disabled chip. An
                // available color may then replace it with its own image below.
                ImageLoader.getInstance(getContext()).displayImage(goodsDetail.getProductLog(), ivGoods, ImageLoader.DEFAULT_OPTIONS);
                goodsDetail.setNowSelectedImg(goodsDetail.getProductLog());
                if (isAvailable) {
                    colorIndex = index;
                    String selectedColor = goodsDetail.getColorSelect();
                    String thisColor = goodsDetail.getColorList().get(index).getColor();
                    // Finds the color code from the first getColorSizeList entry with this color
                    // name. It then shows the first SKC image with that code and image type "1".
                    // If nothing matches, the product image set above stays.
                    if (goodsDetail.getSkcImgList() != null) {
                        String thisColorCode = "";
                        for(ColorAndSizeBean bean : goodsDetail.getColorSizeList()){
                            if (bean.getColor().equals(thisColor)) {
                                thisColorCode = bean.getColorCode();
                                break;
                            }
                        }
                        for (SkcImgBean entity : goodsDetail.getSkcImgList()) {
                            if (thisColorCode.equals(""+entity.getColorCode()) && entity.getImgType().equals("1")) {
                                ImageLoader.getInstance(getContext()).displayImage(entity.getImgSource(), ivGoods, ImageLoader.DEFAULT_OPTIONS);
                                goodsDetail.setNowSelectedImg(entity.getImgSource());
                                break;
                            }
                        }
                    }

                    // Tapping the selected color again clears it. For example, with "Red"
                    // selected, tapping Red leaves no color and tapping Blue selects "Blue".
                    if (thisColor.equals(selectedColor)) {
                        goodsDetail.setColorSelect("");
                    } else {
                        goodsDetail.setColorSelect(thisColor);
                    }
                    // Shows the SKU's buy price when both selections match a stocked entry, and
                    // the goods' base price otherwise.
                    ColorAndSizeBean selectedSkc = findSelectedSku();
                    goodsDetail.setSelectBean(selectedSkc);
                    if(selectedSkc != null) {
                        mTvPrice.setText(getContext().getString(R.string.money, selectedSkc.getBuyprice()));
                    }else {
                        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
                    }
                    colorRefresher.refresh(index);
                    listener.onSelectionChanged(goodsDetail);
                }
            }
        });
    }
    /**
     * Returns the first getColorSizeList entry whose color and size equal the current selections
     * and whose count is above 0. Returns null when no stocked entry matches both.
     */
    private ColorAndSizeBean findSelectedSku(){
        for(ColorAndSizeBean skc : goodsDetail.getColorSizeList()){
            if(skc.getColor().equals(goodsDetail.getColorSelect()) &&
                    skc.getSize().equals(goodsDetail.getSizeSelect()) &&
                    skc.getCount() > 0){
                return skc;
            }
        }
        return null;
    }
    /**
     * 检查要选择的尺寸是否有效
     * @param size
     * @return
     */
    private boolean isSizeAvailable(String size,int index){
        // A size flagged isAllSizeNo stays disabled whatever else is chosen. For example, with
        // "Red" selected and entries (Red,40,count 0) and (Red,41,count 3), size 40 is disabled
        // and 41 is enabled.
        if(goodsDetail.getSizeList().get(index).isAllSizeNo()){
            return false;
        }
        //选择颜色为空 ，则任何颜色都属于，可选择
        if(!StringUtils.isNotEmpty(goodsDetail.getColorSelect())){
            return true;
        }
        //选择颜色不为空，需要根据skc的尺寸与颜色的组合来判断
        for(ColorAndSizeBean skc : goodsDetail.getColorSizeList()){
            if(skc.getCount()>0){
                if(skc.getSize().equals(size)&&skc.getColor().equals(goodsDetail.getColorSelect())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查要选择的颜色是否是有效的
     * @param color
     * @return
     */
    private boolean isColorAvailable(String color, int index){
        // Mirrors isSizeAvailable. A color flagged isAllColorNo stays disabled, and once a size is
        // chosen a color needs a stocked entry that pairs it with that size.
        if(goodsDetail.getColorList().get(index).isAllColorNo()){
            return false;
        }
        //选择尺寸为空 ，则任何尺寸都属于，可选择
        if(!StringUtils.isNotEmpty(goodsDetail.getSizeSelect())){
            return true;
        }
        // Entries with a count of 0 are skipped, so an out-of-stock pair does not enable the
        // color.
        for(ColorAndSizeBean skc : goodsDetail.getColorSizeList()){
            if(skc.getCount()>0){
                if(skc.getColor().equals(color)&&skc.getSize().equals(goodsDetail.getSizeSelect())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same setup as bindColorView, but based on isAllSizeNo and sizeViews.
     */
    private void bindSizeView(TextView tv, int i){
        tv.setTag(i);
        if(goodsDetail.getSizeList().get(i).isAllSizeNo()){
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        }else {
            tv.setBackgroundResource(R.drawable.bg_cricle_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
        }
        sizeViews.add(tv);
        // Unlike color taps, size taps leave the product image and nowSelectedImg as they are.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = ((Integer) v.getTag());
                boolean isAvailable = isSizeAvailable(goodsDetail.getSizeList().get(index).getSize(), index);
                if (isAvailable) {
                    sizeIndex = index;
                    String selectedSize = goodsDetail.getSizeSelect();
                    String thisSize = goodsDetail.getSizeList().get(index).getSize();
                    // Works as a toggle like the color chips. Tapping the selected size clears
                    // sizeSelect, so findSelectedSku then returns null and the base price is
                    // shown.
                    if(thisSize.equals(selectedSize)){
                        goodsDetail.setSizeSelect("");
                    }else{
                        goodsDetail.setSizeSelect(thisSize);
                    }
                    ColorAndSizeBean selectedSkc = findSelectedSku();
                    goodsDetail.setSelectBean(selectedSkc);
                    if(selectedSkc != null) {
                        mTvPrice.setText(getContext().getString(R.string.money, selectedSkc.getBuyprice()));
                    }else {
                        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
                    }
                    sizeRefresher.refresh(index);
                    listener.onSelectionChanged(goodsDetail);
                }
            }
        });
    }

    /**
     * Chooses one of three looks. A chip unavailable under the current size choice gets low grey.
     * The available chip at colorIndex gets red with white text while a color is selected. Every
     * other chip gets normal grey.
     */
    private void updateColorView(TextView tv,boolean thisTurn){
        int index = ((Integer) tv.getTag());
        boolean isAvailable = isColorAvailable(goodsDetail.getColorList().get(index).getColor(), index);
        if(isAvailable){
            if((colorIndex==index) && StringUtils.isNotEmpty(goodsDetail.getColorSelect())){
                tv.setBackgroundResource(R.drawable.bg_cricle_red);
                tv.setTextColor(getContext().getResources().getColor(R.color.white));
            }else{
                tv.setBackgroundResource(R.drawable.bg_cricle_grey);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
            }
        }else {
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        }
    }

    /**
     * Same three looks as updateColorView, using isSizeAvailable, sizeIndex and sizeSelect.
     */
    private void updateSizeView(TextView tv,boolean thisTurn){
        int index = ((Integer) tv.getTag());
        boolean isAvailable = isSizeAvailable(goodsDetail.getSizeList().get(index).getSize(), index);
        if(isAvailable){
            if((sizeIndex==index) && StringUtils.isNotEmpty(goodsDetail.getSizeSelect())){
                tv.setBackgroundResource(R.drawable.bg_cricle_red);
                tv.setTextColor(getContext().getResources().getColor(R.color.white));
            }else{
                tv.setBackgroundResource(R.drawable.bg_cricle_grey);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
            }
        }else {
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        }
    }

    /**
     * Holds the name TextView of one inflated chip row. ButterKnife fills it in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.m_tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Builds a cart row for the current user from the product fields and from selectBean's price
     * and SKU codes, so it expects a resolved SKU. nowSelectedImg is used as the row image when
     * set, and the product logo otherwise. The row is stored through ShopCartManager.addItem with
     * the quantity, then the badge is recounted.
     */
    private void addToCart(GoodsDetailBean goodsDetail){
        User user = MApplication.getInstance().getCurrentUser();
        ShopCartItemBean entity = new ShopCartItemBean();
        entity.setArtNo(goodsDetail.getArtNo());
        entity.setPrice(goodsDetail.getSelectBean().getBuyprice());
        entity.setProductID(goodsDetail.getProductID());
        if(goodsDetail.getNowSelectedImg()!=null) {
            entity.setProductLog(goodsDetail.getNowSelectedImg());
        }else{
            entity.setProductLog(goodsDetail.getProductLog());
        }
        entity.setProductName(goodsDetail.getProductName());
        entity.setWarehouseName(goodsDetail.getWarehouseName());
        entity.setSelected(true);
        entity.setColor(goodsDetail.getColorSelect());
        entity.setSize(goodsDetail.getSizeSelect());
        entity.setSalesNo(user.getSalesNo());
        entity.setSkucode(goodsDetail.getSelectBean().getSkuCode());
        entity.setSkuId(goodsDetail.getSelectBean().getSkuId());
        entity.setBarCode(goodsDetail.getSelectBean().getBarCode());
        ShopCartManager.getInstance().addItem(entity, this.goodsDetail.getSelectNum());
        Toast.makeText(getContext(), "加入购物车成功", Toast.LENGTH_LONG).show();
        List<ShopCartItemBean> shopcartList = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int shopCtrCount = 0;
        if(shopcartList != null) {
            shopCtrCount = shopcartList.size();
        }
        if (shopCtrCount == 0) {
            tvShoppingCartNum.setVisibility(View.GONE);
        } else {
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText("" + shopCtrCount);
    }

    @OnClick({R.id.m_img_sub, R.id.m_img_add,R.id.iv_colse,R.id.ll_gwc_container,R.id.btn_add_shopping_cart,R.id.btn_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_img_sub:
                // The minus button stops at 1: 3 becomes 2, and 1 stays 1. Setting the text also
                // fires the watcher, which parses the value and stores it again.
                if(goodsDetail.getSelectNum() > 1){
                    goodsDetail.setSelectNum(goodsDetail.getSelectNum()-1);
                }
                mGoodsNum.setText("" + goodsDetail.getSelectNum());
                break;
            case R.id.m_img_add:
                // The plus button has no upper limit here.
                goodsDetail.setSelectNum(goodsDetail.getSelectNum()+1);
                mGoodsNum.setText("" + goodsDetail.getSelectNum());
                break;
            case R.id.iv_colse:
                dismiss();
                break;
            case R.id.ll_gwc_container:
                Intent intent = new Intent(getContext(), ShopCartActivity.class);
                getContext().startActivity(intent);
                break;
            // Color is checked before size. With neither picked, only the color prompt appears and
            // nothing is added.
            case R.id.btn_add_shopping_cart:
                if(StringUtils.isEmpty(goodsDetail.getColorSelect())){
                    Toast.makeText(getContext(),"请选择颜色",Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(goodsDetail.getSizeSelect())){
                    Toast.makeText(getContext(),"请选择尺码",Toast.LENGTH_LONG).show();
                }else{
                    addToCart(goodsDetail);
                    listener.onAddToCart(goodsDetail);
                }
                break;
            // Buy now: builds the same row as addToCart plus the quantity as a string. It wraps
            // the row in a one-item SubmitOrderDataBean and passes it to CaptureActivity under
            // "PARAM_BASE_DATA", together with the "show" and "scanType" extras. The cart itself
            // is not changed.
            case R.id.btn_shopping:
                if(StringUtils.isEmpty(goodsDetail.getColorSelect())){
                    Toast.makeText(getContext(),"请选择颜色",Toast.LENGTH_LONG).show();
                }else if(StringUtils.isEmpty(goodsDetail.getSizeSelect())){
                    Toast.makeText(getContext(),"请选择尺码",Toast.LENGTH_LONG).show();
                }else{
                    SubmitOrderDataBean data = new SubmitOrderDataBean();
                    List<ShopCartItemBean> list = new ArrayList<ShopCartItemBean>();
                    User user = MApplication.getInstance().getCurrentUser();
                    ShopCartItemBean entity = new ShopCartItemBean();
                    entity.setArtNo(goodsDetail.getArtNo());
                    entity.setPrice(goodsDetail.getSelectBean().getBuyprice());
                    entity.setProductID(goodsDetail.getProductID());
                    if(goodsDetail.getNowSelectedImg()!=null) {
                        entity.setProductLog(goodsDetail.getNowSelectedImg());
                    }else{
                        entity.setProductLog(goodsDetail.getProductLog());
                    }
                    entity.setProductName(goodsDetail.getProductName());
                    entity.setWarehouseName(goodsDetail.getWarehouseName());
                    entity.setSelected(true);
                    entity.setColor(goodsDetail.getColorSelect());
                    entity.setSize(goodsDetail.getSizeSelect());
                    entity.setSalesNo(user.getSalesNo());
                    entity.setSkucode(goodsDetail.getSelectBean().getSkuCode());
                    entity.setSkuId(goodsDetail.getSelectBean().getSkuId());
                    entity.setBarCode(goodsDetail.getSelectBean().getBarCode());
                    entity.setNum(""+goodsDetail.getSelectNum());
                    list.add(entity);
                    data.setDataList(list);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show", true);
                    bundle.putInt("scanType", 1);
                    bundle.putSerializable("PARAM_BASE_DATA", data);
                    ActivityUtils.startActivity(activity, CaptureActivity.class, bundle, false);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the registration made in the constructor, so no further cart messages reach this
        // dialog.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recounts the current user's cart rows with the same rules as initData. The badge is hidden
     * when the count is 0.
     */
    public void refreshCartCount() {
        User user = MApplication.getInstance().getCurrentUser();
        List<ShopCartItemBean> list = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int size = 0;
        if(list != null){
            size = list.size();
        }
        if (size == 0) {
            tvShoppingCartNum.setVisibility(View.GONE);
        } else {
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText(size + "");
    }

    /**
     * EventBus 消息处理
     *
     * @param event
     */
    public void onEventMainThread(MessageEvent event) {
        // greenrobot EventBus delivers to this method on the main thread because of its name. Only
        // events of type "MESSAGE_DELETE_SHOPCART" cause a recount. TextUtils.equals returns false
        // for a null type, so such events are ignored.
        if (null != event && TextUtils.equals(event.getType(), "MESSAGE_DELETE_SHOPCART")) {
            refreshCartCount();
        }

    }
}
