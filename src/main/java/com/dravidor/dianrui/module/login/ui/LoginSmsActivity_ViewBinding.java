/*
 * Connects LoginSmsActivity to its layout. The constructor fills the two EditText fields and
 * tv_send_yzm by id, and routes clicks on the send-code view and the login button to the
 * activity's click method. unbind reverses this by clearing the fields and listeners, and it may
 * be called only once.
 */
package com.dravidor.dianrui.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class LoginSmsActivity_ViewBinding implements Unbinder {
  private LoginSmsActivity target;

  private View sendYzmView;
  private View loginButtonView;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.act_sms_login_et_account, "field 'et_account'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.act_sms_login_et_yzm, "field 'et_yzm'", EditText.class);
    // The send-code view is looked up once and used twice: it is cast to TextView for the
    // tv_send_yzm field and kept as a plain View for its click listener. A missing id, or a view
    // there that is not a TextView, throws an exception.
    view = Utils.findRequiredView(source, R.id.act_sms_login_tv_send_yzm, "field 'tv_send_yzm' and method 'click'");
    target.tv_send_yzm = Utils.castView(view, R.id.act_sms_login_tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
    sendYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sms_login_btn_login, "method 'click'");
    loginButtonView = view;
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
    LoginSmsActivity target = this.target;
    // Throws if the bindings were already cleared, so a double unbind is caught rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_yzm = null;
    target.tv_send_yzm = null;

    sendYzmView.setOnClickListener(null);
    sendYzmView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
