package com.dravidor.dianrui.common.event;

/**
 * The order tab now showing; type is its position.
 */
public class OrderCheckFragmentEvent {

    private int type;

    public OrderCheckFragmentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
