/*
 * Holds one page of SysMessageBean entries with p as a String and total_page as an int; each entry
 * has an int id, title, contents and create_time.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class SystemMessageResponse {

    private List<SysMessageBean> sys_message;
    private String p;
    private int total_page;

    public List<SysMessageBean> getSys_message() {
        return sys_message;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * id is 0 when absent; the three text fields stay null then.
     */
    public static class SysMessageBean {

        private int id;
        private String title;
        private String contents;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContents() {
            return contents;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
