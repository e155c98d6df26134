/*
 * Converts dp to whole pixels using the display density, rounded to the nearest pixel. For
 * example, 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
 */
package com.dravidor.dianrui.croe.utils;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
