/*
 * Holds a single int code, the same shape as CommonCodeResponse.
 */
package com.dravidor.dianrui.model.response;

public class GoodsCollectResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
