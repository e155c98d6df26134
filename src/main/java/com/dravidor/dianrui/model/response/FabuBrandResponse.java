/*
 * Holds one brand's int id and name, matching FabuAllClassifyResponse's nested BrandBean.
 */
package com.dravidor.dianrui.model.response;

public class FabuBrandResponse {

    private int brand_id;
    private String name;

    public int getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }
}
