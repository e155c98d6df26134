/*
 * Holds a page of saved items, each a CollectBean with poster, shop, region, time, title, price
 * and pictures, plus p and total_page. CollectBean also carries a check flag that, alone among the
 * fields here, can be changed after the object is built.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class MyCollectionResponse {

    private List<CollectBean> collect;
    private String p;
    private int total_page;

    public List<CollectBean> getCollect() {
        return collect;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class CollectBean {

        private int goods_id;
        private int member_id;
        private String username;
        private String face;
        private int shop_id;
        private String shop_logo;
        private String shop_name;
        private String pro;
        private String city;
        private String create_time;
        private String title;
        private String price;
        /**
         * A list of strings that stays null when absent, so an empty list and a missing one
         * differ.
         */
        private List<String> picture;
        /**
         * Starts false and lives only in this object, so a freshly filled page has every entry
         * false unless the source sets it.
         */
        private boolean check;

        public int getGoods_id() {
            return goods_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getUsername() {
            return username;
        }

        public String getFace() {
            return face;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getPro() {
            return pro;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getPicture() {
            return picture;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The only setter among these response classes; it changes just this entry and nothing in
         * the parent list.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
