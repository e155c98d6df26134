/*
 * Attaches click listeners to the two buttons of FabuSuccessActivity, both forwarding to the
 * activity's click(View), and removes them again in unbind(), which may run only once.
 */
package com.dravidor.dianrui.module.fabu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class FabuSuccessActivity_ViewBinding implements Unbinder {
  private FabuSuccessActivity target;

  private View view2131296348;

  private View view2131296349;

  /**
   * Uses the window's decor view as the root, so both button ids must be in the activity's current
   * view tree.
   */
  @UiThread
  public FabuSuccessActivity_ViewBinding(FabuSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuSuccessActivity_ViewBinding(final FabuSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_fabu_success_btn_black_home, "method 'click'");
    this.view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_fabu_success_btn_lock_details, "method 'click'");
    this.view2131296349 = view;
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
    // Setting target to null straight after the check makes a repeat unbind throw. Removing the
    // listeners afterwards stops the buttons from keeping the activity reachable through them.
    FabuSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
