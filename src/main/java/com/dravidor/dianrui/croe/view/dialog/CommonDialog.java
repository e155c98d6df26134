/*
 * Builds and shows a two-button AlertDialog in one call; both buttons share one listener, which
 * tells them apart by its which argument.
 */
package com.dravidor.dianrui.croe.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 通用的确认对话框:标题、内容、确定/取消两个按钮,点击结果由listener的which区分
 * (DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE)
 */
public class CommonDialog {

    public static void show(Context context, String title, String message, String positive, String negative,
                            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title is skipped, so the dialog shows only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        builder.setNegativeButton(negative, listener);
        builder.show();
    }
}
