/*
 * Request body with a member id, a type and a list of sid strings; setters only, so the fields are
 * read directly.
 */
package com.dravidor.dianrui.model.request;

import java.util.List;

public class DeleteCartRequest {

    private String member_id;
    private String type;
    private List<String> sid;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSid(List<String> sid) {
        this.sid = sid;
    }
}
