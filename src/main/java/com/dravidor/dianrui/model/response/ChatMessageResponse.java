/*
 * Holds a page of chat lines, each a ChatBean with face, username, text and time as strings, plus
 * p and total_page.
 */
package com.dravidor.dianrui.model.response;

import java.util.List;

public class ChatMessageResponse {

    private List<ChatBean> chat;
    private String p;
    private int total_page;

    public List<ChatBean> getChat() {
        return chat;
    }

    public String getP() {
        return p;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ChatBean {

        private String face;
        private String username;
        private String contents;
        /**
         * The time is a plain string, so sorting by it compares text, not instants.
         */
        private String time;

        public String getFace() {
            return face;
        }

        public String getUsername() {
            return username;
        }

        public String getContents() {
            return contents;
        }

        public String getTime() {
            return time;
        }
    }
}
