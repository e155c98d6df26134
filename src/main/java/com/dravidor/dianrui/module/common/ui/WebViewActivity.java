/*
 * Reads the title and address from the extras, sets up the web view's settings and both clients,
 * then loads the address. The view client shows and hides the progress bar, while the chrome
 * client from createWebChromeClient moves it, so a subclass can swap that client alone. No
 * presenter is injected.
 */
package com.dravidor.dianrui.module.common.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;

/**
 * 网页: shows the page of "key_url" under the title "key_title". Links open in the same view and
 * back goes back in the page history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys a caller puts in the Bundle passed to readyGo; absent keys leave title and url
     * empty.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    @BindView(R.id.act_webview_progressbar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.act_webview_webview)
    protected WebView mWebview;

    /**
     * Start empty and stay empty when the extras lack the key.
     */
    protected String title = "";
    protected String url = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(KEY_TITLE, "");
        url = extras.getString(KEY_URL, "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_webview;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle(title);
        initWebView();
        LogUtils.e("url == " + url);
        mWebview.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings settings = mWebview.getSettings();
        // JavaScript and DOM storage are on, and the page is scaled to the screen width through
        // wide viewport plus overview mode.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Mixed content mode exists only from Lollipop, hence the version check; compatibility
        // mode lets some http content load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebview.setWebChromeClient(createWebChromeClient());
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at each page start and hidden at finish, so the bar is visible only while
                // a page loads.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The page's loading progress drives the bar; WebViewActivityImage adds the file chooser.
     */
    protected WebChromeClient createWebChromeClient() {
        return new ProgressChromeClient();
    }

    protected class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the base handling does not also finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, whose unbinding sets the bound fields back to null.
        if (mWebview != null) {
            mWebview.stopLoading();
            mWebview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        showWaitDialog(msg);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }
}
