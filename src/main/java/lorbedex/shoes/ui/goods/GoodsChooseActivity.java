/*
 * Shows an attribute and price-range filter as a right-hand panel and returns the chosen filter to
 * the caller. onCreate sizes the window, then readIntentData pulls the previous selection, the
 * attribute list and the price bounds from the intent. initPriceLayout computes itemWidth, and
 * initData then builds the adapter with that width, so these two must run in that order. The
 * confirm button packs the adapter's selected values and both price strings into a result bundle
 * under the same keys that are read on entry.
 */
package lorbedex.shoes.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.adapter.GoodsChooseAdapter;
import lorbedex.shoes.bean.GoodsAttr;
import lorbedex.shoes.bean.SerializableMap;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.widget.MyListView;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Des:商品筛选
 */

public class GoodsChooseActivity extends BaseActivity {


    @Bind(R.id.m_listView)
    MyListView mListView;
    @Bind(R.id.m_et_min_price)
    EditText mEtMinPrice;
    @Bind(R.id.m_et_max_price)
    EditText mEtMaxPrice;
    @Bind(R.id.m_tv_reset)
    TextView mTvReset;
    @Bind(R.id.m_tv_sure)
    TextView mTvSure;
    private List<GoodsAttr> attrs;
    private GoodsChooseAdapter adapter;
    private Map<String, Set<String>> selectedMap;
    private String minPrice, maxPrice;
    private int itemWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_choose);
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The panel is 80% of the screen width, truncated to an int; a 1080px screen gives 864px.
        // Gravity RIGHT pins the window to the right edge at full height.
        int screenWidth = (int) (ScreenUtils.getScreenWidth(this) * 0.8);
        layoutParams.width = screenWidth;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.RIGHT;
        getWindow().setAttributes(layoutParams);

        // readIntentData fills attrs and selectedMap before initData uses them. initPriceLayout
        // must set itemWidth before initData passes it to the adapter; otherwise the adapter would
        // get zero.
        readIntentData();
        initPriceLayout();
        initData();
    }

    private void readIntentData() {
        // Each extra is optional. When it is absent, the field stays null, and initData skips
        // setSelectedValues for a null map.
        if (getIntent().getSerializableExtra("select_map") != null) {
            selectedMap = ((SerializableMap) getIntent().getSerializableExtra("select_map")).getMapObj();
        }
        if (getIntent().getSerializableExtra("object") != null) {
            // The extra must hold a serializable List of GoodsAttr; the cast is not checked
            // element by element.
            attrs = (List<GoodsAttr>) getIntent().getSerializableExtra("object");
        }
        minPrice = getIntent().getStringExtra("min_price");
        maxPrice = getIntent().getStringExtra("max_price");
    }

    private void initData() {
        adapter = new GoodsChooseAdapter(this,itemWidth);
        adapter.setItems(attrs);
        if (selectedMap != null) {
            adapter.setSelectedValues(selectedMap);
        }
        mListView.setAdapter(adapter);
        if (!TextUtils.isEmpty(minPrice)){
            mEtMinPrice.setText(minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)){
            mEtMaxPrice.setText(maxPrice);
        }

    }

    private void initPriceLayout() {
        int screenWidth = (int) (ScreenUtils.getScreenWidth(this) * 0.8);
        // Three equal widths are taken from the panel after 41dp is reserved. With an 864px panel
        // and 41dp coming to 123px, each width is (864 - 123) / 3 = 247px.
        itemWidth = (screenWidth - ScreenUtils.dp2px(this, 41.0F)) / 3;
        // Both price boxes get their own params object with the same width and a height of 30dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ScreenUtils.dp2px(this, 30.0F));
        mEtMinPrice.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, ScreenUtils.dp2px(this, 30.0F));
        mEtMaxPrice.setLayoutParams(params1);
    }

    @OnClick({R.id.m_tv_reset, R.id.m_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_reset:
                // Reset clears both price boxes, hands the original attribute list back to the
                // adapter and redraws. The screen stays open.
                mEtMinPrice.setText("");
                mEtMaxPrice.setText("");
                adapter.setItems(attrs);
                adapter.notifyDataSetChanged();
                break;
            case R.id.m_tv_sure:
                // The order of the bounds is checked only when both are filled. For example, 500
                // and 200 shows the toast and keeps the screen open, while one empty bound passes
                // straight through.
                if (!TextUtils.isEmpty(mEtMinPrice.getText().toString()) && !TextUtils.isEmpty(mEtMaxPrice.getText().toString()) && Long.valueOf(mEtMinPrice.getText().toString()) > Long.valueOf(mEtMaxPrice.getText().toString())) {
                    showToast("最低价不能比最高价高!");
                } else if (!PriceUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    SerializableMap serializableMap = new SerializableMap();
                    // These keys match the ones readIntentData reads, so the returned bundle can
                    // be passed back in to restore the same filter. The prices are trimmed and are
                    // empty strings when left blank.
                    serializableMap.setMapObj(adapter.getSelectedValues());
                    bundle.putSerializable("select_map", serializableMap);
                    bundle.putString("min_price", mEtMinPrice.getText().toString().trim());
                    bundle.putString("max_price", mEtMaxPrice.getText().toString().trim());
                    ActivityUtils.finishWithResult(this, Activity.RESULT_OK, bundle);
                }
                break;
        }
    }
}
