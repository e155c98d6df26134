// Stand-in for the old WeChat SDK package, which no registry serves: a request from WeChat, backed by the served opensdk request.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {

    private final com.tencent.mm.opensdk.modelbase.BaseReq req;

    public BaseReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
        this.req = req;
    }

    public boolean checkArgs() {
        return req.checkArgs();
    }

    @Override
    public String toString() {
        return req.toString();
    }
}
