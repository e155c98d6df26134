/*
 * Request body with a member id, a type, a status and a list of integer collect ids. It has
 * setters only, so its field names are the keys a serializer writes.
 */
package com.dravidor.dianrui.model.request;

import java.util.List;

public class CollectionCartRequest {

    private String member_id;
    private String type;
    private String status;
    private List<Integer> collect_id;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCollect_id(List<Integer> collect_id) {
        this.collect_id = collect_id;
    }
}
