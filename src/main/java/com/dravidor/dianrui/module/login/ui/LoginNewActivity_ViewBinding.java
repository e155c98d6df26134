/*
 * Connects the login layout to LoginNewActivity. The constructor looks up each field's view by id,
 * stores it on the activity, and gives each of eleven clickable views a debouncing listener that
 * forwards to the activity's click method. Those clickable views are also kept in this object's
 * view fields so that unbind can detach their listeners later. unbind clears the activity's view
 * fields along with this object's references, and it may run only once. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set.
 */
package com.dravidor.dianrui.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private LoginNewActivity target;

  /**
   * Each of these eleven fields keeps one view whose click listener was set, paired with that view
   * by the assignments in the constructor.
   */
  private View view2131296377;

  private View view2131296384;

  private View view2131296383;

  private View view2131296371;

  private View view2131296372;

  private View view2131296389;

  private View view2131296388;

  private View view2131296373;

  private View view2131296390;

  private View view2131296392;

  private View view2131296386;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Searches from the decor view, which contains the content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message, so a layout change fails here and not later.
    target.tv_psw_login = Utils.findRequiredViewAsType(source, R.id.act_login_new_tv_psw_login, "field 'tv_psw_login'", TextView.class);
    target.line_psw_login = Utils.findRequiredView(source, R.id.act_login_new_line_psw_login, "field 'line_psw_login'");
    target.tv_sms_login = Utils.findRequiredViewAsType(source, R.id.act_login_new_tv_sms_login, "field 'tv_sms_login'", TextView.class);
    target.line_sms_login = Utils.findRequiredView(source, R.id.act_login_new_line_sms_login, "field 'line_sms_login'");
    target.et_account = Utils.findRequiredViewAsType(source, R.id.act_login_new_et_account, "field 'et_account'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.act_login_new_et_psw, "field 'et_psw'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.act_login_new_et_yzm, "field 'et_yzm'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.act_login_new_tv_send_yzm, "field 'tv_send_yzm' and method 'click'");
    target.tv_send_yzm = Utils.castView(view, R.id.act_login_new_tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
    view2131296390 = view;
    // The debouncing listener ignores further clicks on any such listener until the main thread
    // has run its re-enable step, so rapid repeat taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_psw = Utils.findRequiredViewAsType(source, R.id.act_login_new_ll_psw, "field 'll_psw'", LinearLayout.class);
    target.line_psw = Utils.findRequiredView(source, R.id.act_login_new_line_psw, "field 'line_psw'");
    target.ll_yzm = Utils.findRequiredViewAsType(source, R.id.act_login_new_ll_yzm, "field 'll_yzm'", LinearLayout.class);
    target.line_yzm = Utils.findRequiredView(source, R.id.act_login_new_line_yzm, "field 'line_yzm'");
    view = Utils.findRequiredView(source, R.id.act_login_new_btn_login, "field 'btn_login' and method 'click'");
    target.btn_login = Utils.castView(view, R.id.act_login_new_btn_login, "field 'btn_login'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_new_tv_register2, "field 'tv_register2' and method 'click'");
    target.tv_register2 = Utils.castView(view, R.id.act_login_new_tv_register2, "field 'tv_register2'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_new_tv_forget_psw, "field 'tv_forget_psw' and method 'click'");
    target.tv_forget_psw = Utils.castView(view, R.id.act_login_new_tv_forget_psw, "field 'tv_forget_psw'", TextView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views bound only for clicks get no activity field; only their listener and the stored
    // reference remain.
    view = Utils.findRequiredView(source, R.id.act_login_new_iv_colse, "method 'click'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_im_xx, "method 'click'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_im_xx1, "method 'click'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_new_tv_register, "method 'click'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two tab containers route to the click cases that set loginType and redraw the mode.
    view = Utils.findRequiredView(source, R.id.act_login_new_ll_psw_login, "method 'click'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_new_ll_sms_login, "method 'click'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The agreement link leads to the click case that opens WebViewActivity.
    view = Utils.findRequiredView(source, R.id.act_login_new_tv_xieyi, "method 'click'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. The activity's view fields are nulled
   * first, and then each stored clickable view loses its listener, so none of them keeps this
   * binding or the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_psw_login = null;
    target.line_psw_login = null;
    target.tv_sms_login = null;
    target.line_sms_login = null;
    target.et_account = null;
    target.et_psw = null;
    target.et_yzm = null;
    target.tv_send_yzm = null;
    target.ll_psw = null;
    target.line_psw = null;
    target.ll_yzm = null;
    target.line_yzm = null;
    target.btn_login = null;
    target.tv_register2 = null;
    target.tv_forget_psw = null;

    // Listeners have to be removed through these stored references because the close, clear and
    // tab views have no activity fields.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
