package com.dravidor.dianrui.common.event;

/**
 * A plain notice named by its tag, e.g. "login_success", "change_order".
 */
public class CommonEvent {

    private String tag;

    public CommonEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
