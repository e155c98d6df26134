/*
 * Single-choice wheel dialog on WheelPicker. The wheel shows the given strings at values 0 to
 * length−1, so its value is the index into options. onSubmit passes the chosen string and its
 * index to the listener.
 */
package com.dravidor.dianrui.croe.third.datepicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * 单项选择器:从一组文字中选一个,回调文字和序号
 */
public class OptionPicker extends WheelPicker {

    private final String[] options;
    private OnOptionPickListener onOptionPickListener;
    private NumberPicker picker;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        picker = new NumberPicker(activity);
        picker.setDisplayedValues(options);
        picker.setMinValue(0);
        // With n options the values run from 0 to n−1; for example, three options give 0, 1 and 2.
        picker.setMaxValue(options.length - 1);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            int index = picker.getValue();
            onOptionPickListener.onOptionPicked(options[index], index);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option, int index);
    }
}
