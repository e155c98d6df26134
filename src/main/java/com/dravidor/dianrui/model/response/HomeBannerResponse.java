/*
 * Holds a single picture string, read-only, null if never filled.
 */
package com.dravidor.dianrui.model.response;

public class HomeBannerResponse {

    private String picture;

    public String getPicture() {
        return picture;
    }
}
