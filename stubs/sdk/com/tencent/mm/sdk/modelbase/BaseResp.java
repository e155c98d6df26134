// Stand-in for the old WeChat SDK package, which no registry serves: a reply from WeChat, copied from the served opensdk reply.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
    public String errStr;

    public BaseResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        this.errCode = resp.errCode;
        this.errStr = resp.errStr;
    }
}
