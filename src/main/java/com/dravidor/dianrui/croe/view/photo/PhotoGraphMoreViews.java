/*
 * Lets the user add photos from a popup, either by shooting one with the camera or by picking up
 * to maxNum images in a multi-select gallery. showPopWindow builds the popup, and its buttons call
 * takePhoto or pickPhoto. These check runtime permissions, then either start the capture or
 * gallery activity with startActivityForResult, or request permissions and record this picker in
 * the static asking field. Results return to the activity under tackCode or pickCode, and
 * permission answers under PERMISSIONS_1 or PERMISSIONS_2; asked tells the activity whether this
 * instance made the last request.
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
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 认证时拍摄本获取图依赖布局(拍照)
 * 相册:分为单选,多选;多选需要根据需要传递参数
 */

public class PhotoGraphMoreViews implements View.OnClickListener {

    //1相机及存储权限,2存储权限
    public static final int PERMISSIONS_1 = 1;
    public static final int PERMISSIONS_2 = 2;
    public static final int PERMISSIONS_3 = 3;
    public static final int PERMISSIONS_4 = 4;
    private Activity mActivity;

    private PopupWindow popupWindow;
    private View popupWindow_view;

    public static final int SELECT_PIC_BY_PICK_PHOTOS = 3;//相册标示
    public static final int SELECT_PIC_BY_TACK_PHOTOS = 4;//相机标识


    private String picPath;
    private Uri photoUri;

    /**
     * The default of 6 is always replaced by the constructor's maxSelect.
     */
    int maxNum = 6;
    /**
     * Request codes for startActivityForResult; tackCode also identifies this instance in asking.
     */
    int pickCode = SELECT_PIC_BY_PICK_PHOTOS, tackCode = SELECT_PIC_BY_TACK_PHOTOS;

    /**
     * tackCode of the picker that asked for a permission last. The host activity hands the answer
     * to each of its upload views, and only the picker that asked goes on with it.
     */
    private static int asking;

    /**
     * Compares by code only, so instances sharing a tackCode all answer alike: with the defaults
     * every instance has tackCode 4 and returns true after a request from any of them, while
     * before any request asking is 0 and this is false.
     */
    public boolean asked() {
        return asking == tackCode;
    }

    /**
     * @param activity  上下文
     * @param maxSelect 最大可选的照片数量
     */
    public PhotoGraphMoreViews(Activity activity, int maxSelect) {
        this.mActivity = activity;
        this.maxNum = maxSelect;
    }

    /**
     * 显示获取图片的弹窗,在回调方法中进行图片处理
     */
    public void showPopWindow(View parentView) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first, unless the window's soft input mode already keeps it hidden,
        // and only when some view holds focus to supply a window token.
        if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mActivity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }

        popupWindow_view = initPopwindowView();

        // Each call builds a new full-screen focusable popup; closePopwindow drops it, so the next
        // call starts fresh.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setAnimationStyle(R.anim.slide_in_from_bottom);
        popupWindow.showAtLocation(parentView, Gravity.LEFT, 0, 0);

        // The root must be focusable in touch mode to receive the back key handled below.
        popupWindow_view.setFocusable(true);
        popupWindow.setFocusable(true);
        popupWindow_view.setFocusableInTouchMode(true);
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ResourceAsColor")
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                // Touches that reach the root, not taken by a child such as a button, dismiss the
                // popup; returning false leaves the event unconsumed.
                closePopwindow();
                return false;
            }
        });
        popupWindow_view.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
                // Back closes the popup and is consumed; other keys pass on.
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
        // The guard makes repeated calls harmless, since popupWindow is nulled after the first
        // dismiss.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow_view.setFocusable(false);
            popupWindow_view.setFocusableInTouchMode(false);
            popupWindow.setFocusable(false);
            popupWindow.dismiss();
            popupWindow = null;

            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            // Sets the activity window back to full opacity after dismissing.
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
                // Each action closes the popup afterwards, whether it launched an activity or only
                // requested permission.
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
        try {
            // 判断sd卡是否存在
            Boolean isSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            // Without mounted external storage no output file can be prepared, so only a toast is
            // shown.
            if (isSDCard) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The capture time names the output file and is stored in the shared
                // BaseApplication field, so the name is known outside this method.
                BaseApplication.currentTime = System.currentTimeMillis();
                // 创建图片
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/temp/" + BaseApplication.currentTime + ".jpg");
                LogUtils.e("相机  +  " + file.getAbsolutePath());
                // Creates the temp directory on first use so the camera app has somewhere to
                // write.
                if (!file.getParentFile().exists()) {
                    LogUtils.e("-------------  创建目录----------------");
                    file.getParentFile().mkdirs();
                }

                // 第二个参数是在manifest.xml定义 provider的authorities属性
                Uri uriForFile = FileProvider.getUriForFile(mActivity, "com.dravidor.dianrui.FileProvider", file);

                LogUtils.e("相机  +  " + file.getAbsolutePath());
                // The camera app writes the full image to this FileProvider content URI; the
                // authority must match the manifest provider, and the grant flags let the camera
                // app read and write it.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                LogUtils.e("跳转相机");
                // Wrapped in a chooser; the result comes back under tackCode.
                mActivity.startActivityForResult(Intent.createChooser(intent, "标题"), tackCode); // 采用ForResult打开
            } else {
                ToastUtils.showToast("内存卡不存在");
            }
        } catch (Exception e) {
            // Any failure, such as a file path the FileProvider is not configured for, is shown as
            // a toast and logged instead of propagating.
            ToastUtils.showToast("错误: " + e.toString());
            LogUtils.e(e.toString());
        }
    }

    /*开始进行相册选择，支持多选*/
    private void photoAlbum() {
        // Opens the multi-select picker, which includes a camera entry and allows up to maxNum
        // images. Its result arrives under pickCode.
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // 最大图片选择数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxNum);
        // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        mActivity.startActivityForResult(intent, pickCode); // 采用ForResult打开
    }

    /*相册权限操作*/
    public void pickPhoto() {
        // The gallery needs only write-storage permission, and unlike takePhoto there is no SDK
        // version check.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 验证是否许可权限
            LogUtils.w("没有存储授权");
            ToastUtils.showToast("没有获取到相册存储权限");

            // Marks this picker as the asker before requesting under PERMISSIONS_2; this call does
            // not open the gallery.
            asking = tackCode;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_2);

        } else {
            photoAlbum();
        }
    }

    /*相机权限操作*/
    public void takePhoto() {
        // Below API 23 permissions are granted at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 验证是否许可权限
                camera();
            } else {
                // 如果没有写sd卡权限或相机权限申请相机权限和写sd卡权限
                asking = tackCode;
                // If either permission is missing, both are requested together under
                // PERMISSIONS_1, after this picker is marked as the asker.
                ActivityCompat.requestPermissions(mActivity, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_1);
            }
        } else {
            camera();
        }
    }
}
