package com.dravidor.dianrui.module.fabu.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.photo.PhotoGraphMoreViews;

/**
 * 证书照片:the same bitmap grid as ImageUploadMoreView, but its picker is PhotoGraphMoreViews
 * (album request code 3, camera 4) and pictures come back through setData1. Inflates
 * view_image_uploads; its gv_photos grid is left empty here. The context must be an Activity.
 */
public class ImageUploadMoreViews extends ImageUploadMoreView {

    public ImageUploadMoreViews(Context context) {
        super(context);
    }

    @Override
    int layout() {
        return R.layout.view_image_uploads;
    }

    @Override
    PhotoGraphMoreViews newPicker(int maxNum) {
        return new PhotoGraphMoreViews(mActivity, maxNum);
    }

    public void setData1(Bitmap bitmap) {
        setData(bitmap);
    }
}
