/*
 * Connects LoginPasswordActivity to its layout. The constructor looks up the two EditText fields
 * and the title bar by id. It also routes clicks on the login button and on the register,
 * forgot-password and SMS-login views to the activity's click method. The four clickable views are
 * kept so that unbind can detach their listeners and drop every reference to the activity, after
 * which the binding cannot be used again.
 */
package com.dravidor.dianrui.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.titlebar.CommonEasyTitleBar;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  private View loginButtonView;
  private View registerView;
  private View forgetPswView;
  private View msgLoginView;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, instead of
    // leaving the field null.
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.act_login_edt_psw, "field 'et_psw'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.act_login_edt_account, "field 'et_account'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.act_login_titilebar, "field 'titleBar'", CommonEasyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.act_login_btn_login, "method 'click'");
    loginButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, so a fast double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_register, "method 'click'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_forget_psw, "method 'click'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_msg_login, "method 'click'");
    msgLoginView = view;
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
    LoginPasswordActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_psw = null;
    target.et_account = null;
    target.titleBar = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    msgLoginView.setOnClickListener(null);
    msgLoginView = null;
  }
}
