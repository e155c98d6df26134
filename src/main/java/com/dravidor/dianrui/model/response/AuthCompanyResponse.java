/*
 * Holds a company record of four strings and an int state, all read-only through getters.
 */
package com.dravidor.dianrui.model.response;

public class AuthCompanyResponse {

    private String company_name;
    private String possessor;
    private String manage_path;
    private String business_license;
    /**
     * An int that stays 0 if the source gave no value, so 0 cannot be told apart from missing.
     */
    private int state;

    public String getCompany_name() {
        return company_name;
    }

    public String getPossessor() {
        return possessor;
    }

    public String getManage_path() {
        return manage_path;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public int getState() {
        return state;
    }
}
