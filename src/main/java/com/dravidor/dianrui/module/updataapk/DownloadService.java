/*
 * Runs one download at a time. onStartCommand resets the shared fields and starts a plain Thread
 * that streams the URL into update.apk, updating the volatile fields that the bound screen polls
 * through LocalBinder. On success it sets 100 and launches the installer through the FileProvider.
 * Any exception, including a non-200 reply or a failed installer launch, sets -100 and a message.
 * isDownloading stays true after the thread ends, until setDownloadEnd, so a new start is refused
 * until the screen has handled the result. START_NOT_STICKY keeps a killed process from restarting
 * the download by itself.
 */
package com.dravidor.dianrui.module.updataapk;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.dravidor.dianrui.croe.utils.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk. Started (and bound) with ACTION_UPDATE_APK and the APK url in EXTRA_APK_PATH; it
 * downloads into the app's own storage on a worker thread and, when done, opens the installer.
 * The binder reports the progress: 0 - 100 while loading, 100 when done, -100 after an error
 * (getDownloadExceptionInfo says what went wrong). The screen calls setDownloadEnd once it has
 * seen the end, which stops the service.
 */
public class DownloadService extends Service {

    /**
     * A start intent with any other action is ignored.
     */
    public static final String ACTION_UPDATE_APK = "com.dravidor.dianrui.service.action.UPDATE_APK";
    public static final String EXTRA_APK_PATH = "com.dravidor.dianrui.service.extra.APK_PATH";
    /**
     * 与拍照时使用的FileProvider相同(manifest中provider的authorities)
     */
    private static final String FILE_PROVIDER = "com.dravidor.dianrui.FileProvider";

    private final LocalBinder mBinder = new LocalBinder();
    /**
     * Volatile because the worker thread writes these fields and the binder caller reads them on
     * another thread.
     */
    private volatile int progress = 0;
    private volatile String downloadExceptionInfo = "";
    private volatile boolean isDownloading = false;

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }

        public int getProgress() {
            return progress;
        }

        public String getDownloadExceptionInfo() {
            return downloadExceptionInfo;
        }

        public void setDownloadEnd() {
            isDownloading = false;
            // If a client is still bound, the service lives on until it unbinds.
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while a download runs is ignored.
        if (intent != null && ACTION_UPDATE_APK.equals(intent.getAction()) && !isDownloading) {
            // A missing extra gives a null URL, and new URL(null) then throws inside download, so
            // the result is -100 rather than a crash.
            final String apkUrl = intent.getStringExtra(EXTRA_APK_PATH);
            isDownloading = true;
            progress = 0;
            // Clears the last failure so a new run does not show an old message.
            downloadExceptionInfo = "";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(apkUrl);
                }
            }).start();
        }
        return START_NOT_STICKY;
    }

    private void download(String apkUrl) {
        HttpURLConnection connection = null;
        try {
            // This is the app-specific external directory, which can be null when external storage
            // is unavailable; the internal files dir is the fallback.
            File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(getFilesDir(), "download");
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A fixed name, so each download overwrites the previous file.
            File apkFile = new File(dir, "update.apk");

            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            // The connect and the read each give up after 15 s, and the exception lands in the
            // catch below.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("服务器返回 " + code);
            }
            // -1 when the server sends no length.
            long total = connection.getContentLength();
            long loaded = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apkFile);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    loaded += len;
                    // Below 100 until the file is complete; an unknown length stays at 0.
                    if (total > 0) {
                        // E.g. total 20,000,000 and loaded 10,000,000 give 50; the cap of 99 keeps
                        // 100 for after the streams close, and the long product cannot overflow.
                        progress = (int) Math.min(99, loaded * 100 / total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            LogUtils.e("apk下载完成: " + apkFile.getAbsolutePath());
            // 100 is set before the installer launch; if that launch fails, install changes it to
            // -100.
            progress = 100;
            install(apkFile);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            downloadExceptionInfo = "下载失败: " + e.getMessage();
            progress = -100;
        } finally {
            if (connection != null) {
                // Runs on success and failure alike.
                connection.disconnect();
            }
        }
    }

    /**
     * 打开系统安装界面
     */
    private void install(File apkFile) {
        try {
            // The authority must match the manifest provider; a file outside its configured paths
            // makes getUriForFile throw, which the catch below turns into -100.
            Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER, apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a service context; the read grant lets
            // the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            downloadExceptionInfo = "打开安装界面失败: " + e.getMessage();
            progress = -100;
        }
    }
}
