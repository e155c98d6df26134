/*
 * Holds a profile: face, username, mobile, an int sex, birthday and introduction, read-only
 * through getters.
 */
package com.dravidor.dianrui.model.response;

public class MyInfoResponse {

    private String face;
    private String username;
    private String mobile;
    private int sex;
    /**
     * A raw string, so any date parsing or formatting is left to the caller.
     */
    private String birthday;
    private String introduction;

    public String getFace() {
        return face;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIntroduction() {
        return introduction;
    }
}
