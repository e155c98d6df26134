/*
 * Looks up the result label and the album and manual-entry buttons under a root view, and stores
 * the label in the activity's field. Clicks on both buttons go to the activity's single click
 * method. The one-argument constructor uses the window's decor view as that root. unbind must run
 * once, after which the activity no longer holds the label and neither button keeps a listener
 * that points back to it; a second unbind throws.
 */
package com.dravidor.dianrui.module.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

/**
 * Binds the result label and wires the album and manual-entry buttons to click().
 */
public class MipcaActivityCapture_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the test for "already unbound".
   */
  private MipcaActivityCapture target;

  /**
   * Held only so unbind can remove this button's listener; the same goes for inputView.
   */
  private View photoView;

  private View inputView;

  @UiThread
  public MipcaActivityCapture_ViewBinding(MipcaActivityCapture target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MipcaActivityCapture_ViewBinding(final MipcaActivityCapture target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is not under source, and the quoted text names
    // the field or method in that error.
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.act_mipca_capture_tv_result, "field 'tv_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_mipca_capture_tv_photo, "method 'click'");
    photoView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the album
    // or input screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_mipca_capture_tv_input, "method 'click'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MipcaActivityCapture target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_result = null;

    photoView.setOnClickListener(null);
    photoView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
