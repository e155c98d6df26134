/*
 * Holds a shop's item list of GoodsBean entries with id, image, title and price, plus int totals
 * total_buy and total_sell; unlike the paged responses it has no p or total_page.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class MyShopGoodsResponse {

    private List<GoodsBean> goods;
    /**
     * Both totals are ints reading 0 when absent and are stored as given, not counted from the
     * goods list.
     */
    private int total_buy;
    private int total_sell;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getTotal_buy() {
        return total_buy;
    }

    public int getTotal_sell() {
        return total_sell;
    }

    public static class GoodsBean {

        private int goods_id;
        private String master_map;
        private String title;
        private String price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getMaster_map() {
            return master_map;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
