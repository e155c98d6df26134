/*
 * Turns a bitmap into one Base64 string of its JPEG at quality 80, or null for a null bitmap.
 * NO_WRAP keeps line breaks out of the text.
 */
package com.dravidor.dianrui.croe.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 文件工具: images are uploaded inline as Base64 JPEG text.
 */
public class FileUtils {

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
