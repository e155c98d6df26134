package com.dravidor.dianrui.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * appid and contents are read by SubmitOrderActivity; the other keys are the WeChat APP-pay request fields WeiXinPay builds its PayReq from.
 */
public class PayResponse {

    private String appid;
    private String contents;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getContents() {
        return contents;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
