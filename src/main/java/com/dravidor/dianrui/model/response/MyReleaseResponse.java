/*
 * Holds a page of posted items, each a ListBean combining listing fields (image, title, price,
 * looks) with status, state name, poster details, times and address, plus p and total_page.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class MyReleaseResponse {

    private List<ListBean> list;
    private String p;
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListBean {

        private int goods_id;
        private String master_map;
        private String title;
        private String price;
        private String looks;
        /**
         * status is an int while state_name is a string beside it; this class does not link the
         * two.
         */
        private int status;
        private String state_name;
        private String face;
        private String username;
        private String create_time;
        /**
         * create_time and end_time are raw strings, as in BuyInfoListResponse.GoodsBean, which
         * shares most of these fields.
         */
        private String end_time;
        private String goods_address;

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

        public String getLooks() {
            return looks;
        }

        public int getStatus() {
            return status;
        }

        public String getState_name() {
            return state_name;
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

        public String getEnd_time() {
            return end_time;
        }

        public String getGoods_address() {
            return goods_address;
        }
    }
}
