/*
 * Carries one stored address as read-only values: recipient, phone, address parts, postal code,
 * update time and a default flag, exposed through getters with nothing in the class to set them.
 */
package com.dravidor.dianrui.model.response;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape and
 * any field change stops older serialized forms from reading back.
 */
public class AddressResponse implements Serializable {

    private int address_id;
    private String recipients;
    private String mobile;
    private String address;
    private String province;
    private String city;
    private String county;
    private String postal_code;
    private String update_time;
    /**
     * Held as an int, so if never filled it reads 0.
     */
    private int is_default;

    public int getAddress_id() {
        return address_id;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getIs_default() {
        return is_default;
    }
}
