/*
 * Holds one express option: a string express_type and its name, matching
 * FabuAllClassifyResponse.WuliuBean.
 */
package com.dravidor.dianrui.model.response;

public class FabuExpressResponse {

    private String express_type;
    private String name;

    public String getExpress_type() {
        return express_type;
    }

    public String getName() {
        return name;
    }
}
