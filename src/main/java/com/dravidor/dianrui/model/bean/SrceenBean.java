/*
 * Mutable pair of a type id and a display name, both strings and null until set.
 */
package com.dravidor.dianrui.model.bean;

public class SrceenBean {

    private String typeId;
    private String name;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
