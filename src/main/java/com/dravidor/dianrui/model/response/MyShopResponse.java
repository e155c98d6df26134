/*
 * Holds a shop summary: name, auth name, logo, status name, describe and three counts, fans,
 * attention and collect_shop.
 */
package com.dravidor.dianrui.model.response;

public class MyShopResponse {

    private String name;
    private String auth_name;
    private String logo;
    private String status_name;
    private String describe;
    /**
     * These counts are strings here, while GoodsDetailsResponse keeps collect_shop as an int, so
     * arithmetic needs a parse.
     */
    private String fans;
    private String attention;
    private String collect_shop;

    public String getName() {
        return name;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFans() {
        return fans;
    }

    public String getAttention() {
        return attention;
    }

    public String getCollect_shop() {
        return collect_shop;
    }
}
