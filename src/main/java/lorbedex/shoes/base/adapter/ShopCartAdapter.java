/*
 * Shows shopping-cart rows and keeps track of selection across the whole cart. Each row is filled
 * from a ShopCartItemBean, and user actions leave by two routes. Long-press, add, subtract and
 * checkbox taps post a Message with the item as obj to the shared Handler (what 1, 2, 3 and 5).
 * Taps on the row or its image open GoodsDetailActivity, and taps on the gift area open
 * GoodsSearchActivity. The remaining methods scan or change the list held by the base class, and
 * loading or appending items re-checks whether everything is selected so the SelectionListener can
 * follow.
 */
package lorbedex.shoes.base.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.GoodListItemBean;
import lorbedex.shoes.bean.ShopCartItemBean;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.goods.GoodsSearchActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;

import java.util.List;

/**
 * 描述：购物车列表
 */
public class ShopCartAdapter extends BeanListAdapter<ShopCartItemBean>
{
    /**
     * Receives every row action; the listeners call obtainMessage on it without a null check, so
     * it has to be non-null once rows are shown.
     */
    private Handler handler;
    /**
     * Told whether every item is selected; may be null.
     */
    private SelectionListener listener;
    /**
     * Launching context for the detail and gift-search screens.
     */
    private Activity activity;

    public ShopCartAdapter(Activity activity, List<ShopCartItemBean> items,
                           Handler handler, SelectionListener listener)
    {
        super(activity, items);
        this.handler = handler;
        this.listener = listener;

        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Final because the two gift-area listeners capture it directly rather than reading a tag.
        final ShopCartItemBean item = getItemAt(position);
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.adapter_shopcart, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every holder field is rewritten on each call, since a recycled row still carries the
        // previous position's content and listeners.
        holder.mImgGoods.setImageURI(item.getProductLog());
        holder.mTvName.setText(item.getProductName());
        holder.mTvAttr1.setText(item.getColor() + "   " + item.getSize());
        holder.mTvPrice.setText(PriceUtils.formatPrice(item.getPrice(), true));
        holder.mLlContent.setTag(item);
        // Returning false leaves the long press unconsumed, so the framework does not treat it as
        // handled.
        holder.mLlContent.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                ShopCartItemBean item = (ShopCartItemBean) v.getTag();
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = item;
                msg.sendToTarget();
                return false;
            }
        });

        holder.mImgAdd.setTag(item);
        holder.mImgAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShopCartItemBean item = (ShopCartItemBean) v.getTag();
                Message msg = handler.obtainMessage();
                // The receiver tells add (2) from subtract (3) only by what; both carry the same
                // bean.
                msg.what = 2;
                msg.obj = item;
                msg.sendToTarget();
            }
        });

        holder.mImgSub.setTag(item);
        holder.mImgSub.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShopCartItemBean item = (ShopCartItemBean) v.getTag();
                Message msg = handler.obtainMessage();
                msg.what = 3;
                msg.obj = item;
                msg.sendToTarget();
            }
        });

        holder.mGoodsNum.setTag(item);
        holder.AllClick.setTag(item);
        // The whole row and the image both open the detail screen. Each passes, under the key
        // "id", a new GoodListItemBean holding only the cart item's product ID, price and image.
        holder.AllClick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                ShopCartItemBean item = (ShopCartItemBean) v.getTag();
                GoodListItemBean bean = new GoodListItemBean();
                bean.setProductID(item.getProductID());
                bean.setPrice(item.getPrice());
                bean.setProductLog(item.getProductLog());
                bundle.putSerializable("id", bean);
                ActivityUtils.startActivityForResult(activity, GoodsDetailActivity.class, bundle, -1);
            }
        });
        holder.mImgGoods.setTag(item);
        holder.mImgGoods.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                ShopCartItemBean item = (ShopCartItemBean) v.getTag();
                GoodListItemBean bean = new GoodListItemBean();
                bean.setProductID(item.getProductID());
                bean.setPrice(item.getPrice());
                bean.setProductLog(item.getProductLog());
                bundle.putSerializable("id", bean);
                ActivityUtils.startActivityForResult(activity, GoodsDetailActivity.class, bundle, -1);
            }
        });

        // Set on every bind because a recycled row would otherwise keep another item's checked
        // state.
        if (item.isSelected())
        {
            holder.mGoodsChecked.setChecked(true);
        }
        else
        {
            holder.mGoodsChecked.setChecked(false);
        }

        holder.mGoodsChecked.setTag(item);
        holder.mGoodsChecked.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShopCartItemBean item = (ShopCartItemBean) v.getTag();
                Message msg = handler.obtainMessage();
                // The tap does not change isSelected here; the adapter only reports it, and the
                // shown check mark follows the bean only on the next bind.
                msg.what = 5;
                msg.obj = item;
                msg.sendToTarget();
            }
        });

        holder.mGoodsNum.setText(item.getNum());
        //显示买赠的礼品
        holder.product_layout.setVisibility(View.GONE);
        // The promo list is a JSON array string. The first ProductGift entry makes buttom_layout
        // visible and ends the loop. For example, [ProductGift, Discount] ends up VISIBLE.
        if ((StringUtils.isNotEmpty(item.getPromoItemList()) && StringUtils.isNotEmpty(item.getPromoItemList())))
        {
            // Malformed JSON makes parseArray throw, and the exception leaves getView.
            List<CartItemTotalPromotionListBean> idList =
                    JSON.parseArray(item.getPromoItemList(), CartItemTotalPromotionListBean.class);
            for (CartItemTotalPromotionListBean idBean : idList)
            {
                if (idBean.getPromotionType().equals("ProductGift"))
                {
                    holder.buttom_layout.setVisibility(View.VISIBLE);
                    break;
                }
                else
                {
                    holder.buttom_layout.setVisibility(View.GONE);
                }
            }

        }
        else
        {
            holder.buttom_layout.setVisibility(View.GONE);
        }
        // Both gift-area listeners use the item captured at this bind, and open the search only
        // when the promo string is non-empty.
        holder.prize_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (StringUtils.isNotEmpty(item.getPromoItemList()))
                {
                    openPrizeSearch(item);
                }

            }
        });
        holder.select_new_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (StringUtils.isNotEmpty(item.getPromoItemList()))
                {
                    openPrizeSearch(item);
                }
            }
        });

        return convertView;
    }

    /**
     * Uses the first ProductGift entry and does nothing when there is none. The entry is
     * stamped with the parent item's SKU before being passed under "PARAM_IS_SELECT_PRIZE".
     */
    private void openPrizeSearch(ShopCartItemBean item)
    {
        // The promo string is parsed again on each tap instead of reusing the result from getView.
        List<CartItemTotalPromotionListBean> idList =
                JSON.parseArray(item.getPromoItemList(), CartItemTotalPromotionListBean.class);
        CartItemTotalPromotionListBean cartBean = null;
        for (CartItemTotalPromotionListBean idBean : idList)
        {
            if ("ProductGift".equals(idBean.getPromotionType()))
            {
                cartBean = idBean;
                break;
            }
        }
        if (cartBean == null)
        {
            return;
        }
        //礼品的上级ID是哪个商品
        cartBean.setSkuId(item.getSkuId());

        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_IS_SELECT_PRIZE", cartBean);
        ActivityUtils.startActivity(activity,
                GoodsSearchActivity.class,
                bundle,
                false);

    }

    public void selectAll(boolean selected)
    {
        // Does not call the listener; the caller has to update any all-selected control itself.
        List<ShopCartItemBean> list = getItems();
        for (ShopCartItemBean item : list)
        {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * 根据ID移除相应的item
     */
    public void removeItem(ShopCartItemBean item)
    {
        // Matches by skucode, not by reference, and removes only the first match. TextUtils.equals
        // counts two nulls as equal, so an item with a null skucode removes the first entry whose
        // skucode is null. The list refreshes only when a match is found.
        List<ShopCartItemBean> list = getItems();
        for (int i = 0; i < list.size(); i++)
        {
            if (TextUtils.equals(item.getSkucode(), list.get(i).getSkucode()))
            {
                list.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 是否全部item都已经选中
     */
    public boolean isAllSelected()
    {
        // Also reports its result to the listener on every call. It stops at the first unselected
        // item: for [selected, unselected, selected] it reports and returns false after two
        // checks. An empty list yields true.
        List<ShopCartItemBean> list = getItems();
        for (ShopCartItemBean item : list)
        {
            if (!item.isSelected())
            {
                if (listener != null)
                {
                    listener.onSelectionChanged(false);
                }
                return false;
            }
        }

        if (listener != null)
        {
            listener.onSelectionChanged(true);
        }

        return true;
    }

    /**
     * 是否没有item被选中
     */
    public boolean isNoneSelected()
    {
        // An empty list returns true, so an empty cart counts as both all-selected and
        // none-selected. Does not notify the listener.
        List<ShopCartItemBean> list = getItems();
        boolean isNoneSelected = true;
        for (ShopCartItemBean item : list)
        {
            if (item.isSelected())
            {
                isNoneSelected = false;
                break;
            }
        }

        return isNoneSelected;
    }

    /**
     * 返回所有被选中条目的总金额, 总数量
     */
    public double[] getSelectedTotals()
    {
        // Returns {sum of price × num, sum of num} over selected items, with the count stored as a
        // double. Both values are parsed in one try, so a bad price skips parsing num. Price
        // "12.5" with num "2" adds 25.0 and 2, while price "abc" with num "3" adds 0 and 1. A good
        // price with a bad num adds the price once and counts 1.
        double[] totals = new double[2];
        List<ShopCartItemBean> list = getItems();
        double result = 0;
        int count = 0;

        for (ShopCartItemBean item : list)
        {
            if (item.isSelected())
            {
                String priceS = item.getPrice();
                String numS = item.getNum();
                double price = 0;
                int num = 1;
                try
                {
                    price = Double.parseDouble(priceS);
                    num = Integer.parseInt(numS);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                result += price * num;
                count += num;
            }
        }

        totals[0] = result;
        totals[1] = count;
        return totals;
    }

    /**
     * isAllSelected already notifies the listener, so each call here delivers the same value to it
     * twice.
     */
    @Override
    public void setItems(List<? extends BaseBean> items)
    {
        super.setItems(items);
        boolean isAllSelected = isAllSelected();
        if (listener != null)
        {
            listener.onSelectionChanged(isAllSelected);
        }
    }

    /**
     * Same as setItems, for items added at the end of the list.
     */
    @Override
    public void appendItems(List<? extends BaseBean> items)
    {
        super.appendItems(items);
        boolean isAllSelected = isAllSelected();
        if (listener != null)
        {
            listener.onSelectionChanged(isAllSelected);
        }
    }

    /**
     * ButterKnife binds these in the constructor, so adapter_shopcart must contain every listed
     * id.
     */
    static class ViewHolder
    {
        @Bind(R.id.m_goods_checked)
        CheckedTextView mGoodsChecked;
        @Bind(R.id.m_img_goods)
        SimpleDraweeView mImgGoods;
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_tv_attr1)
        TextView mTvAttr1;
        @Bind(R.id.m_tv_price)
        TextView mTvPrice;
        @Bind(R.id.m_img_sub)
        LinearLayout mImgSub;
        @Bind(R.id.m_goods_num)
        TextView mGoodsNum;
        @Bind(R.id.m_img_add)
        LinearLayout mImgAdd;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;
        @Bind(R.id.All_Click)
        RelativeLayout AllClick;
        @Bind(R.id.buttom_layout)
        LinearLayout buttom_layout;
        @Bind(R.id.prize_layout)
        RelativeLayout prize_layout;
        @Bind(R.id.product_layout)
        LinearLayout product_layout;
        @Bind(R.id.prize_tv_name)
        TextView prize_tv_name;
        @Bind(R.id.prize_img_goods)
        SimpleDraweeView prize_img_goods;
        @Bind(R.id.select_new_image)
        ImageView select_new_image;
        @Bind(R.id.prize_tv_attr1)
        TextView prize_tv_attr1;
        @Bind(R.id.prize_tv_price)
        TextView prize_tv_price;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives whether every item is selected, from isAllSelected, setItems and appendItems; an
     * empty list reports true.
     */
    public interface SelectionListener
    {
        public void onSelectionChanged(boolean isAllSelected);
    }
}
