/*
 * A right-side filter panel that lets the user pick years, seasons and categories, type a product
 * number and choose start and end dates. It reads a ValenceShaiXuan from the intent and feeds its
 * three KeyValue lists to grid adapters. Each KeyValue's select flag is the selection state: grid
 * taps flip it, reset clears it, and confirm reads it. Confirm finishes the activity with
 * RESULT_OK and a Bundle of comma-joined selected keys plus the typed product number.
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
import lorbedex.shoes.base.adapter.ValenceSelectAdapter;
import lorbedex.shoes.base.BaseActivity;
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
 * 货品筛选
 */
public class PromotionChooseActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view binder, which assigns them directly, so they
     * must stay non-private.
     */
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
    @Bind(R.id.tv_search)
    EditText tvSearch;
    @Bind(R.id.m_ll_center_content)
    LinearLayout mLlCenterContent;
    @Bind(R.id.use_time)
    TextView use_time;
    @Bind(R.id.bet_time)
    LinearLayout bet_time;

    /**
     * The adapters wrap the filterData lists, so toggling an item through an adapter changes the
     * same KeyValue objects that reset and confirm later walk.
     */
    private ValenceSelectAdapter yearAdapter;

    private ValenceSelectAdapter seasonAdapter;

    private ValenceSelectAdapter categoryAdapter;


    /**
     * 筛选实体类
     */
    private ValenceShaiXuan filterData;

    /**
     * Each picker is created on its first use and reused on later opens.
     */
    private WheelDatePicker startTimePicker;
    /**
     * Holds the yyyy/MM/dd text of the last confirmed start pick; reset sets it to an empty
     * string. endDate works the same way.
     */
    private String startDate;
    private WheelDatePicker endTimePicker;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws; here it
        // precedes the layout on both branches.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If the extra is missing, the activity finishes without setting a layout. In that case
        // the bound fields stay unset and the adapters are never created.
        filterData = (ValenceShaiXuan) getIntent().getExtras().getSerializable("PARAM_BASE_DATA");
        if (filterData == null) {
            finish();
        } else {

            setContentView(R.layout.activity_valence_choose);
            // Binding must follow setContentView so the ids resolve against the inflated layout.
            ButterKnife.bind(this);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // The window width is 80% of the screen, truncated by intValue. For example, a 1081 px
            // wide screen gives 864.8, which becomes 864.
            lp.width = Double.valueOf(0.8 * (ScreenUtils.getScreenWidth(this))).intValue();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Full height plus right gravity makes the activity show as a panel sliding in from
            // the right edge.
            lp.gravity = Gravity.RIGHT;
            this.getWindow().setAttributes(lp);
            yearAdapter = new ValenceSelectAdapter(this, filterData.getYearList());
            nianfenGridView.setAdapter(yearAdapter);
            nianfenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping an item toggles it, so several years can be selected at once;
                    // notifyDataSetChanged redraws the grid with the new state.
                    KeyValue keyValue = yearAdapter.getItemAt(position);
                    keyValue.setSelect(!keyValue.isSelect());
                    yearAdapter.notifyDataSetChanged();

                }
            });

            // Both views are hidden as soon as the panel opens.
            use_time.setVisibility(View.GONE);
            bet_time.setVisibility(View.GONE);

            seasonAdapter = new ValenceSelectAdapter(this, filterData.getSeasonList());
            jijieGridView.setAdapter(seasonAdapter);
            jijieGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    KeyValue keyValue = seasonAdapter.getItemAt(position);
                    keyValue.setSelect(!keyValue.isSelect());
                    seasonAdapter.notifyDataSetChanged();

                }
            });
            categoryAdapter = new ValenceSelectAdapter(this, filterData.getCategoryList());
            productGridView.setAdapter(categoryAdapter);
            productGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    KeyValue keyValue = categoryAdapter.getItemAt(position);
                    keyValue.setSelect(!keyValue.isSelect());
                    categoryAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * One handler serves eight ids. year_quanbu and nian_image share a case, as do peoduct_quanbu
     * and peoduct_image.
     */
    @OnClick({R.id.m_tv_reset, R.id.m_tv_sure, R.id.start_time, R.id.end_time, R.id.year_quanbu, R.id.peoduct_quanbu, R.id.nian_image, R.id.peoduct_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_reset: {
                //重置
                startTime.setText("开始时间");
                endTime.setText("结束时间");
                startDate="";
                endDate="";
                tvSearch.setText("");
                //清除选中

                List<? extends BaseBean> nianfenSelcte = yearAdapter.getItems();
                //年份清除
                for (int i = 0; i < nianfenSelcte.size(); i++) {

                    // Items are cast to KeyValue, so every list from filterData must hold KeyValue
                    // objects or this throws ClassCastException.
                    KeyValue item = (KeyValue) nianfenSelcte.get(i);
                    item.setSelect(false);
                }

                List<? extends BaseBean> jijieSelcte = seasonAdapter.getItems();
                //季节清除
                for (int i = 0; i < jijieSelcte.size(); i++) {
                    KeyValue item = (KeyValue) jijieSelcte.get(i);
                    item.setSelect(false);
                }

                List<? extends BaseBean> filters = categoryAdapter.getItems();
                //类型清除

                for (int i = 0; i < filters.size(); i++) {
                    KeyValue keyValue = (KeyValue) filters.get(i);
                    keyValue.setSelect(false);
                }
                // Each grid is notified once, after all flags are cleared, rather than once per
                // item.
                yearAdapter.notifyDataSetChanged();
                seasonAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.m_tv_sure: {
                //确定
                StringBuffer yearStr=new StringBuffer();
                StringBuffer seconStr=new StringBuffer();
                StringBuffer categorStr=new StringBuffer();
                //年份选中
                List<? extends BaseBean> yearSelcte = yearAdapter.getItems();
                for(int i=0;i<yearSelcte.size();i++){
                    KeyValue keyValue= (KeyValue) yearSelcte.get(i);
                    if(keyValue.isSelect()){
                        yearStr.append(keyValue.getKey()).append(",");
                    }
                }
                //季节选中
                List<? extends BaseBean> jijieSelcte = seasonAdapter.getItems();
                for(int i=0;i<jijieSelcte.size();i++){
                    KeyValue keyValue= (KeyValue) jijieSelcte.get(i);
                    if(keyValue.isSelect()){
                        seconStr.append(keyValue.getKey()).append(",");
                    }
                }
                //类别选中
                List<? extends BaseBean> categoryList = categoryAdapter.getItems();
                for(int i=0;i<categoryList.size();i++){
                    KeyValue keyValue= (KeyValue) categoryList.get(i);
                    if(keyValue.isSelect()){
                        categorStr.append(keyValue.getKey()).append(",");
                    }
                }

                //货号
                String productId=tvSearch.getText().toString();
                Bundle bundle=new Bundle();
                // The caller reads the result under yearStr, seconStr, categorStr and productNo;
                // yearStr is stored through putSerializable, the rest through putString.
                bundle.putSerializable("yearStr",yearStr.toString());
                bundle.putString("seconStr",seconStr.toString());
                bundle.putString("categorStr",categorStr.toString());
                bundle.putString("productNo",productId);
                ActivityUtils.finishWithResult(PromotionChooseActivity.this, Activity.RESULT_OK,bundle);


                break;
            }
            case R.id.start_time:
                showStartTimePicker();
                break;
            case R.id.end_time:
                showEndTimePicker();
                break;
            case R.id.year_quanbu:
            case R.id.nian_image:
                //点击年份全部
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
                //点击产品全部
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
     * 显示开始时间的选取对话框
     * 时间格式：YYYY/MM/DD
     */
    private void showStartTimePicker() {
        // The confirm listener is attached only when the picker is created, so it is registered
        // once even across repeated opens.
        if (startTimePicker == null) {
            startTimePicker = new WheelDatePicker(this, false, true);
            startTimePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker reports a yyyyMMddHHmmss string, which becomes yyyy/MM/dd,
                    // dropping the time part. The same text is both stored and shown on the label.
                    startDate = DateUtils.convertFormat(startTimePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy/MM/dd");
                    startTime.setText(startDate);
                    startTimePicker.dismiss();
                }
            });
        }

        Calendar calendar = Calendar.getInstance();
        // Today's date, formatted and parsed back by DateUtils, seeds the picker on every open, so
        // an earlier choice is not preselected.
        calendar.setTime(DateUtils.parseDate(DateUtils.formatDate(new Date())));
        int bestYear = calendar.get(Calendar.YEAR);
        startTimePicker.setYear(bestYear);
        // Calendar.MONTH is zero-based, January being 0, and setDate receives that value
        // unchanged.
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        startTimePicker.setYear(bestYear);
        startTimePicker.setDate(bestYear, monthOfYear, dayOfMonth);
        startTimePicker.show();
    }

    /**
     * 显示结束时间的选取对话框
     * 格式 YYYY/MM/DD
     */
    private void showEndTimePicker() {
        // The end picker works like the start picker with its own instance and date field. Nothing
        // here compares the two dates.
        if (endTimePicker == null) {
            endTimePicker = new WheelDatePicker(this, false, true);
            endTimePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The format conversion is the same as for the start date; only endDate and
                    // the end label are updated.
                    endDate = DateUtils.convertFormat(endTimePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy/MM/dd");
                    endTime.setText(endDate);
                    endTimePicker.dismiss();
                }
            });
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(DateUtils.formatDate(new Date())));
        int bestYear = calendar.get(Calendar.YEAR);
        endTimePicker.setYear(bestYear);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        endTimePicker.setYear(bestYear);
        endTimePicker.setDate(bestYear, monthOfYear, dayOfMonth);
        endTimePicker.show();
    }
}
