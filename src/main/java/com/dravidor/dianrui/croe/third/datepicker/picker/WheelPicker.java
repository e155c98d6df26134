/*
 * Base for bottom picker dialogs. Each call to show() builds a new dialog with a top bar of cancel
 * and confirm buttons, a divider line, and the view the subclass returns from makeCenterView.
 * Confirm dismisses the dialog and then calls onSubmit, where the subclass reads its wheels;
 * cancel only dismisses. Colors set before show() apply to that dialog, and later changes apply
 * only to the next show().
 */
package com.dravidor.dianrui.croe.third.datepicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * 底部弹出的滚轮选择框:顶部“取消”“确定”,下面是子类的滚轮
 */
public abstract class WheelPicker {

    /**
     * Subclasses build their wheel views with this activity.
     */
    protected final Activity activity;
    /**
     * Text and line colors are ARGB color ints, the form android.graphics.Color uses.
     */
    private int textColor = 0xFF333333;
    private int lineColor = 0xFFDDDDDD;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 按钮文字颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 分隔线颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * 中间的滚轮
     */
    protected abstract View makeCenterView();

    /**
     * 点击“确定”
     */
    protected abstract void onSubmit();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        // Removes the dialog's title area, so only the layout built below is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = makeButton(R.string.picker_cancel, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        TextView submit = makeButton(R.string.picker_submit, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; onSubmit can still read the wheels because the
                // subclass keeps references to those views.
                dialog.dismiss();
                onSubmit();
            }
        });
        // Both buttons get this fixed height and, through weight 1, half the bar's width each.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.picker_top_height);
        topBar.addView(cancel, new LinearLayout.LayoutParams(0, height, 1));
        topBar.addView(submit, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(topBar);

        View line = new View(activity);
        line.setBackgroundColor(lineColor);
        // Divider 2 px tall across the full width.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        // makeCenterView is called here on every show(), so each dialog gets new wheels built from
        // the current settings.
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is pinned to the bottom of the screen and stretched to full width,
            // instead of the default centered dialog.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView makeButton(int textRes, int gravity) {
        TextView view = new TextView(activity);
        view.setText(textRes);
        view.setTextColor(textColor);
        view.setGravity(gravity);
        // Padding is horizontal only and keeps the text away from the dialog's side edges.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.picker_button_padding);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }
}
