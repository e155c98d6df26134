package com.dravidor.dianrui.module.pay.payutils;

/**
 * 支付常量
 */
public class PayConstant {
    /**
     * 微信AppId. Not final: the payment reply's appid is written here before a WeChat payment
     * starts, and the WeChat callback screens read it from here.
     */
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
