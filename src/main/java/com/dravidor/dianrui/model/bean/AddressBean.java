/*
 * Serializable holder for one address entry: its recipient, phone number, address text, postal
 * code and update time, so it can be stored in a Bundle or Intent extra.
 */
package com.dravidor.dianrui.model.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private int address_id;
    private String recipients;
    private String mobile;
    private String address;
    private String postal_code;
    private String update_time;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * postal_code and update_time have setters but no getters, so only code that reads the fields
     * directly sees them.
     */
    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
