package com.dravidor.dianrui.model.response;

import java.util.List;

public class SearchResultResponse {

    private List<GoodsBean> goods;
    private String p;
    private int total_page;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class GoodsBean {

        private int goods_id;
        private String master_map;
        private String title;
        private String price;
        private String pro;
        private String city;
        private String sell;
        private String logo;
        private String shop_name;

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

        public String getPro() {
            return pro;
        }

        public String getCity() {
            return city;
        }

        public String getSell() {
            return sell;
        }

        public String getLogo() {
            return logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
