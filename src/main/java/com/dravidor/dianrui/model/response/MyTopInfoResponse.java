/*
 * Holds a member's header values: an int member_id, username, face, introduction, and attention
 * and fans as strings, matching the string counts in MyShopResponse.
 */
package com.dravidor.dianrui.model.response;

public class MyTopInfoResponse {

    private int member_id;
    private String username;
    private String face;
    private String attention;
    private String fans;
    private String introduction;

    public int getMember_id() {
        return member_id;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    public String getAttention() {
        return attention;
    }

    public String getFans() {
        return fans;
    }

    public String getIntroduction() {
        return introduction;
    }
}
