/*
 * Request body holding a member's shop details: logo, name, business hours and description, all
 * strings. Setters only, so a serializer reads the fields directly.
 */
package com.dravidor.dianrui.model.request;

public class MyShopInfoResquest {

    private String member_id;
    private String logo;
    private String name;
    private String business_hours;
    private String describe;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
