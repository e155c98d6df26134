/*
 * Connects AccountSecurityActivity to its layout. The constructor looks up the two text views by
 * id and stores them in the activity's fields, then attaches a debounced click listener on the
 * password row that calls the activity's click method. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package com.dravidor.dianrui.module.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View view2131296275;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // With no explicit root, every lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.act_account_security_tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_moblie = Utils.findRequiredViewAsType(source, R.id.act_account_security_tv_moblie, "field 'tv_moblie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_account_security_ll_psw, "method 'click'");
    view2131296275 = view;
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
    AccountSecurityActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vip_name = null;
    target.tv_moblie = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the row
    // view no longer holds it.
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
  }
}
