package com.dravidor.dianrui.module.updataapk;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravidor.dianrui.R;

/**
 * 下载进度框:a message, a bar and the percentage. It cannot be cancelled; the screen that started
 * the download closes it when the download ends.
 */
public class DownloadProssDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tv_message;
    private TextView tv_progress;

    public DownloadProssDialog(Context context, int theme) {
        super(context, theme);
        // The views exist from here on, so setProgress may be called before show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_pross);
        progressBar = (ProgressBar) findViewById(R.id.dialog_download_pross_progressbar);
        tv_message = (TextView) findViewById(R.id.dialog_download_pross_tv_message);
        tv_progress = (TextView) findViewById(R.id.dialog_download_pross_tv_progress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param progress 0 - 100
     */
    public void setProgress(int progress, String message) {
        progressBar.setProgress(progress);
        tv_progress.setText(progress + "%");
        tv_message.setText(message);
    }
}
