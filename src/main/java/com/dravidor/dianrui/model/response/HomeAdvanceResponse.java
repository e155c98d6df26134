/*
 * Holds one title and url pair as plain strings, read-only.
 */
package com.dravidor.dianrui.model.response;

public class HomeAdvanceResponse {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
