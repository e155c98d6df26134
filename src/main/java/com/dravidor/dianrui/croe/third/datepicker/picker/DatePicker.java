/*
 * Year-and-month wheel dialog built on WheelPicker. setRange and setSelectedDate must be called
 * before show(), because makeCenterView reads them only when the dialog is built. On confirm,
 * onSubmit reads both wheels and passes the year and month as decimal strings to the listener, but
 * only if that listener is an OnYearMonthPickListener.
 */
package com.dravidor.dianrui.croe.third.datepicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器(年月),月份回调时不补零
 */
public class DatePicker extends WheelPicker {

    public enum Mode {
        /** 年月 */
        YEAR_MONTH
    }

    private final Mode mode;
    private int startYear = 1970;
    private int endYear = 2050;
    /**
     * Date the wheels open on; it defaults to the moment the picker was created.
     */
    private final Calendar selected = Calendar.getInstance();
    private OnDatePickListener onDatePickListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;

    public DatePicker(Activity activity, Mode mode) {
        super(activity);
        this.mode = mode;
    }

    /**
     * 可选的年份范围
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * 打开时选中的日期
     */
    public void setSelectedDate(Date date) {
        selected.setTime(date);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
        yearPicker.setWrapSelectorWheel(false);
        // The selected year is clamped into the range. For example, with a range of 2000 to 2020
        // and a selected year of 2025, the wheel opens on 2020.
        yearPicker.setValue(Math.max(startYear, Math.min(endYear, selected.get(Calendar.YEAR))));
        monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar counts months from 0, so adding 1 gives the 1–12 wheel value. March is 2 in
        // Calendar and shows as 3.
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        // A width of 0 with weight 1 gives each of the two wheels half the row.
        layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    @Override
    protected void onSubmit() {
        // A listener that only implements the plain OnDatePickListener gets no call.
        if (mode == Mode.YEAR_MONTH && onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(String.valueOf(yearPicker.getValue()),
                    String.valueOf(monthPicker.getValue()));
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }
}
