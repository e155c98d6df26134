/*
 * Reports the size of Glide's disk image cache and clears it. getCacheSize walks Glide's default
 * cache folder under the app cache directory, sums the file sizes and formats them as readable
 * text. clearImageDiskCache deletes the cache on a new thread and posts the outcome to the main
 * thread.
 */
package com.dravidor.dianrui.croe.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存: size of the disk cache and clearing it.
 */
public class GlideCacheUtil {

    private static GlideCacheUtil sInstance;

    public static GlideCacheUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GlideCacheUtil();
        }
        return sInstance;
    }

    public interface ClearListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Clears the disk cache on a worker thread (Glide requires it) and reports on the main thread.
     */
    public void clearImageDiskCache(final Context context, final ClearListener listener) {
        // Only the application context goes to the worker thread, so the thread does not hold on
        // to an activity.
        final Context appContext = context.getApplicationContext();
        // This handler runs on the main looper, so the listener's callbacks run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    Glide.get(appContext).clearDiskCache();
                    ok = true;
                } catch (Exception e) {
                    // Any exception counts as a failure and is reported through onFailure, so the
                    // exception does not end the thread.
                    ok = false;
                }
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener is allowed; the cache is still cleared, and nobody is
                        // told.
                        if (listener == null) {
                            return;
                        }
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    public String getCacheSize(Context context) {
        // If this folder does not exist, folderSize returns 0 and the text is "0K".
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return formatSize(folderSize(dir));
    }

    private long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles can return null, for example for a folder that cannot be read; such a folder
        // adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Anything under 1024 bytes shows as "0K".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            // Example: 1536 bytes gives 1.5 KB and shows as "1.50KB"; 3,145,728 bytes shows as
            // "3.00MB".
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
