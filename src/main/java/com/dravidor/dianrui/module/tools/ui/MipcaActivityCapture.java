/*
 * Reads a QR code or bar code from one picture picked in the album. The photo button opens the
 * image selector in single-pick mode. onActivityResult decodes the first path and passes any text
 * to handleDecode, which returns it as the result and finishes. On failure the screen shows a
 * message and stays open. The manual-input button opens GetTextEditActivity and sets no result
 * here.
 */
package com.dravidor.dianrui.module.tools.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.BitmapUtils;
import com.dravidor.dianrui.croe.utils.ListUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 扫一扫. The camera is a device this build has no driver for, so the code is read from a picture
 * chosen in the album; "手动输入" opens the manual entry. A code read is returned to the caller as
 * "result" (RESULT_OK) and the screen closes.
 */
public class MipcaActivityCapture extends BaseActivity {

    public static final String KEY_RESULT = "result";
    /**
     * Matches the selector's reply in onActivityResult to the request sent from the photo button.
     */
    private static final int REQUEST_CODE_PHOTO = 1;

    @BindView(R.id.act_mipca_capture_tv_result)
    TextView tv_result;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mipca_capture;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("扫一扫");
    }

    @OnClick({R.id.act_mipca_capture_tv_photo, R.id.act_mipca_capture_tv_input})
    void click(View view) {
        switch (view.getId()) {
            case R.id.act_mipca_capture_tv_photo:
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                // The camera is hidden and only one picture can be picked, so the reply holds at
                // most one path.
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
                break;
            case R.id.act_mipca_capture_tv_input:
                readyGo(GetTextEditActivity.class);
                // Called right after starting the next screen, so the fade applies to this
                // transition.
                overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a reply with no data, leaving the screen as
        // it was.
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        if (ListUtils.isEmpty(paths)) {
            return;
        }
        // Only the first path is used, since the selector was opened in single mode.
        String text = decode(paths.get(0));
        if (text == null) {
            tv_result.setText("未发现二维码/条形码");
            ToastUtils.showToast("未发现二维码/条形码");
            return;
        }
        handleDecode(text);
    }

    /**
     * Reads a QR code or bar code from the picture at path; null when the picture holds none.
     */
    static String decode(String path) {
        try {
            Bitmap bitmap = BitmapUtils.pathToBitmap(path);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, so a 1000x1000 picture needs 1,000,000 ints, about 4 MB, on top
            // of the bitmap itself.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The ARGB pixels become luminance values, which HybridBinarizer turns into black and
            // white for the reader.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            // TRY_HARDER spends more time to find codes in poor pictures. CHARACTER_SET decodes
            // the code's bytes as UTF-8.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // Tries every supported format and throws NotFoundException when no code is found;
            // that case is caught below as null.
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return null;
        }
    }

    private void handleDecode(String text) {
        LogUtils.e("扫描结果 == " + text);
        tv_result.setText(text);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(KEY_RESULT, text);
        // The caller receives RESULT_OK with the text under "result" before this screen closes.
        setResult(RESULT_OK, resultIntent);
        finish();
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
