/*
 * Shows a filter panel on the right part of the screen. There the user picks at most one order
 * status, at most one ticheng state and a start and end date, and these are returned as an
 * activity result. onCreate sizes the window, builds the two fixed SelectItemValue lists and wires
 * each grid's click handler, which keeps a single choice by clearing the other items and toggling
 * the tapped one. onViewClicked handles four views. Reset selects the first item of each list and
 * clears the dates. Confirm collects the selected ids and dates into a bundle and finishes with
 * RESULT_OK. The two date views open lazily created wheel pickers that write startDate and endDate
 * back when confirmed.
 */
package lorbedex.shoes.ui.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.adapter.ItemSelectAdapter;
import lorbedex.shoes.bean.SelectItemValue;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.widget.wheel.WheelDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderChooseActivity extends BaseActivity {


    @Bind(R.id.status_gridView)
    GridView statusGridView;
    @Bind(R.id.ticheng_gridView)
    GridView tichengGridView;
    @Bind(R.id.item_image)
    ImageView itemImage;
    @Bind(R.id.m_tv_reset)
    TextView mTvReset;
    @Bind(R.id.m_tv_sure)
    TextView mTvSure;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;

    /**
     * The grid click handlers and onViewClicked change the select flags on these objects, then
     * call notifyDataSetChanged so the grids redraw.
     */
    private List<SelectItemValue> statusItems,tichengItems;
    private ItemSelectAdapter statusAdapter,tichengAdapter;


    private WheelDatePicker startPicker;
    private WheelDatePicker endPicker;
    /**
     * Both stay null until a picker is confirmed or reset runs, and they go into the result as
     * they are.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_choose);
        ButterKnife.bind(this);
        //使之成为右侧的窗口
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The panel is 80% of the screen width, truncated to an int: a 1080 px screen gives 864
        // px. Its height fills the screen.
        lp.width = new Double(ScreenUtils.getScreenWidth(this)*0.8).intValue();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        lp.gravity = Gravity.RIGHT;

        getWindow().setAttributes(lp);

        statusItems = new ArrayList<>();

        // The ids "1" to "10" set here are what confirm returns for the chosen status; the names
        // are what the click handler compares.
        SelectItemValue itemValue = new SelectItemValue();
        itemValue.setName("待付款");
        itemValue.setId("1");
        itemValue.setSelect(false);
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("待发货");
        itemValue.setSelect(false);
        itemValue.setId("2");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("待收货");
        itemValue.setSelect(false);
        itemValue.setId("3");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("待评价");
        itemValue.setSelect(false);
        itemValue.setId("4");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("已完成");
        itemValue.setSelect(false);
        itemValue.setId("5");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("已取消");
        itemValue.setSelect(false);
        itemValue.setId("6");
        statusItems.add(itemValue);


        itemValue = new SelectItemValue();
        itemValue.setName("退货中");
        itemValue.setSelect(false);
        itemValue.setId("7");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("已退货");
        itemValue.setSelect(false);
        itemValue.setId("8");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("换货中");
        itemValue.setSelect(false);
        itemValue.setId("9");
        statusItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("已换货");
        itemValue.setId("10");
        itemValue.setSelect(false);
        statusItems.add(itemValue);

        statusAdapter = new ItemSelectAdapter(this,statusItems);

        statusGridView.setAdapter(statusAdapter);

        statusGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is used directly, with no header offset.
                SelectItemValue value = statusAdapter.getItemAt(position);
                // Clears every other item, matched by name, then flips the tapped one. Tapping an
                // unselected item leaves it as the only selected one; tapping the selected item
                // leaves none selected.
                for (SelectItemValue items : statusItems) {
                    if (!items.getName().equals(value.getName())) {
                        items.setSelect(false);
                    }
                }
                value.setSelect(!value.isSelect());
                statusAdapter.notifyDataSetChanged();
            }
        });

        tichengItems = new ArrayList<>();

        // Ids "1" and "0" are what confirm returns for this group.
        itemValue = new SelectItemValue();
        itemValue.setName("已产生");
        itemValue.setSelect(false);
        itemValue.setId("1");
        tichengItems.add(itemValue);

        itemValue = new SelectItemValue();
        itemValue.setName("未产生");
        itemValue.setSelect(false);
        itemValue.setId("0");
        tichengItems.add(itemValue);

        tichengAdapter = new ItemSelectAdapter(this,tichengItems);

        tichengGridView.setAdapter(tichengAdapter);

        tichengGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SelectItemValue value = tichengAdapter.getItemAt(position);
                // Same single-choice toggle as the status grid.
                for (SelectItemValue items : tichengItems) {
                    if (!items.getName().equals(value.getName())) {
                        items.setSelect(false);
                    }
                }
                value.setSelect(!value.isSelect());
                tichengAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.m_tv_reset, R.id.m_tv_sure,R.id.start_time,R.id.end_time})
    public void onViewClicked(View view) {
        // Both default to empty, and confirm keeps that when nothing in a group is selected.
        String statusStr = "";
        String tichengStr = "";
        Bundle bundle;
        switch (view.getId()) {
            case R.id.m_tv_reset:
                // Reset clears both dates and their labels. Unlike the starting state, it leaves
                // the first item of each group selected rather than none.
                startTime.setText("- - -");
                endTime.setText("- - -");
                startDate = "";
                endDate = "";

                for (int i = 0;i< statusItems.size();i++) {
                    SelectItemValue value = statusItems.get(i);
                    if (i==0) {
                        value.setSelect(true);
                    } else {
                        value.setSelect(false);
                    }
                }

                for (int i = 0;i< tichengItems.size();i++) {
                    SelectItemValue value = tichengItems.get(i);
                    if (i==0) {
                        value.setSelect(true);
                    } else {
                        value.setSelect(false);
                    }
                }

                statusAdapter.notifyDataSetChanged();
                tichengAdapter.notifyDataSetChanged();
                break;
            case R.id.m_tv_sure:

                // Takes the last selected item, and since the grid keeps at most one, that is the
                // only one; with the second status chosen, statusStr becomes "2".
                SelectItemValue value = null;
                for (SelectItemValue items : statusItems) {
                    if (items.isSelect()) {
                        value = items;
                    }
                }
                statusStr = (value!=null?value.getId():"");

                value = null;
                for (SelectItemValue items : tichengItems) {
                    if (items.isSelect()) {
                        value = items;
                    }
                }
                tichengStr = (value!=null?value.getId():"");

                bundle = new Bundle();
                // The caller must read these keys exactly as written. The status id goes in with
                // putSerializable and the other values with putString.
                bundle.putSerializable("statue", statusStr);
                bundle.putString("ticeng", tichengStr);
                bundle.putString("startDateStr", startDate);
                bundle.putString("endDateStr", endDate);
                ActivityUtils.finishWithResult(this,RESULT_OK,bundle);
                break;
            case R.id.start_time:
                showStartPicker();
                break;
            case R.id.end_time:
                showEndPicker();
                break;
        }
    }

    private void showStartPicker() {
        // Each picker is built once and reused. Its confirm listener converts the selected time
        // from yyyyMMddHHmmss to yyyy-MM-dd, stores it, shows it and closes the picker.
        if (null == startPicker) {
            startPicker = new WheelDatePicker(this, false, true);
            startPicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDate = DateUtils.convertFormat(startPicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy-MM-dd");
                    startTime.setText(startDate);
                    startPicker.dismiss();
                }
            });
        }

        // Every time the picker opens it is set to the current day, so an earlier choice is not
        // shown again. Calendar.MONTH is zero-based, and that value is passed to setDate
        // unchanged.
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.parseDate(DateUtils.formatDate(date)));
        int currentYear = c.get(Calendar.YEAR);
        startPicker.setYear(currentYear);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        startPicker.setYear(currentYear);
        startPicker.setDate(currentYear, month, dayOfMonth);
        startPicker.show();

    }

    private void showEndPicker() {
        // Built and confirmed like the start picker, but it writes endDate and the end label.
        if (null == endPicker) {
            endPicker = new WheelDatePicker(this, false, true);
            endPicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    endDate = DateUtils.convertFormat(endPicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy-MM-dd");
                    endTime.setText(endDate);
                    endPicker.dismiss();
                }
            });
        }

        // Also set to the current day on every open, with the same zero-based month.
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.parseDate(DateUtils.formatDate(date)));
        int currentYear = c.get(Calendar.YEAR);
        endPicker.setYear(currentYear);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        endPicker.setYear(currentYear);
        endPicker.setDate(currentYear, month, dayOfMonth);
        endPicker.show();

    }

}
