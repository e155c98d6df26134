package com.dravidor.dianrui.common.event;

import android.content.Intent;

/**
 * A photo result handed on from onActivityResult: type tells which picker asked, with the
 * request code and the returned data.
 */
public class PhotoEvent {

    private int type;
    private int requestCode;
    private Intent data;

    public PhotoEvent(int type, int requestCode, Intent data) {
        this.type = type;
        this.requestCode = requestCode;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Intent getData() {
        return data;
    }
}
