/*
 * Pairs an int attr_id, 0 when absent, with a name string.
 */
package com.dravidor.dianrui.model.response;

public class ReturnGoodsResponse {

    private int attr_id;
    private String name;

    public int getAttr_id() {
        return attr_id;
    }

    public String getName() {
        return name;
    }
}
