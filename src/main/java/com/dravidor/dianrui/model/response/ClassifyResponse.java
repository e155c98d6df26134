/*
 * Holds one classification id and name, read-only; identical in shape to BuyInfoTopResponse.
 */
package com.dravidor.dianrui.model.response;

public class ClassifyResponse {

    private int classify_id;
    private String name;

    public int getClassify_id() {
        return classify_id;
    }

    public String getName() {
        return name;
    }
}
