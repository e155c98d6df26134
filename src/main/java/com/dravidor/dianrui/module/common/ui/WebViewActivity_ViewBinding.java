/*
 * Looks up the progress bar and web view of a WebViewActivity by id under a root view, writes them
 * into the activity's fields, and clears those fields again on unbind.
 */
package com.dravidor.dianrui.module.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

/**
 * Binds the progress bar and the web view; WebViewActivityImage and WebViewTuihuoActivity have no
 * bindings of their own and use this one.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent or has another view type, so the layout
    // must hold both.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.act_webview_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.act_webview_webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebview = null;
  }
}
