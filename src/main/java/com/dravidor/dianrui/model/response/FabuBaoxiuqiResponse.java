/*
 * Holds one option: an int service_id and its name; same shape as
 * FabuAllClassifyResponse.BaoxiuqiBean.
 */
package com.dravidor.dianrui.model.response;

public class FabuBaoxiuqiResponse {

    private int service_id;
    private String name;

    public int getService_id() {
        return service_id;
    }

    public String getName() {
        return name;
    }
}
