/*
 * Shows a date picker that opens on today's date and passes the chosen date to SelectListener,
 * turning the picker's zero-based month into a one-based month first.
 */
package com.dravidor.dianrui.croe.view.date;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 选择日期(年月日),月份从1开始回调
 */
public class DateSelectUtil {

    public static void showDatePopu(Activity activity, final SelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // The picker's month runs 0–11, so March arrives as 2 and is passed on as 3; a
                    // null listener means the choice is dropped.
                    listener.onDateSelect(year, month + 1, dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public interface SelectListener {
        void onDateSelect(int year, int month, int day);
    }
}
