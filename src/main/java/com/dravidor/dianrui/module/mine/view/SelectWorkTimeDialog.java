/*
 * Bottom dialog with two NumberPickers whose values are indices into the start and end lists. The
 * lists and the preset times are fixed at construction and read in onCreate, where initPicker
 * fills each picker. The confirm click maps the picked indices back to list entries before the
 * dialog is dismissed.
 */
package com.dravidor.dianrui.module.mine.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravidor.dianrui.R;

import java.util.ArrayList;

/**
 * 选择营业时间:two wheels, the opening time from the first list and the closing time from the
 * second. They start at the given times (the first entry when a time is not in its list). Confirm
 * passes both chosen texts to the listener.
 */
public class SelectWorkTimeDialog extends Dialog {

    /**
     * Used only to read the display width for the dialog window.
     */
    private final Activity mContext;
    private final ArrayList<String> startList;
    private final ArrayList<String> endList;
    private final String startTime;
    private final String endTime;
    private NumberPicker np_start;
    private NumberPicker np_end;
    private OnAddressCListener listener;

    public SelectWorkTimeDialog(Activity context, ArrayList<String> startList, ArrayList<String> endList,
                                String startTime, String endTime) {
        super(context, R.style.LocatonDialogStyle);
        this.mContext = context;
        this.startList = startList;
        this.endList = endList;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_work_time);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is pinned to the bottom of the screen and stretched to the full display
        // width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = d.getWidth();
        getWindow().setAttributes(lp);

        np_start = (NumberPicker) findViewById(R.id.dialog_select_work_time_np_start);
        np_end = (NumberPicker) findViewById(R.id.dialog_select_work_time_np_end);
        initPicker(np_start, startList, startTime);
        initPicker(np_end, endList, endTime);

        findViewById(R.id.dialog_select_work_time_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_select_work_time_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getValue returns an index from 0 to size - 1, so it maps straight back to
                    // the list entry.
                    listener.onClick(startList.get(np_start.getValue()), endList.get(np_end.getValue()));
                }
                // The dialog is dismissed even without a listener, in which case confirm acts like
                // cancel.
                dismiss();
            }
        });
    }

    private void initPicker(NumberPicker picker, ArrayList<String> list, String current) {
        // Blocks focus on the picker's inner text field, so a value can only be scrolled to, not
        // typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(list.toArray(new String[list.size()]));
        picker.setMinValue(0);
        // An empty list makes the maximum -1, which NumberPicker rejects with an exception, so
        // each list needs at least one entry.
        picker.setMaxValue(list.size() - 1);
        // Without wrapping, scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
        // For example, with the list [08:00, 09:00] and a current time of 09:00 the picker starts
        // at 1; a time not in the list starts it at 0.
        int index = list.indexOf(current);
        picker.setValue(index < 0 ? 0 : index);
    }

    /**
     * Replaces any earlier listener. It must be set before confirm is tapped, or the choice is
     * dropped.
     */
    public void setAddresskListener(OnAddressCListener listener) {
        this.listener = listener;
    }

    public interface OnAddressCListener {
        void onClick(String start_time, String end_time);
    }
}
