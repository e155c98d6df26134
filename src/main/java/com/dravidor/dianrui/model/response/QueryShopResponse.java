/*
 * Holds one page of ListBean shops, with p as a String and total_page as an int, read through
 * getters only.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class QueryShopResponse {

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

    /**
     * One shop; member_id and is_auth are ints that fall back to 0 when absent, while logo, name,
     * last_time and business_hours stay null then.
     */
    public static class ListBean {

        private int member_id;
        private String logo;
        private String name;
        private int is_auth;
        private String last_time;
        private String business_hours;

        public int getMember_id() {
            return member_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getBusiness_hours() {
            return business_hours;
        }
    }
}
