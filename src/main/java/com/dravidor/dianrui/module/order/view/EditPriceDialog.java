/*
 * Centred dialog that shows an order amount and takes a freight value as text. The caller shows
 * the dialog, calls setData, and receives the trimmed entry through OnConfirmLisenter. An empty
 * entry shows a toast and keeps the dialog open.
 */
package com.dravidor.dianrui.module.order.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;

/**
 * 修改运费:shows the order amount given to setData and takes the new freight; confirm passes the
 * entered freight to the listener. One dialog is reused, so each setData clears the last entry.
 */
public class EditPriceDialog extends Dialog {

    private TextView tv_price;
    private EditText et_yunfei;
    private OnConfirmLisenter lisenter;

    public EditPriceDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. Android throws if this call
        // comes after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_price);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        tv_price = (TextView) findViewById(R.id.dialog_edit_price_tv_price);
        et_yunfei = (EditText) findViewById(R.id.dialog_edit_price_et_yunfei);
        findViewById(R.id.dialog_edit_price_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_edit_price_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is trimmed, so a field of only spaces counts as empty. No number
                // format is checked, so any non-blank text is passed on.
                String yunfei = et_yunfei.getText().toString().trim();
                if (StringUtils.isEmpty(yunfei)) {
                    ToastUtils.showToast("请输入运费");
                    return;
                }
                // With no listener set, confirm just closes the dialog.
                if (lisenter != null) {
                    lisenter.confirm(yunfei);
                }
                dismiss();
            }
        });
    }

    /**
     * Call after show(), since the views are made in onCreate.
     */
    public void setData(String price) {
        // The amount is shown exactly as given; for example "12.50" becomes 订单金额: ¥12.50. tv_price
        // is null until onCreate has run, so an earlier call throws NullPointerException.
        tv_price.setText("订单金额: ¥" + price);
        et_yunfei.setText("");
    }

    public void setOnConfirmLisenter(OnConfirmLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnConfirmLisenter {
        void confirm(String yunfei);
    }
}
