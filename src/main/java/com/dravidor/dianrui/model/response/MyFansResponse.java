/*
 * Holds a page of FriendBean entries with member_id, friend_id, name, logo, describe and an int
 * status, plus p and total_page.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class MyFansResponse {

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

        private int member_id;
        /**
         * Two int ids per entry, each reading 0 when absent; FollowMessageResponse.FriendBean has
         * only friend_id.
         */
        private int friend_id;
        private String name;
        private String logo;
        private String describe;
        /**
         * An int whose values this class never reads or checks.
         */
        private int status;

        public int getMember_id() {
            return member_id;
        }

        public int getFriend_id() {
            return friend_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescribe() {
            return describe;
        }

        public int getStatus() {
            return status;
        }
    }
}
