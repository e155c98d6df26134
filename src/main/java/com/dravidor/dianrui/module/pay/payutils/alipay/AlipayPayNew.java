package com.dravidor.dianrui.module.pay.payutils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dravidor.dianrui.croe.utils.log.LogUtils;

import java.util.Map;

/**
 * 支付宝支付:pays the order string the server signed. PayTask blocks until the Alipay flow ends, so
 * it runs on a new thread; its result map goes back through the caller's handler with what =
 * SDK_PAY_FLAG, where AliPayResult reads it.
 */
public class AlipayPayNew {

    public static final int SDK_PAY_FLAG = 1;

    private final Activity mActivity;
    private final Handler mHandler;

    public AlipayPayNew(Activity activity, Handler handler) {
        this.mActivity = activity;
        this.mHandler = handler;
    }

    /**
     * @param orderInfo 服务器返回的订单信息(已签名)
     */
    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.e("支付宝支付结果: " + (result != null ? result.get("resultStatus") : null));
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
}
