package com.dravidor.dianrui.module.common.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dravidor.dianrui.croe.utils.ListUtils;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 网页(可上传图片): a WebViewActivity whose page may ask for a picture through a file input; the
 * picture is chosen with the album picker and handed back to the page.
 */
public class WebViewActivityImage extends WebViewActivity {

    private static final int REQUEST_SELECT_IMAGE = 1001;

    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected WebChromeClient createWebChromeClient() {
        return new ProgressChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser still open gets an empty answer before the new one takes its place.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(WebViewActivityImage.this, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                startActivityForResult(intent, REQUEST_SELECT_IMAGE);
                return true;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELECT_IMAGE || mFilePathCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (!ListUtils.isEmpty(paths)) {
                result = new Uri[]{Uri.fromFile(new File(paths.get(0)))};
            }
        }
        // The page waits until it gets an answer, so a cancelled choice answers null.
        mFilePathCallback.onReceiveValue(result);
        mFilePathCallback = null;
    }
}
