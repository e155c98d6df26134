/*
 * Holds a shop's logo, name, business_hours and describe as strings; GoodsDetailsResponse.ShopBean
 * carries logo, name and business_hours too.
 */
package com.dravidor.dianrui.model.response;

public class MyShopInfoResponse {

    private String logo;
    private String name;
    private String business_hours;
    private String describe;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public String getDescribe() {
        return describe;
    }
}
