/*
 * Holds a form entry's int form_id and name; SendFeedeckRequest takes form_id as a String, so
 * passing it across needs a conversion.
 */
package com.dravidor.dianrui.model.response;

public class FeedeckResponse {

    private int form_id;
    private String name;

    public int getForm_id() {
        return form_id;
    }

    public String getName() {
        return name;
    }
}
