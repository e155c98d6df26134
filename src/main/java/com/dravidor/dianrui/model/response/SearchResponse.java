/*
 * Holds one keywords string, null when the reply leaves it out.
 */
package com.dravidor.dianrui.model.response;

public class SearchResponse {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
