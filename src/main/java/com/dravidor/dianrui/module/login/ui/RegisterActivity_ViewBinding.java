/*
 * Binds RegisterActivity's three input fields and its send-code label to views in the activity's
 * window, and routes four clickable views to target.click. Each listener is a ButterKnife
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind reverses all of this and may
 * run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296521;

  private View view2131296516;

  private View view2131296522;

  private View view2131296520;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window through the decor view, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, naming the quoted field in the
    // message.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.act_register_edt_account, "field 'et_account'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.act_register_edt_yzm, "field 'et_yzm'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.act_register_edt_psw, "field 'et_psw'", EditText.class);
    // The send-code label is both a field and a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.act_register_tv_send_yzm, "field 'tv_send_yzm' and method 'click'");
    target.tv_send_yzm = Utils.castView(view, R.id.act_register_tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
    // Each clickable view is kept so unbind can remove its listener.
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_btn_register, "method 'click'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_tv_to_login, "method 'click'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_tv_forget_psw, "method 'click'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_yzm = null;
    target.et_psw = null;
    target.tv_send_yzm = null;

    // Clearing the listeners stops the views from holding the activity through target.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
