/*
 * Pairs an int id, 0 when absent, with a name string.
 */
package com.dravidor.dianrui.model.response;

public class ProAddressResponse {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
