package com.dravidor.dianrui.module.updataapk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dravidor.dianrui.common.event.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 版本更新提示框. The answer goes out on EventBus as CommonEvent "update_apk_confirm" or
 * "update_apk_cancel"; the screen that asked starts the download on confirm.
 */
public class UpdataAPKDialog {

    /**
     * @param explain     更新说明
     * @param isForce     强制更新: no cancel button, and back does not close the dialog
     * @param versionName 新版本号
     */
    public static void showDilogBytwoBtn(Activity activity, String explain, boolean isForce, String versionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (versionName == null ? "" : versionName))
                .setMessage(explain)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new CommonEvent("update_apk_confirm"));
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    EventBus.getDefault().post(new CommonEvent("update_apk_cancel"));
                }
            });
        }
        builder.show();
    }
}
