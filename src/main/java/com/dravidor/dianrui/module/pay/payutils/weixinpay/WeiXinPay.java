package com.dravidor.dianrui.module.pay.payutils.weixinpay;

import android.app.Activity;
import android.os.Handler;

import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.PayResponse;
import com.dravidor.dianrui.module.pay.payutils.InitPayOrderBean;
import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付:builds a PayReq from the server's prepay reply and sends it to the WeChat client. The
 * answer comes back to wxapi.WXPayEntryActivity, not here.
 */
public class WeiXinPay {

    private InitPayOrderBean mOrderBean;
    private PayResponse mPayResponse;
    private IWXAPI api;

    /**
     * Registers the app with WeChat under PayConstant.WEIXIN_APP_ID, so that id must be set first.
     * The handler is not used: WeChat answers through WXPayEntryActivity.
     */
    public void initPayInfo(Activity activity, InitPayOrderBean orderBean, Handler handler, PayResponse payResponse) {
        this.mOrderBean = orderBean;
        this.mPayResponse = payResponse;
        api = WXAPIFactory.createWXAPI(activity, PayConstant.WEIXIN_APP_ID);
        api.registerApp(PayConstant.WEIXIN_APP_ID);
    }

    public void Pay() {
        if (api == null || mPayResponse == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = PayConstant.WEIXIN_APP_ID;
        req.partnerId = mPayResponse.getPartnerid();
        req.prepayId = mPayResponse.getPrepayid();
        req.packageValue = mPayResponse.getPackageX();
        req.nonceStr = mPayResponse.getNoncestr();
        req.timeStamp = mPayResponse.getTimestamp();
        req.sign = mPayResponse.getSign();
        LogUtils.e("微信支付 订单号: " + mOrderBean.getOutOrderNo());
        if (!api.sendReq(req)) {
            ToastUtils.showToast("微信支付启动失败");
        }
    }
}
