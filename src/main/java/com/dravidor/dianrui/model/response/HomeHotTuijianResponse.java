/*
 * Holds one item's int goods_id, image, price and title; the same four fields appear in
 * HomeGoodsResponse.GoodsBean.
 */
package com.dravidor.dianrui.model.response;

public class HomeHotTuijianResponse {

    private int goods_id;
    private String master_map;
    private String price;
    private String title;

    public int getGoods_id() {
        return goods_id;
    }

    public String getMaster_map() {
        return master_map;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
