/*
 * Holds one classification's int id, name and a show_type string; the nested ClassifyBean in
 * FabuAllClassifyResponse lacks show_type.
 */
package com.dravidor.dianrui.model.response;

public class FabuClassifyResponse {

    private int classify_id;
    private String name;
    private String show_type;

    public int getClassify_id() {
        return classify_id;
    }

    public String getName() {
        return name;
    }

    public String getShow_type() {
        return show_type;
    }
}
