/*
 * Bottom-anchored dialog that cannot be cancelled, shows a disclaimer web page, and reports the
 * user's choice through a listener. onCreate sizes the window, finds the views, wires the two
 * buttons, then sets up and loads the WebView, with a progress bar following the page load. Both
 * buttons call the listener without a null check and then dismiss the dialog, so a listener must
 * be set before either is tapped.
 */
package com.dravidor.dianrui.module.login.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.log.LogUtils;

public class DisclaimerDialog extends Dialog {

    private final Activity mContext;
    /**
     * The page that initWebView loads.
     */
    String webUrl = "https://m.disclaimer-host.example/h5/html/disclaimer.html";
    WebView mWebview;
    private ProgressBar mProgressBar;
    private TextView tv_disagree;
    private TextView tv_agree;

    public DisclaimerDialog(Activity context) {
        // The Activity is kept so onCreate can read the display size.
        super(context, R.style.LocatonDialogStyle);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_disclaimer);
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        Display defaultDisplay = mContext.getWindowManager().getDefaultDisplay();

        wlp.gravity = Gravity.BOTTOM;
        // Example: a 1080x1920 display gives a 1080-wide window that is (int)(1920*0.9) = 1728
        // high.
        wlp.width = defaultDisplay.getWidth();
        wlp.height = (int) (defaultDisplay.getHeight() * 0.9);
        window.setAttributes(wlp);

        // Back presses and outside taps do not close it, so only the two buttons dismiss it.
        setCancelable(false);

        // initView must run first, because initEvent and initWebView use the fields it fills.
        initView();
        LogUtils.e("----------------initView");
        initEvent();
        initWebView();
    }

    private void initEvent() {
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                linsentr.agree();
                DisclaimerDialog.this.dismiss();
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linsentr.disagree();
                DisclaimerDialog.this.dismiss();
            }
        });
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.dialog_disclaimer_progressbar);
        mWebview = (WebView) findViewById(R.id.dialog_disclaimer_webview);
        tv_disagree = (TextView) findViewById(R.id.dialog_disclaimer_tv_disagree);
        tv_agree = (TextView) findViewById(R.id.dialog_disclaimer_tv_agree);
    }

    /**
     * 点击一个按钮事件的监听器。
     */
    private OnDisclaimerClickLinsentr linsentr;

    /**
     * agree is called for the agree label and disagree for the other one.
     */
    public interface OnDisclaimerClickLinsentr {
        void agree();

        void disagree();
    }

    public void setOnDisclaimerClickLinsentr(OnDisclaimerClickLinsentr linsentr) {
        this.linsentr = linsentr;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // If the layout has no WebView, setup and loading are skipped.
        if (mWebview == null) {
            return;
        }
        mWebview.requestFocus();
        mWebview.setHorizontalScrollBarEnabled(false);    //不显示水平滚动条
        mWebview.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 设置可以支持缩放
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);   //设置允许访问文件数据

        //设置此属性，可任意比例缩放 -- 放大来看
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);      // 设置出现缩放工具
        // Together with the wide viewport, this zooms out at load so the page fits the dialog
        // width.
        settings.setLoadWithOverviewMode(true);
        //适应内容大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 隐藏webview缩放按钮--API大于11时有api
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Hides the on-screen zoom buttons, while pinch zoom from the built-in controls stays
            // on.
            settings.setDisplayZoomControls(false);
        }
        //编码
        settings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, http resources on an https page are blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);        //js打开新窗口


        mWebview.loadUrl(webUrl);
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (mProgressBar != null) {
                    // The WebView reports progress from 0 to 100, and it is passed straight to the
                    // bar.
                    mProgressBar.setProgress(progress);
                }
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {

            //加载开始时回调的
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null) {
                    // The bar is shown when a page starts and hidden when it finishes or fails.
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            //加载资源时。如在加载页面时，图片也会走这里
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

                // Logs only resources whose URL does not begin with "http", such as data: or file:
                // URLs.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    LogUtils.e("onLoadResource    " + url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load when the certificate check fails, so the page is not
                // shown.
                super.onReceivedSslError(view, handler, error);
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                // The WebResourceError getters need API 23, hence the version check.
                if (Build.VERSION.SDK_INT >= 23) {
                    LogUtils.e("error_code== " + error.getErrorCode());
                    LogUtils.e("error== " + error.getDescription());
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
