/*
 * Holds a page of posted buy entries, each a GoodsBean with poster details, title, times, address
 * and a contact number, plus the page values p and total_page.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class BuyInfoListResponse {

    /**
     * Stays null, not empty, if never filled, so callers must check before iterating.
     */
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

        /**
         * goods_id and member_id are ints and read 0 when absent.
         */
        private int goods_id;
        private int member_id;
        private String face;
        private String username;
        /**
         * Both times are kept as raw strings; parsing or formatting them is left to the caller.
         */
        private String create_time;
        private String title;
        private String end_time;
        private String goods_address;
        private String recipients_mobile;

        public int getGoods_id() {
            return goods_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getFace() {
            return face;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGoods_address() {
            return goods_address;
        }

        public String getRecipients_mobile() {
            return recipients_mobile;
        }
    }
}
