/*
 * Holds a single int code, which reads 0 when the source gave none.
 */
package com.dravidor.dianrui.model.response;

public class CommonCodeResponse {

    private int code;

    public int getCode() {
        return code;
    }
}
