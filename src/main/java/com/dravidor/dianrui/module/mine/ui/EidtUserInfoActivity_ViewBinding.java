/*
 * Connects EidtUserInfoActivity's annotated view fields and its cilck method to the layout. The
 * constructor finds the views under a source view. It writes six of them into the activity's
 * fields and gives six clickable views listeners that call cilck, which switches on the view id.
 * Each clickable view is also kept here so unbind can remove its listener. unbind may run once.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class EidtUserInfoActivity_ViewBinding implements Unbinder {
  private EidtUserInfoActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener; the icon view is
   * both a bound field and a click target.
   */
  private View view2131296333;

  private View view2131296336;

  private View view2131296337;

  private View view2131296335;

  private View view2131296339;

  private View view2131296334;

  @UiThread
  public EidtUserInfoActivity_ViewBinding(EidtUserInfoActivity target) {
    // With no explicit root, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EidtUserInfoActivity_ViewBinding(final EidtUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.act_eidt_user_info_iv_icon, "field 'iv_icon' and method 'cilck'");
    target.iv_icon = Utils.castView(view, R.id.act_eidt_user_info_iv_icon, "field 'iv_icon'", ImageView.class);
    view2131296333 = view;
    // The debouncing listener drops rapid repeat taps before calling cilck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    // These views are found and cast in one step and get no listener.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.act_eidt_user_info_tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.act_eidt_user_info_tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.tv_user_birthday = Utils.findRequiredViewAsType(source, R.id.act_eidt_user_info_tv_user_birthday, "field 'tv_user_birthday'", TextView.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.act_eidt_user_info_et_info, "field 'et_info'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.act_eidt_user_info_tv_number, "field 'tv_number'", TextView.class);
    // This row and the ones after it are bound only to the click method, not to fields, so only
    // the local variable and the kept view hold them.
    view = Utils.findRequiredView(source, R.id.act_eidt_user_info_ll_user_name, "method 'cilck'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_eidt_user_info_ll_user_sex, "method 'cilck'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_eidt_user_info_ll_user_birthday, "method 'cilck'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_eidt_user_info_tv_user_address, "method 'cilck'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_eidt_user_info_ll_icon, "method 'cilck'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cilck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EidtUserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer holds them after unbinding.
    target.iv_icon = null;
    target.tv_user_name = null;
    target.tv_user_sex = null;
    target.tv_user_birthday = null;
    target.et_info = null;
    target.tv_number = null;

    // Removes each listener so the views no longer reference the activity.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
