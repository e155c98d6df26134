/*
 * Request body for confirming an order: member, shop and type strings, plus goods ids, prices as
 * strings, quantities and an options array. It has setters only, so its field names are the keys a
 * serializer writes.
 */
package com.dravidor.dianrui.model.request;

import com.google.gson.JsonArray;
import java.util.List;

public class ConfirmOrderRequest {

    private String type;
    private String member_id;
    private String shop_id;
    private List<Integer> goods_id;
    private List<String> price;
    private List<Integer> num;
    /**
     * options is a Gson JsonArray, so Gson writes it as a real JSON array, unlike an org.json
     * array.
     */
    private JsonArray options;

    public void setType(String type) {
        this.type = type;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setGoods_id(List<Integer> goods_id) {
        this.goods_id = goods_id;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }

    public void setNum(List<Integer> num) {
        this.num = num;
    }

    public void setOptions(JsonArray options) {
        this.options = options;
    }
}
