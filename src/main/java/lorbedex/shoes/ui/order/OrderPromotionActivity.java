/*
 * Lists the promotions attached to a cart total passed in the intent, and opens a promotion's
 * detail page when one is tapped. onCreate reads the CartItemTotalMoneyBean, binds the views,
 * wires the action bar buttons and then builds the list from the bean's promotion list. A tap
 * copies the promotion's type, code and id into a SalesPromotionBean and starts
 * PromotionDetailActivity for a result with request code 2.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.adapter.OrderPromotionAdapter;
import lorbedex.shoes.bean.CartItemTotalMoneyBean;
import lorbedex.shoes.bean.CartItemTotalPromotionListBean;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionDetailActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;

public class OrderPromotionActivity extends BaseActivity {
    @Bind(R.id.common_action_bar)
    CommonActionBar actionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;
    private CartItemTotalMoneyBean cartMoney;
    private OrderPromotionAdapter adapter;

    @Bind(R.id.goods_sort_ll)
    LinearLayout goodsSortLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, so setupList relies on the
        // caller supplying PARAM_BASE_DATA.
        cartMoney = (CartItemTotalMoneyBean) getIntent().getSerializableExtra("PARAM_BASE_DATA");
        setContentView(R.layout.activity_bease_list);
        ButterKnife.bind(this);

        actionBar.setActionBarTitle("选择促销活动");
        actionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP closes any activities
        // above an existing MainActivity in the task, and this page finishes too.
        actionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderPromotionActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        setupList();
    }

    private void setupList() {
        // Pull refresh, load more and their automatic variants are all switched off, since the
        // list shows a fixed set taken from the intent.
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);

        adapter = new OrderPromotionAdapter(this, cartMoney.getPromoList());
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is one ahead of the adapter index, so list position 1 reads
                // adapter item 0.
                CartItemTotalPromotionListBean promotion = adapter.getItemAt(position-1);
                SalesPromotionBean bean = new SalesPromotionBean();
                bean.setPromotionType(promotion.getPromotionType());
                bean.setPromotionCode(promotion.getPromotionCode());
                // Only these three fields are copied, and they reach the detail page under
                // PARAM_ENTER_GOODLES_DETAIL.
                bean.setPromotionId(promotion.getPromotionID());
                Bundle bundle = new Bundle();
                bundle.putSerializable("PARAM_ENTER_GOODLES_DETAIL", bean);
                ActivityUtils.startActivityForResult(OrderPromotionActivity.this, PromotionDetailActivity.class, bundle, 2);
            }
        });
    }

}
