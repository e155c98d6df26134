/*
 * Gets one picture from the camera or the gallery and hands its file path to ClipPictureActivity.
 * showPopWindow offers the choice; takePhoto and pickPhoto either launch the camera or a
 * one-picture gallery or request runtime permissions, so the host must call the same method again
 * from its permission callback. The gallery path comes back inside the result intent, while the
 * camera path is never returned and is rebuilt from BaseApplication.currentTime, which camera()
 * sets and clipPicture reads.
 */
package com.dravidor.dianrui.croe.view.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.tools.ui.ClipPictureActivity;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 头像、证件等单张图片:拍照或从相册选一张,再去裁剪(ClipPictureActivity),
 * 裁剪结果由ClipPictureActivity以PictureEvent发出。
 * Activity的onActivityResult中:相册(1)调用doPhoto,相机(2)调用clipPicture;
 * 权限回调中:1 takePhoto,2 pickPhoto,3 clipPicture
 */

public class PhotoGraphView implements View.OnClickListener {

    //1相机及存储权限,2存储权限(相册),3存储权限(裁剪)
    public static final int PERMISSIONS_1 = 1;
    public static final int PERMISSIONS_2 = 2;
    public static final int PERMISSIONS_3 = 3;
    /**
     * Supplies the inflater, window, permission checks and intent launches; results arrive in this
     * Activity's callbacks, not in this class.
     */
    private Activity mActivity;

    /**
     * Set by showPopWindow and nulled by closePopwindow, so a second close does nothing.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;

    /**
     * These share the numbers 1 and 2 with PERMISSIONS_1 and PERMISSIONS_2, but the two sets
     * travel through different callbacks: onActivityResult here, the permission result there.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTOS = 1;//相册标示
    public static final int SELECT_PIC_BY_TACK_PHOTOS = 2;//相机标识

    /**
     * 裁剪页面读取的图片路径
     */
    public static final String KEY_PATH = "path";

    public PhotoGraphView(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 显示获取图片的弹窗,在回调方法中进行图片处理
     */
    public void showPopWindow(View parentView) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden unless the window's soft input mode is exactly the hidden state,
        // and only when some view has focus to supply a window token.
        if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mActivity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }

        popupWindow_view = initPopwindowView();

        // A full-screen focusable popup, so its root view receives the touches and the back key
        // handled below.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setAnimationStyle(R.anim.slide_in_from_bottom);
        popupWindow.showAtLocation(parentView, Gravity.LEFT, 0, 0);

        popupWindow_view.setFocusable(true);
        popupWindow.setFocusable(true);
        popupWindow_view.setFocusableInTouchMode(true);
        // A touch that reaches the root itself, not taken by a clickable button, closes the popup.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ResourceAsColor")
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                closePopwindow();
                return false;
            }
        });
        // This works only while the root has focus, which the lines above grant; consuming back
        // keeps it from reaching the Activity.
        popupWindow_view.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
                if (paramInt == KeyEvent.KEYCODE_BACK) {
                    closePopwindow();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 关闭popuwindow
     */
    private void closePopwindow() {
        // The isShowing check turns a repeated call into a no-op; closing also puts the window
        // alpha back to fully opaque.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow_view.setFocusable(false);
            popupWindow_view.setFocusableInTouchMode(false);
            popupWindow.setFocusable(false);
            popupWindow.dismiss();
            popupWindow = null;

            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 1f;
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * 初始化Pop
     *
     * @return view
     */
    @SuppressLint("InflateParams")
    private View initPopwindowView() {
        View view = mActivity.getLayoutInflater().inflate(R.layout.activity_upload_img, null, false);
        view.findViewById(R.id.camera).setOnClickListener(this);
        view.findViewById(R.id.native_picture).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 调用照相机拍照
            case R.id.camera:
                // The popup closes even when takePhoto only asked for permissions.
                takePhoto();
                closePopwindow();
                break;
            case R.id.native_picture:// 从相册选择
                pickPhoto();
                closePopwindow();
                break;
            // 取消
            case R.id.cancel:
                closePopwindow();
                break;
            default:
                break;
        }

    }

    /*通过相机拍照*/

    private void camera() {
        // Any exception, for example from FileProvider or the launch, is caught, shown as a toast
        // and logged.
        try {
            // 判断sd卡是否存在
            Boolean isSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isSDCard) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The timestamp names the output file and is kept app-wide so clipPicture can
                // rebuild the same path; a value of 12345 gives temp/12345.jpg under external
                // storage.
                BaseApplication.currentTime = System.currentTimeMillis();
                // 创建图片
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + BaseApplication.currentTime + ".jpg");
                LogUtils.e("相机  +  " + file.getAbsolutePath());
                if (!file.getParentFile().exists()) {
                    LogUtils.e("-------------  创建目录----------------");
                    file.getParentFile().mkdirs();
                }

                // 第二个参数是在manifest.xml定义 provider的authorities属性
                Uri uriForFile = FileProvider.getUriForFile(mActivity, "com.dravidor.dianrui.FileProvider", file);

                LogUtils.e("相机  +  " + file.getAbsolutePath());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                // The camera app writes through the content URI, so it needs these grants to reach
                // the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                LogUtils.e("跳转相机");
                // The result comes back under request code 2 and carries no path; if nothing was
                // written, startClip finds no file and stops.
                mActivity.startActivityForResult(Intent.createChooser(intent, "标题"), SELECT_PIC_BY_TACK_PHOTOS); // 采用ForResult打开
            } else {
                ToastUtils.showToast("内存卡不存在");
            }
        } catch (Exception e) {
            ToastUtils.showToast("错误: " + e.toString());
            LogUtils.e(e.toString());
        }
    }

    /*开始进行相册选择，单选*/
    private void photoAlbum() {
        // Limits the gallery to one picture and hides the picker's own camera; paths return in
        // EXTRA_RESULT under request code 1.
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大图片选择数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
        mActivity.startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTOS); // 采用ForResult打开
    }

    /**
     * 相册返回:裁剪选中的图片
     */
    public void doPhoto(int requestCode, Intent data) {
        // Other request codes and a null intent, as when the user backs out, are ignored, so this
        // can be called for any result.
        if (requestCode != SELECT_PIC_BY_PICK_PHOTOS || data == null) {
            return;
        }
        List<String> result = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        if (ListUtils.isEmpty(result)) {
            return;
        }
        startClip(result.get(0));
    }

    /**
     * 拍照返回:裁剪拍好的照片(读取照片需要存储权限)
     */
    public void clipPicture() {
        // Without storage permission the request goes out with code 3, and nothing is clipped
        // until clipPicture is called again.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_3);
            return;
        }
        // This is the same path camera() built from the shared timestamp; if currentTime changed
        // since then, a different file is looked for.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + BaseApplication.currentTime + ".jpg");
        startClip(file.getAbsolutePath());
    }

    /*去裁剪,结果以PictureEvent发出*/
    private void startClip(String path) {
        if (!new File(path).exists()) {
            // 取消了拍照/选择
            LogUtils.e("图片不存在 " + path);
            return;
        }
        // Started without a result; the clip screen reads the path from KEY_PATH.
        Intent intent = new Intent(mActivity, ClipPictureActivity.class);
        intent.putExtra(KEY_PATH, path);
        mActivity.startActivity(intent);
    }

    /*相册权限操作*/
    public void pickPhoto() {
        // The gallery needs only storage permission; when it is missing it is requested with code
        // 2, and the gallery opens only on a later call.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 验证是否许可权限
            LogUtils.w("没有存储授权");
            ToastUtils.showToast("没有获取到相册存储权限");

            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_2);

        } else {
            photoAlbum();
        }
    }

    /*相机权限操作*/
    public void takePhoto() {
        // Below API 23 permissions are granted at install, so the camera starts at once; from 23
        // both camera and storage must be granted, or both are requested with code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 验证是否许可权限
                camera();
            } else {
                // 如果没有写sd卡权限或相机权限申请相机权限和写sd卡权限
                ActivityCompat.requestPermissions(mActivity, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_1);
            }
        } else {
            camera();
        }
    }
}
