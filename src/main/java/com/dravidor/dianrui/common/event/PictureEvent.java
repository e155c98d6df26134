package com.dravidor.dianrui.common.event;

import android.graphics.Bitmap;

/**
 * A picture taken or picked, ready to show and upload.
 */
public class PictureEvent {

    private Bitmap bitmap;

    public PictureEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
