package com.dravidor.dianrui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.math.BigDecimal;

public class MyUtil {

    /**
     * 是否安装了支付宝: something on the phone answers the Alipay scheme.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void setBackgroundOfVersion(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The value rounded half up to scale decimals, e.g. (12.5f, 2) gives "12.50".
     */
    public static String formatBy2Scale(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
