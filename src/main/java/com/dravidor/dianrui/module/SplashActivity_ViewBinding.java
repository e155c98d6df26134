/*
 * Binds SplashActivity's views with ButterKnife. The constructor looks up the countdown TextView
 * and the skip view by id, failing if either is missing, and wires the skip view's clicks to
 * goMain through a debouncing listener. unbind clears the target's field and the click listener,
 * and a second call throws IllegalStateException.
 */
package com.dravidor.dianrui.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131296572;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The single-argument form searches from the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.tv_miss = Utils.findRequiredViewAsType(source, R.id.act_splash_tv_miss, "field 'tv_miss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_splash_ll_go_main, "method 'goMain'");
    view2131296572 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls goMain only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind hits the check above.
    this.target = null;

    target.tv_miss = null;

    // Removing the listener stops the view from calling into the activity after unbinding.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
