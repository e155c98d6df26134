/*
 * Holds the WeChat app id, taken from PayConstant, and one static IWXAPI field shared across the
 * app.
 */
package com.dravidor.dianrui.model.bean;

import com.dravidor.dianrui.module.pay.payutils.PayConstant;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constatns {
    /**
     * 微信AppId
     */
    public static final String APP_ID = PayConstant.WEIXIN_APP_ID;
    /**
     * Static field that is never assigned here, so it stays null until other code sets it.
     */
    public static IWXAPI wx_api;

}
