/*
 * Holds a page of followed entries, each a FriendBean with id, name, logo and an int is_auth, plus
 * p and total_page.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class FollowMessageResponse {

    private List<FriendBean> friend;
    private String p;
    private int total_page;

    public List<FriendBean> getFriend() {
        return friend;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class FriendBean {

        private int friend_id;
        private String name;
        private String logo;
        /**
         * An int here, while GoodsDetailsResponse.ShopBean keeps is_auth as a String.
         */
        private int is_auth;

        public int getFriend_id() {
            return friend_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getIs_auth() {
            return is_auth;
        }
    }
}
