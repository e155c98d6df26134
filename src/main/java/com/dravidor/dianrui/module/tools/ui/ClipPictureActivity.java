package com.dravidor.dianrui.module.tools.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.croe.utils.BitmapUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.tools.view.TouchImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 裁剪图片: shows the picture at "path" under a square frame; "确定" posts what the frame shows as
 * a PictureEvent to the screen that asked for the picture and closes.
 */
public class ClipPictureActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_PATH = "path";

    @BindView(R.id.src_pic)
    TouchImageView srcPic;

    private View clipView;
    private String path;

    @Override
    protected void getBundleExtras(Bundle extras) {
        path = extras.getString(KEY_PATH);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_clip_picture;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initViewsAndEvents() {
        clipView = findViewById(R.id.act_clip_picture_clip_view);
        findViewById(R.id.act_clip_picture_tv_cancel).setOnClickListener(this);
        findViewById(R.id.act_clip_picture_tv_ok).setOnClickListener(this);

        Bitmap bitmap = path == null ? null : BitmapUtils.pathToBitmap(path);
        if (bitmap == null) {
            ToastUtils.showToast("图片读取失败");
            finish();
            return;
        }
        srcPic.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_clip_picture_tv_cancel:
                finish();
                break;
            case R.id.act_clip_picture_tv_ok:
                try {
                    EventBus.getDefault().post(new PictureEvent(getClipBitmap()));
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                finish();
                break;
        }
    }

    /**
     * Draws the picture as it is shown and cuts out the part under the frame; the frame and the
     * picture share a parent, so the frame's bounds are in the picture's coordinates.
     */
    private Bitmap getClipBitmap() {
        Bitmap whole = Bitmap.createBitmap(srcPic.getWidth(), srcPic.getHeight(), Bitmap.Config.ARGB_8888);
        srcPic.draw(new Canvas(whole));
        Bitmap clip = Bitmap.createBitmap(whole, clipView.getLeft(), clipView.getTop(),
                clipView.getWidth(), clipView.getHeight());
        if (clip != whole) {
            whole.recycle();
        }
        return clip;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
