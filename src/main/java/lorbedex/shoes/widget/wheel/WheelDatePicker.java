/*
 * Shows a bottom-anchored dialog with year, month and day wheels whose day range follows the
 * chosen year and month. The constructor fixes the window, sets months to 1–12 and centres the
 * year range on the current year. A change of year or month runs updateDays to reset the day
 * maximum. Callers attach the confirm handler, may call setYear and setDate, and read
 * getSelectedTime in that handler. Confirm does not dismiss the dialog by itself; only cancel
 * does.
 */
package lorbedex.shoes.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import lorbedex.shoes.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年/月/日滚轮日期选择对话框(从底部弹出); 选中日期以yyyyMMddHHmmss(时分秒为0)取得
 */
public class WheelDatePicker extends Dialog {

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public WheelDatePicker(Context context, boolean cancelOnTouchOutside, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wheel_date_picker_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);

        yearPicker = (NumberPicker) findViewById(R.id.wheel_date_picker_year);
        monthPicker = (NumberPicker) findViewById(R.id.wheel_date_picker_month);
        dayPicker = (NumberPicker) findViewById(R.id.wheel_date_picker_day);
        // The year wheel stops at both ends instead of jumping from the first year to the last.
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        // Shared by year and month; a day change needs no update.
        NumberPicker.OnValueChangeListener daysUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(daysUpdater);
        monthPicker.setOnValueChangedListener(daysUpdater);
        findViewById(R.id.wheel_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Gives the year wheel its bounds and sets the first day maximum; before this call, the
        // year wheel has no range.
        setYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * "确定"的点击事件
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.wheel_date_picker_confirm).setOnClickListener(listener);
    }

    /**
     * 年份滚轮以此年为准: 可选此年前100年到后20年
     */
    public void setYear(int year) {
        // For 2024, the range is 1924 to 2044.
        yearPicker.setMaxValue(year + 20);
        yearPicker.setMinValue(year - 100);
        yearPicker.setValue(year);
        updateDays();
    }

    /**
     * 选中日期; month从0开始(同Calendar.MONTH)
     */
    public void setDate(int year, int month, int day) {
        // With wrapping off, a year outside the setYear range is clamped to the nearest end.
        yearPicker.setValue(year);
        monthPicker.setValue(month + 1);
        // The day is set only after the maximum fits the new month; setting it first could cut 31
        // to an earlier month's shorter maximum.
        updateDays();
        dayPicker.setValue(day);
    }

    /**
     * 选中的日期, 格式yyyyMMddHHmmss, 如20240512000000
     */
    public String getSelectedTime() {
        // Locale.US keeps the digits ASCII; the time part is always zero.
        return String.format(Locale.US, "%04d%02d%02d000000",
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    /** 日的范围随年、月变化(如2月28或29天) */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time and day, so only the given year, month and day 1 count.
        // February gives 28 in 2023 and 29 in 2024.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
