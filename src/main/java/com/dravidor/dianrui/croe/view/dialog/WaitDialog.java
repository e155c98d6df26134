/*
 * Dialog styled by the given theme that fills itself with the dialog_wait layout when it is first
 * created.
 */
package com.dravidor.dianrui.croe.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dravidor.dianrui.R;

/**
 * 等待对话框:转圈加提示文字
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
    }
}
