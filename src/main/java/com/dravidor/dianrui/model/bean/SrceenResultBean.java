/*
 * Serializable set of chosen ids, one per field, all strings and null until set.
 */
package com.dravidor.dianrui.model.bean;

import java.io.Serializable;

public class SrceenResultBean implements Serializable {

    /**
     * typeId has a setter but no getter, so only code that reads the field directly can see it.
     */
    private String typeId;
    private String powerId;
    private String serviceId;
    private String expressId;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPowerId() {
        return powerId;
    }

    public void setPowerId(String powerId) {
        this.powerId = powerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }
}
