/*
 * Shows a filter panel as a right-docked window 80% of the screen wide, where the user picks
 * years, seasons and categories, a start and end date and a product number, and returns these to
 * the caller. The caller's ValenceShaiXuan extra supplies the three option lists, each shown in a
 * grid through its own adapter, and an item tap flips that item's select flag. onViewClicked
 * handles reset, confirm, the two date pickers and collapsing the year and category grids. Confirm
 * reads the select flags and the date fields, then finishes with RESULT_OK and a Bundle of
 * strings.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.adapter.ValenceSelectAdapter;
import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.bean.KeyValue;
import lorbedex.shoes.bean.ValenceShaiXuan;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.widget.MyGridView;
import lorbedex.shoes.widget.wheel.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 活动价格查询，筛选活动
 */
public class ValenceChooseActivity extends BaseActivity {
    @Bind(R.id.nian_image)
    ImageView nianImage;
    @Bind(R.id.nianfen_gridView)
    MyGridView nianfenGridView;
    @Bind(R.id.jijie_gridView)
    MyGridView jijieGridView;
    @Bind(R.id.peoduct_image)
    ImageView peoductImage;
    @Bind(R.id.product_gridView)
    MyGridView productGridView;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.m_tv_reset)
    TextView mTvReset;
    @Bind(R.id.m_tv_sure)
    TextView mTvSure;
    @Bind(R.id.year_quanbu)
    TextView yearQuanbu;
    @Bind(R.id.peoduct_quanbu)
    TextView peoductQuanbu;
    @Bind(R.id.m_ll_center_content)
    LinearLayout mLlCenterContent;
    @Bind(R.id.tv_search)
    EditText tvSearch;
    /**
     * Holds the caller's option lists; onCreate finishes the activity at once when it is missing.
     */
    private ValenceShaiXuan filter;
    private ValenceSelectAdapter yearAdapter;
    private ValenceSelectAdapter seasonAdapter;
    private ValenceSelectAdapter categoryAdapter;
    /**
     * Created on the first showStartDatePicker call and reused afterward.
     */
    private WheelDatePicker startDatePicker;
    /**
     * Set in yyyy/MM/dd form by the picker's confirm, emptied by reset and null before either
     * happens; sent unchanged as startDateStr.
     */
    private String startDate;//活动起始日期
    private WheelDatePicker endDatePicker;
    /**
     * Same lifecycle as startDate, filled by the end picker and sent as endDateStr.
     */
    private String endDate;//活动结束日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // getExtras() is dereferenced directly, so the starting intent has to carry extras.
        filter = (ValenceShaiXuan) getIntent().getExtras().getSerializable("PARAM_BASE_DATA");
        if (filter == null) {
            // Returning right after finish skips the layout and binding, so the bound fields and
            // adapters stay null.
            finish();
            return;
        }

        setContentView(R.layout.activity_valence_choose);
        // Binding follows setContentView so that the view lookups can find the inflated layout.
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is truncated to an int: on a 1080-pixel-wide screen 1080 * 0.8 gives 864, and
        // on 1081 pixels 864.8 becomes 864.
        params.width = Double.valueOf(ScreenUtils.getScreenWidth(this) * 0.8).intValue();
        // Full height plus right gravity makes the window sit along the right edge like a side
        // panel.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        getWindow().setAttributes(params);
        yearAdapter = new ValenceSelectAdapter(this, filter.getYearList());
        nianfenGridView.setAdapter(yearAdapter);
        nianfenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is stored on the KeyValue itself, so it persists while the grid is
                // collapsed and is what confirm reads later.
                KeyValue brand = yearAdapter.getItemAt(position);
                brand.setSelect(!brand.isSelect());
                // Redraws the grid so the tapped item shows its new state.
                yearAdapter.notifyDataSetChanged();
            }
        });

        seasonAdapter = new ValenceSelectAdapter(this, filter.getSeasonList());
        jijieGridView.setAdapter(seasonAdapter);
        jijieGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValue brand = seasonAdapter.getItemAt(position);
                brand.setSelect(!brand.isSelect());
                seasonAdapter.notifyDataSetChanged();
            }
        });

        categoryAdapter = new ValenceSelectAdapter(this, filter.getCategoryList());
        productGridView.setAdapter(categoryAdapter);
        productGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValue brand = categoryAdapter.getItemAt(position);
                brand.setSelect(!brand.isSelect());
                categoryAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * A single handler serves all eight clickable ids and dispatches on view id; the year title
     * and arrow share one branch, as do the category title and arrow.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.m_tv_reset, R.id.m_tv_sure, R.id.year_quanbu, R.id.peoduct_quanbu, R.id.nian_image, R.id.peoduct_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_reset:
                //重置
                startTime.setText("开始时间");
                endTime.setText("结束时间");
                // The dates become empty strings rather than null, so a confirm after reset sends
                // empty dates.
                startDate = "";
                endDate = "";
                tvSearch.setText("");
                // Clears every select flag in all three lists; the cast assumes each list holds
                // only KeyValue items.
                List<? extends BaseBean> les = yearAdapter.getItems();
                for (int i = 0; i < les.size(); i++) {
                    ((KeyValue) les.get(i)).setSelect(false);
                }
                List<? extends BaseBean> lesB = seasonAdapter.getItems();
                for (int i = 0; i < lesB.size(); i++) {
                    ((KeyValue) lesB.get(i)).setSelect(false);
                }
                List<? extends BaseBean> lesC = categoryAdapter.getItems();
                for (int i = 0; i < lesC.size(); i++) {
                    ((KeyValue) lesC.get(i)).setSelect(false);
                }
                // All three grids are refreshed once, after every flag has been cleared.
                yearAdapter.notifyDataSetChanged();
                seasonAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                break;
            case R.id.m_tv_sure:
                // Each selected key is followed by a comma, so keys 2019 and 2020 selected in that
                // order give "2019,2020," and no selection gives an empty string.
                StringBuffer sbfYear = new StringBuffer();
                StringBuffer sbfSecond = new StringBuffer();
                StringBuffer sbfCategory = new StringBuffer();
                List<? extends BaseBean> brands = yearAdapter.getItems();
                for (int i = 0; i < brands.size(); i++) {
                    KeyValue brand = (KeyValue) brands.get(i);
                    if (brand.isSelect()) {
                        sbfYear.append(brand.getKey()).append(",");
                    }
                }
                List<? extends BaseBean> beanB = seasonAdapter.getItems();
                for (int i = 0; i < beanB.size(); i++) {
                    KeyValue brand = (KeyValue) beanB.get(i);
                    if (brand.isSelect()) {
                        sbfSecond.append(brand.getKey()).append(",");
                    }
                }
                List<? extends BaseBean> beanC = categoryAdapter.getItems();
                for (int i = 0; i < beanC.size(); i++) {
                    KeyValue brand = (KeyValue) beanC.get(i);
                    if (brand.isSelect()) {
                        sbfCategory.append(brand.getKey()).append(",");
                    }
                }
                String shangPKuH = tvSearch.getText().toString();

                Bundle bundle = new Bundle();
                // The result keys are yearStr, seconStr, categorStr, startDateStr, endDateStr and
                // productNo, and the caller has to read these exact spellings.
                bundle.putSerializable("yearStr", sbfYear.toString());
                bundle.putString("seconStr", sbfSecond.toString());
                bundle.putString("categorStr", sbfCategory.toString());
                // startDate is still null here if no date was ever confirmed and reset was never
                // pressed.
                bundle.putString("startDateStr", startDate);
                bundle.putString("endDateStr", endDate);
                bundle.putString("productNo", shangPKuH);
                // Passes RESULT_OK and the bundle to ActivityUtils.finishWithResult.
                ActivityUtils.finishWithResult(this, Activity.RESULT_OK, bundle);
                break;
            case R.id.start_time:
                //开始时间
                showStartDatePicker();
                break;
            case R.id.end_time:
                //结束时间
                showEndDatePicker();
                break;

            case R.id.year_quanbu:
            case R.id.nian_image:
                // When the grid is visible, a tap hides it and shows icon_h_up; the next tap shows
                // it again with icon_h_down. The season grid has no toggle in this handler.
                if (nianfenGridView.getVisibility() == View.VISIBLE) {
                    nianImage.setImageResource(R.drawable.icon_h_up);
                    nianfenGridView.setVisibility(View.GONE);
                } else {
                    nianImage.setImageResource(R.drawable.icon_h_down);
                    nianfenGridView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.peoduct_quanbu:
            case R.id.peoduct_image:
                if (productGridView.getVisibility() == View.VISIBLE) {
                    peoductImage.setImageResource(R.drawable.icon_h_up);
                    productGridView.setVisibility(View.GONE);
                } else {
                    peoductImage.setImageResource(R.drawable.icon_h_down);
                    productGridView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds the picker and its confirm listener only once, then on every call moves it to today's
     * date before showing it, so an earlier choice is not preselected when the picker reopens.
     */
    private void showStartDatePicker() {
        if (startDatePicker == null) {
            startDatePicker = new WheelDatePicker(this, false, true);
            startDatePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converts the picker's yyyyMMddHHmmss string to yyyy/MM/dd, then uses the
                    // same string for the label and for the value that is returned.
                    startDate = DateUtils.convertFormat(startDatePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy/MM/dd");
                    startTime.setText(startDate);
                    startDatePicker.dismiss();
                }
            });
        }

        Calendar cal = Calendar.getInstance();
        // Today's date is obtained by formatting the current time and parsing it again through
        // DateUtils.
        cal.setTime(DateUtils.parseDate(DateUtils.formatDate(new Date())));
        int curYear = cal.get(Calendar.YEAR);
        startDatePicker.setYear(curYear);
        // Calendar.MONTH counts from 0 for January and is passed to setDate unchanged.
        int curMonth = cal.get(Calendar.MONTH);
        int curDay = cal.get(Calendar.DATE);
        startDatePicker.setYear(curYear);
        startDatePicker.setDate(curYear, curMonth, curDay);
        startDatePicker.show();
    }

    /**
     * Mirrors showStartDatePicker, but its confirm writes endDate and the end-time label.
     */
    private void showEndDatePicker() {
        if (endDatePicker == null) {
            endDatePicker = new WheelDatePicker(this, false, true);
            endDatePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endDate = DateUtils.convertFormat(endDatePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy/MM/dd");
                    endTime.setText(endDate);
                    endDatePicker.dismiss();
                }
            });
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.parseDate(DateUtils.formatDate(new Date())));
        int curYear = cal.get(Calendar.YEAR);
        endDatePicker.setYear(curYear);
        int curMonth = cal.get(Calendar.MONTH);
        int curDay = cal.get(Calendar.DATE);
        endDatePicker.setYear(curYear);
        endDatePicker.setDate(curYear, curMonth, curDay);
        endDatePicker.show();
    }

}
