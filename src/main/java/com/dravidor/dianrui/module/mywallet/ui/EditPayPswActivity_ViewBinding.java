/*
 * Connects EditPayPswActivity's fields to views found by resource id and sends taps on two views
 * to the activity's click method. The constructor looks up each view through Butter Knife's Utils,
 * which fails if a view is missing or has the wrong type. It keeps the two clickable views in
 * fields so unbind can detach their listeners later. unbind works only once: it nulls the
 * activity's view fields and removes the listeners, and a second call throws.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class EditPayPswActivity_ViewBinding implements Unbinder {
  private EditPayPswActivity target;

  private View view2131296323;

  private View view2131296329;

  @UiThread
  public EditPayPswActivity_ViewBinding(EditPayPswActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPayPswActivity_ViewBinding(final EditPayPswActivity target, View source) {
    this.target = target;

    View view;
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.act_edit_pay_psw_rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.act_edit_pay_psw_et_phone, "field 'et_phone'", EditText.class);
    // tv_send_sms is both a bound field and a click source, so it is first found as a plain View,
    // then cast, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.act_edit_pay_psw_tv_send_sms, "field 'tv_send_sms' and method 'click'");
    target.tv_send_sms = Utils.castView(view, R.id.act_edit_pay_psw_tv_send_sms, "field 'tv_send_sms'", TextView.class);
    view2131296329 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_old_psw = Utils.findRequiredViewAsType(source, R.id.act_edit_pay_psw_et_old_psw, "field 'et_old_psw'", EditText.class);
    target.et_new_psw1 = Utils.findRequiredViewAsType(source, R.id.act_edit_pay_psw_et_new_psw1, "field 'et_new_psw1'", EditText.class);
    target.et_new_psw2 = Utils.findRequiredViewAsType(source, R.id.act_edit_pay_psw_et_new_psw2, "field 'et_new_psw2'", EditText.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    // The confirm view is only a click source and has no field on the activity, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.act_edit_pay_psw_btn_confirm, "method 'click'");
    view2131296323 = view;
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
    EditPayPswActivity target = this.target;
    // target doubles as the bound flag. Clearing it before the fields makes a repeated unbind fail
    // rather than touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_phone = null;
    target.et_phone = null;
    target.tv_send_sms = null;
    target.et_old_psw = null;
    target.et_new_psw1 = null;
    target.et_new_psw2 = null;
    target.line1 = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
