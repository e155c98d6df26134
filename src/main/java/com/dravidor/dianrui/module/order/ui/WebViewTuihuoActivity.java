package com.dravidor.dianrui.module.order.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.common.ui.WebViewActivity;

/**
 * 订单详情网页: the order page of "key_url" for order "key_order_id". When the page asks for a
 * return it calls window.android.tuihuo(json) with the goods as a flat JSON object ("tota", "gid",
 * ...), and the return form opens for this order.
 */
public class WebViewTuihuoActivity extends WebViewActivity {

    public static final String KEY_ORDER_ID = "key_order_id";

    private String orderId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        orderId = extras.getString(KEY_ORDER_ID, "");
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initWebView() {
        super.initWebView();
        mWebview.addJavascriptInterface(new TuihuoJsInterface(), "android");
    }

    public class TuihuoJsInterface {

        /**
         * 申请退货. Called by the page on a background thread; starting a screen is safe from there.
         */
        @JavascriptInterface
        public void tuihuo(String goodsJson) {
            LogUtils.e("tuihuo  orderId == " + orderId + " , json == " + goodsJson);
            Bundle bundle = new Bundle();
            bundle.putString(OrderReturnActivity.KEY_GOODS_TUIHUO_JSON, goodsJson);
            bundle.putString(KEY_ORDER_ID, orderId);
            readyGo(OrderReturnActivity.class, bundle);
        }
    }
}
