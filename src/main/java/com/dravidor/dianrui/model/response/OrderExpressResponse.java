/*
 * Pairs an int express_id, 0 when the key is absent, with a name string.
 */
package com.dravidor.dianrui.model.response;

public class OrderExpressResponse {

    private int express_id;
    private String name;

    public int getExpress_id() {
        return express_id;
    }

    public String getName() {
        return name;
    }
}
