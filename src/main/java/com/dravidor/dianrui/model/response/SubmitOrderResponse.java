/*
 * Holds order_id as a String, unlike the int order_id of OrderBean.
 */
package com.dravidor.dianrui.model.response;

public class SubmitOrderResponse {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
