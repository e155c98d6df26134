/*
 * Holds the result of a sign-in: an int member_id, a token string and account, username, face and
 * mobile, all read-only.
 */
package com.dravidor.dianrui.model.response;

public class LoginResponse {

    /**
     * Reads 0 when absent.
     */
    private int member_id;
    private String token;
    private String account;
    private String username;
    private String face;
    private String mobile;

    public int getMember_id() {
        return member_id;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    public String getMobile() {
        return mobile;
    }
}
