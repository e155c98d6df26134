package com.dravidor.dianrui.common.event;

/**
 * A publication was edited; activittype 1 is the supply list.
 */
public class ReleaseFreshEvent {

    public int activittype;

    public ReleaseFreshEvent(int activittype) {
        this.activittype = activittype;
    }
}
