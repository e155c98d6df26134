/*
 * Holds one classification's int id, name and logo; ClassifyResponse has the same fields minus
 * logo.
 */
package com.dravidor.dianrui.model.response;

public class HomeClassifyResponse {

    private int classify_id;
    private String name;
    private String logo;

    public int getClassify_id() {
        return classify_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
