/*
 * Holds a feedback submission's fields, filled through setters only; with no getters, anything
 * reading it must reach the private fields directly.
 */
package com.dravidor.dianrui.model.request;

import java.util.List;

public class SendFeedeckRequest {

    private String member_id;
    private String contents;
    private List<String> picture;
    private String form_id;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here.
     */
    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }
}
