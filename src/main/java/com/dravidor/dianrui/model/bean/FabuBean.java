/*
 * Read-only option entry: the constructor fixes its type, id, name and show_type, and no setters
 * exist. The type is not checked, so any int is accepted.
 */
package com.dravidor.dianrui.model.bean;

/**
 * type: 1 classify, 2 brand, 3 baoxiuqi (service), 4 express.
 */
public class FabuBean {

    private int type;
    private String id;
    private String name;
    private String show_type;

    public FabuBean(int type, String id, String name, String show_type) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.show_type = show_type;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShow_type() {
        return show_type;
    }
}
