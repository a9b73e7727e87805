/*
 * Shows a bottom dialog in which the user picks one color and one size of a goods item, then
 * either posts the choice as a prize selection or opens the scanner screen to buy it. One tappable
 * chip is built per entry of the goods color list and size list. A tap checks whether that choice
 * is available, toggles it on goodsDetail, looks up the in-stock SKU matching both choices, and
 * repaints every chip. goodsDetail is the caller's own object, changed through its setters, and
 * SpecSelectionListener hears about each change. The dialog registers on the default EventBus when
 * constructed, unregisters in onStop, and refreshes the cart badge when a cart-delete event
 * arrives.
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
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.ColorAndSizeBean;
import lorbedex.shoes.bean.GoodsDetailBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.bean.SkcImgBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.event.MessageEvent;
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

/*
 pick color first, then size
 pick size first, then color
 * */
public class PickColorSizePrizeDialog extends Dialog {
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
    /**
     * Receives one inflated chip per color entry, in list order.
     */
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
     * The same object the caller passed in. Selected color, size, SKU, quantity and image are all
     * written back onto it.
     */
    private GoodsDetailBean goodsDetail;
    Activity activity;

    /**
     * Index into the color list of the chip last tapped or restored, or -1 for none. A chip is
     * drawn red only when this index matches and the color string on goodsDetail is non-empty.
     */
    private int selectedColorIndex = -1;
    private int selectedSizeIndex = -1;

    /**
     * Holds chip TextViews in the same order as the color list. Each chip's tag stores its list
     * index, which the refresh methods read back.
     */
    private List<TextView> colorViews = new ArrayList<>();
    private List<TextView> sizeViews = new ArrayList<>();

    private SpecSelectionListener listener;

    /**
     * onSpecChanged runs after each accepted color or size tap and after a restored selection.
     * onAddToCart runs after the prize event is posted.
     */
    public interface SpecSelectionListener {
        void onSpecChanged(GoodsDetailBean goodsDetail);

        void onAddToCart(GoodsDetailBean goodsDetail);
    }

    /**
     * Registering here, before the views exist, lets delete events reach onEventMainThread for as
     * long as the dialog lives.
     */
    public PickColorSizePrizeDialog(Activity activity, GoodsDetailBean goodsDetail, SpecSelectionListener listener) {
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
        // Binding must come after setContentView, because the binder looks the views up in the
        // dialog's content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // initViews runs before the watcher is added, so its setText calls on mGoodsNum do not go
        // through afterTextChanged.
        initViews();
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
                int num = 0;
                try {
                    num = Integer.valueOf(numStr);
                } catch (NumberFormatException e) {
                }
                if (num < 1) {
                    mGoodsNum.setText("1");
                    num = 1;
                }
                goodsDetail.setSelectNum(num);
            }
        });

    }

    protected void initViews() {
        btnShopping.setVisibility(View.GONE);
        tvShoppingCartNum.setVisibility(View.GONE);

        mGoodsNum.setText("1");
        // The quantity field is display-only. It changes only through setText calls made in code.
        mGoodsNum.setEnabled(false);
        mGoodsNum.setClickable(false);

        // Turning off clickable after the binder set the listeners stops touches on these layouts
        // themselves from firing onViewClicked.
        mImgSub.setClickable(false);
        mImgAdd.setClickable(false);

        int w = ScreenUtils.getScreenWidth(getContext());
        // The height is 80% of the screen height: on a 1920-pixel-high screen, h is 1536.
        int h = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(w, h);
        layoutAll.setLayoutParams(linearParams);//使设置好的布局参数应用到控件

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // Anchors the window to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);

        // Chips must exist before the selection restore below, because colorSelectListener
        // repaints from colorViews and sizeViews.
        addColorViews();
        addSizeViews();

        mTvNo.setText("货号：" + goodsDetail.getArtNo());
        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));


        // A quantity of 0 is treated as never set, and 1 is used instead.
        if (goodsDetail.getSelectNum() == 0) {
            goodsDetail.setSelectNum(1);
        }
        mGoodsNum.setText("" + goodsDetail.getSelectNum());

        ImageLoader.getInstance(getContext()).displayImage(goodsDetail.getProductLog(), ivGoods, ImageLoader.DEFAULT_OPTIONS);


        // Same badge logic as refreshCartBadge: the number of stored cart rows for the current
        // user's salesNo, hidden when zero.
        User user = MApplication.getInstance().getCurrentUser();
        List<ShopCartItemBean> shopCartList = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int count = 0;
        if (shopCartList != null) {
            count = shopCartList.size();
        }
        if (count == 0) {
            tvShoppingCartNum.setVisibility(View.GONE);
        } else {
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText("" + count);


        List<ColorAndSizeBean> colorList = goodsDetail.getColorList();
        List<ColorAndSizeBean> sizeList = goodsDetail.getSizeList();
        // Restoring a previous choice needs a saved SKU on goodsDetail and a color list. Without
        // them, all chips keep their initial look and the base price stays shown.
        if (goodsDetail.getSelectBean() == null || colorList == null) {
            return;
        }
        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getSelectBean().getBuyprice()));

        // The first color entry whose string equals the saved SKU's color sets the index. It stays
        // -1 when nothing matches.
        for (int i = 0; i < colorList.size(); i++) {
            if (colorList.get(i).getColor().equals(goodsDetail.getSelectBean().getColor())) {
                selectedColorIndex = i;
                break;
            }
        }
        for (int i = 0; i < sizeList.size(); i++) {
            if (sizeList.get(i).getSize().equals(goodsDetail.getSelectBean().getSize())) {
                selectedSizeIndex = i;
                break;
            }
        }
        if (selectedColorIndex != -1) {
            goodsDetail.setColorSelect(colorList.get(selectedColorIndex).getColor());
        }
        if (selectedSizeIndex != -1) {
            goodsDetail.setSizeSelect(sizeList.get(selectedSizeIndex).getSize());
        }

        // Resolves the SKU again from the restored strings. If the saved pair now has count 0,
        // getSelectedSkuBean returns null, both choices are cleared, and the base price is shown.
        ColorAndSizeBean selectedSku = getSelectedSkuBean();
        goodsDetail.setSelectBean(selectedSku);
        if (selectedSku != null) {
            mTvPrice.setText(getContext().getString(R.string.money, selectedSku.getBuyprice()));
            // Repaints every color and size chip so the restored pair shows in red.
            colorSelectListener.onItemSelected(0);

            listener.onSpecChanged(goodsDetail);
        } else {
            goodsDetail.setColorSelect("");
            goodsDetail.setSizeSelect("");
            mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
            return;
        }

    }


    /**
     * Adds one color chip per entry and passes each entry's index so its tag maps back to the
     * list. Does nothing when the list is null or empty.
     */
    private void addColorViews() {
        colorViews.clear();
        List<ColorAndSizeBean> list = goodsDetail.getColorList();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String color = list.get(i).getColor();
            addColorItem(color, i);
        }
    }


    private void addColorItem(String color, int index) {
        // Inflating with a null parent drops the item root's layout attributes, so mLlColor
        // applies its default layout params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.mTvName.setText(color);
        bindColorView(viewHolder.mTvName, index);
        mLlColor.addView(v);
    }

    /**
     * Run after a color change. Sizes are repainted as well, because isSizeAvailable depends on
     * which color is chosen.
     */
    ItemSelectListener colorSelectListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int index) {
            for (int i = 0; i < colorViews.size(); i++) {
                TextView tv = colorViews.get(i);
                refreshColorView(tv, true);
            }
            //颜色改变尺码最好也要改变
            for (int i = 0; i < sizeViews.size(); i++) {
                TextView tv = sizeViews.get(i);
                refreshSizeView(tv, false);
            }
        }
    };


    private void addSizeViews() {
        sizeViews.clear();
        List<ColorAndSizeBean> list = goodsDetail.getSizeList();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String size = list.get(i).getSize();
            addSizeItem(size, i);
        }
    }

    private void addSizeItem(String size, int index) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_textview, null);
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.mTvName.setText(size);
        bindSizeView(viewHolder.mTvName, index);
        mLlSize.addView(v);
    }

    /**
     * Mirror of colorSelectListener, run after a size tap. It also repaints every chip in both
     * rows.
     */
    ItemSelectListener sizeSelectListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int index) {
            for (int i = 0; i < colorViews.size(); i++) {
                TextView tv = colorViews.get(i);
                refreshColorView(tv, false);
            }
            for (int i = 0; i < sizeViews.size(); i++) {
                TextView tv = sizeViews.get(i);
                refreshSizeView(tv, true);
            }
        }
    };

    /**
     * Sets the initial look only: low grey when bean.isAllColorNo() is true, normal grey
     * otherwise. Later looks come from refreshColorView.
     */
    private void bindColorView(TextView tv, int colorIndex) {
        tv.setTag(colorIndex);
        ColorAndSizeBean bean = goodsDetail.getColorList().get(colorIndex);
        if (bean.isAllColorNo()) {
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        } else {
            tv.setBackgroundResource(R.drawable.bg_cricle_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
        }
        colorViews.add(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an unavailable color are ignored entirely: no state change, no repaint,
                // no listener call.
                int index = (int) v.getTag();
                boolean colorAvailable = isColorAvailable(goodsDetail.getColorList().get(index).getColor(), index);
                if (colorAvailable) {
                    selectedColorIndex = index;
                    String colorSelect = goodsDetail.getColorSelect();
                    String newColor = goodsDetail.getColorList().get(index).getColor();
                    // Changes the image only when the goods has an image list. colorCode is taken
                    // from the first color-size entry with the new color, then the first image
                    // with that code and imgType "1" is shown and saved as the current image.
                    String colorCode = "";
                    if (goodsDetail.getSkcImgList() != null) {
                        for (ColorAndSizeBean itemData : goodsDetail.getColorSizeList()) {
                            if (itemData.getColor().equals(newColor)) {
                                colorCode = itemData.getColorCode();
                                break;
                            }
                        }
                        for (SkcImgBean itemImage : goodsDetail.getSkcImgList()) {
                            if (colorCode.equals(itemImage.getColorCode() + "") && itemImage.getImgType().equals("1")) {
                                ImageLoader.getInstance(getContext()).displayImage(itemImage.getImgSource(), ivGoods, ImageLoader.DEFAULT_OPTIONS);
                                goodsDetail.setNowSelectedImg(itemImage.getImgSource());
                                break;
                            }
                        }
                    }
                    // Tapping the chosen color again clears it. With "Red" chosen, tapping Red
                    // sets "" and tapping Blue sets "Blue".
                    if (newColor.equals(colorSelect)) {
                        goodsDetail.setColorSelect("");
                    } else {
                        goodsDetail.setColorSelect(newColor);
                    }
                    // The SKU stays null until both color and size are chosen and that pair is in
                    // stock. Until then the base goods price is shown.
                    ColorAndSizeBean selectedSku = getSelectedSkuBean();
                    goodsDetail.setSelectBean(selectedSku);
                    if (selectedSku != null) {
                        mTvPrice.setText(getContext().getString(R.string.money, selectedSku.getBuyprice()));
                    } else {
                        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
                    }
                    colorSelectListener.onItemSelected(index);
                    listener.onSpecChanged(goodsDetail);
                }

            }
        });
    }

    /**
     * Returns the first color-size entry whose color and size equal the current choices and whose
     * count is above 0. Returns null when no entry meets all three conditions.
     */
    private ColorAndSizeBean getSelectedSkuBean() {
        ColorAndSizeBean selectedSku = null;
        for (ColorAndSizeBean itemData : goodsDetail.getColorSizeList()) {
            if (itemData.getColor().equals(goodsDetail.getColorSelect()) && itemData.getSize().equals(goodsDetail.getSizeSelect())) {
                if (itemData.getCount() > 0) {
                    selectedSku = itemData;
                    break;
                }
            }
        }
        return selectedSku;
    }

    /**
     * Returns false when bean.isAllSizeNo() is true. When a color is chosen, returns true only if
     * an in-stock entry has both this size and that color. For example, with Red chosen and
     * entries (Red,40,0) and (Red,41,3), size 40 is unavailable and size 41 is available. With no
     * color chosen, every size not excluded by the first check is available.
     */
    private boolean isSizeAvailable(String size, int sizeIndex) {
        //需要判断是真的没有此尺码，还是颜色选了，配套的尺码没了
        ColorAndSizeBean bean = goodsDetail.getSizeList().get(sizeIndex);
        if (bean.isAllSizeNo()) {
            return false;
        }
        if (StringUtils.isNotEmpty(goodsDetail.getColorSelect())) {
            for (ColorAndSizeBean item : goodsDetail.getColorSizeList()) {
                if (item.getCount() > 0 && item.getSize().equals(size) && item.getColor().equals(goodsDetail.getColorSelect())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Mirror of isSizeAvailable with the roles swapped: the chosen size limits which colors count
     * as available.
     */
    private boolean isColorAvailable(String color, int colorIndex) {
        //需要判断是真的没有此颜色，还是尺码选了，配套的颜色没了
        ColorAndSizeBean bean = goodsDetail.getColorList().get(colorIndex);
        if (bean.isAllColorNo()) {
            return false;
        }
        if (StringUtils.isNotEmpty(goodsDetail.getSizeSelect())) {
            for (ColorAndSizeBean item : goodsDetail.getColorSizeList()) {
                if (item.getCount() > 0 && item.getColor().equals(color) && item.getSize().equals(goodsDetail.getSizeSelect())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same setup as bindColorView, but for sizes, using bean.isAllSizeNo() for the initial look.
     */
    private void bindSizeView(TextView tv, int sizeIndex) {
        tv.setTag(sizeIndex);
        ColorAndSizeBean bean = goodsDetail.getSizeList().get(sizeIndex);
        if (bean.isAllSizeNo()) {
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        } else {
            tv.setBackgroundResource(R.drawable.bg_cricle_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
        }
        sizeViews.add(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle and SKU lookup as a color tap. The product image is not changed.
                int sizeIndex = (int) v.getTag();
                boolean sizeAvailable = isSizeAvailable(goodsDetail.getSizeList().get(sizeIndex).getSize(), sizeIndex);
                if (sizeAvailable) {
                    selectedSizeIndex = sizeIndex;
                    String sizeSelect = goodsDetail.getSizeSelect();
                    String newSize = goodsDetail.getSizeList().get(sizeIndex).getSize();
                    if (newSize.equals(sizeSelect)) {
                        goodsDetail.setSizeSelect("");
                    } else {
                        goodsDetail.setSizeSelect(newSize);
                    }
                    ColorAndSizeBean selectedSku = getSelectedSkuBean();
                    goodsDetail.setSelectBean(selectedSku);
                    if (selectedSku != null) {
                        mTvPrice.setText(getContext().getString(R.string.money, selectedSku.getBuyprice()));
                    } else {
                        mTvPrice.setText(getContext().getString(R.string.money, goodsDetail.getPrice()));
                    }
                    sizeSelectListener.onItemSelected(sizeIndex);
                    listener.onSpecChanged(goodsDetail);
                }


            }
        });
    }

    /**
     * Gives each chip one of three looks: low grey when unavailable; red with white text when it
     * is the chosen chip and a color is set; plain grey otherwise. After a color is toggled off,
     * the index is still set but the color string is empty, so the chip turns grey.
     */
    private void refreshColorView(TextView tv, boolean sharedByOwn) {
        int index = (int) tv.getTag();
        ColorAndSizeBean bean = goodsDetail.getColorList().get(index);
        boolean colorAvailable = isColorAvailable(bean.getColor(), index);
        if (colorAvailable) {
            if (selectedColorIndex == index && StringUtils.isNotEmpty(goodsDetail.getColorSelect())) {
                tv.setBackgroundResource(R.drawable.bg_cricle_red);
                tv.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.bg_cricle_grey);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
            }
        } else {
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        }
    }

    /**
     * Same three-state drawing as refreshColorView, using the size index and the size string.
     */
    private void refreshSizeView(TextView tv, boolean sharedByOwn) {
        int index = (int) tv.getTag();
        ColorAndSizeBean bean = goodsDetail.getSizeList().get(index);
        boolean sizeAvailable = isSizeAvailable(bean.getSize(), index);
        if (sizeAvailable) {
            if (selectedSizeIndex == index && StringUtils.isNotEmpty(goodsDetail.getSizeSelect())) {
                tv.setBackgroundResource(R.drawable.bg_cricle_red);
                tv.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.bg_cricle_grey);
                tv.setTextColor(getContext().getResources().getColor(R.color.color_1c1c20));
            }
        } else {
            tv.setBackgroundResource(R.drawable.bg_cricle_low_grey);
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ddddde));
        }
    }

    /**
     * Reads price, SKU code, SKU id and barcode from goodsDetail.getSelectBean(). It uses the
     * image saved by the last color tap if there is one, otherwise the product logo.
     */
    private void addToShopCart(GoodsDetailBean selectSize) {

        User user = MApplication.getInstance().getCurrentUser();
        ShopCartItemBean shopCartItem = new ShopCartItemBean();
        shopCartItem.setArtNo(selectSize.getArtNo());
        shopCartItem.setPrice(selectSize.getSelectBean().getBuyprice());
        shopCartItem.setProductID(selectSize.getProductID());
        if (selectSize.getNowSelectedImg() != null) {
            shopCartItem.setProductLog(selectSize.getNowSelectedImg());
        } else {
            shopCartItem.setProductLog(selectSize.getProductLog());
        }
        shopCartItem.setProductName(selectSize.getProductName());
        shopCartItem.setWarehouseName(selectSize.getWarehouseName());
        shopCartItem.setSelected(true);
        shopCartItem.setColor(selectSize.getColorSelect());
        shopCartItem.setSize(selectSize.getSizeSelect());
        shopCartItem.setSalesNo(user.getSalesNo());

        shopCartItem.setSkucode(selectSize.getSelectBean().getSkuCode());
        shopCartItem.setSkuId(selectSize.getSelectBean().getSkuId());
        shopCartItem.setBarCode(selectSize.getSelectBean().getBarCode());
        shopCartItem.setNum("" + goodsDetail.getSelectNum());
        Bundle mBundle = new Bundle();
        // The SKU id is copied onto goodsDetail before posting, so a receiver of the bundle can
        // read it from PARAM_BASE_DATA.
        goodsDetail.setSkuId(selectSize.getSelectBean().getSkuId());
        mBundle.putSerializable("PARAM_BASE_DATA", goodsDetail);
        // This dialog is itself subscribed, but onEventMainThread reacts only to
        // MESSAGE_DELETE_SHOPCART, so this event does nothing here.
        EventBus.getDefault().post(new MessageEvent("MESSAGE_SELECT_PRIZE", mBundle));

        // The dialog is dismissed before the host activity finishes.
        dismiss();
        activity.finish();
    }

    @OnClick({R.id.ll_gwc_container, R.id.btn_add_shopping_cart, R.id.btn_shopping, R.id.m_img_sub, R.id.m_img_add, R.id.iv_colse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gwc_container:
                Intent intent = new Intent(getContext(), ShopCartActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.btn_add_shopping_cart:
                // Both the add and the buy paths require non-empty color and size strings.
                // Otherwise they show a toast and return without acting.
                if (StringUtils.isEmpty(goodsDetail.getColorSelect())) {
                    Toast.makeText(getContext(), "请选择颜色", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(goodsDetail.getSizeSelect())) {
                    Toast.makeText(getContext(), "请选择尺码", Toast.LENGTH_LONG).show();
                    return;
                }
                addToShopCart(goodsDetail);
                // Runs after addToShopCart has already dismissed the dialog and called finish on
                // the activity.
                listener.onAddToCart(goodsDetail);
                break;
            case R.id.btn_shopping:
                if (StringUtils.isEmpty(goodsDetail.getColorSelect())) {
                    Toast.makeText(getContext(), "请选择颜色", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtils.isEmpty(goodsDetail.getSizeSelect())) {
                    Toast.makeText(getContext(), "请选择尺码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Builds a one-item order from the current choice and opens CaptureActivity with
                // show=true and scanType=1. The dialog stays open.
                SubmitOrderDataBean submitOrderDataBean = new SubmitOrderDataBean();
                List<ShopCartItemBean> shopCartItemDataList = new ArrayList<>();


                User user = MApplication.getInstance().getCurrentUser();
                ShopCartItemBean sss = new ShopCartItemBean();
                sss.setArtNo(goodsDetail.getArtNo());
                sss.setPrice(goodsDetail.getSelectBean().getBuyprice());
                sss.setProductID(goodsDetail.getProductID());
                if (goodsDetail.getNowSelectedImg() != null) {
                    sss.setProductLog(goodsDetail.getNowSelectedImg());
                } else {
                    sss.setProductLog(goodsDetail.getProductLog());
                }
                sss.setProductName(goodsDetail.getProductName());
                sss.setWarehouseName(goodsDetail.getWarehouseName());
                sss.setSelected(true);
                sss.setColor(goodsDetail.getColorSelect());
                sss.setSize(goodsDetail.getSizeSelect());
                sss.setSalesNo(user.getSalesNo());
                sss.setSkucode(goodsDetail.getSelectBean().getSkuCode());
                sss.setSkuId(goodsDetail.getSelectBean().getSkuId());
                sss.setBarCode(goodsDetail.getSelectBean().getBarCode());
                sss.setNum("" + goodsDetail.getSelectNum());
                shopCartItemDataList.add(sss);

                submitOrderDataBean.setDataList(shopCartItemDataList);
                Bundle bundle = new Bundle();
                bundle.putBoolean("show", true);
                bundle.putInt("scanType", 1);
                bundle.putSerializable("PARAM_BASE_DATA", submitOrderDataBean);
                ActivityUtils.startActivity(activity, CaptureActivity.class, bundle, false);
                break;
            case R.id.m_img_sub:
                // Decrements but never below 1: 3 becomes 2, and 1 stays 1. The text is reset
                // either way, and the watcher writes the same number back.
                if (goodsDetail.getSelectNum() > 1) {
                    goodsDetail.setSelectNum(goodsDetail.getSelectNum() - 1);
                }
                mGoodsNum.setText("" + goodsDetail.getSelectNum());
                break;
            case R.id.m_img_add:
                // Increments with no upper bound.
                goodsDetail.setSelectNum(goodsDetail.getSelectNum() + 1);
                mGoodsNum.setText("" + goodsDetail.getSelectNum());
                break;
            case R.id.iv_colse:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the register call in the constructor, so no events reach this dialog after it
        // stops.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the one TextView of an inflated chip. Binding goes through the ViewHolder binder
     * above.
     */
    static class ViewHolder {
        @Bind(R.id.m_tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    interface ItemSelectListener {
        void onItemSelected(int viewIndex);
    }

    /**
     * The EventBus MainThread method-name convention delivers these events on the UI thread, so
     * the badge views can be changed directly.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals(event.getType(), "MESSAGE_DELETE_SHOPCART")) {
            refreshCartBadge();
        }
    }

    /**
     * Counts the cart rows stored for the current user's salesNo. With 3 rows the badge shows "3";
     * with 0 rows it is hidden.
     */
    public void refreshCartBadge() {
        User user = MApplication.getInstance().getCurrentUser();
        List<ShopCartItemBean> shopCartList = ShopCartManager.getInstance().findBySalesNo(user.getSalesNo());
        int count = 0;
        if (shopCartList != null) {
            count = shopCartList.size();
        }
        if (count == 0) {
            tvShoppingCartNum.setVisibility(View.GONE);
        } else {
            tvShoppingCartNum.setVisibility(View.VISIBLE);
        }
        tvShoppingCartNum.setText("" + count);
    }
}
