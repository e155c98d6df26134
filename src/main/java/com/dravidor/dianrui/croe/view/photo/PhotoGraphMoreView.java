package com.dravidor.dianrui.croe.view.photo;

import android.app.Activity;

/**
 * 发布商品图片:拍照或从相册多选,结果由Activity的onActivityResult处理
 * (相册 1, 相机 2)
 */

public class PhotoGraphMoreView extends PhotoGraphMoreViews {

    /**
     * @param activity  上下文
     * @param maxSelect 最大可选的照片数量
     */
    public PhotoGraphMoreView(Activity activity, int maxSelect) {
        super(activity, maxSelect);
        pickCode = 1;//相册标示
        tackCode = 2;//相机标识
    }
}
