/*
 * Butter Knife binding for PayResultActivity. The constructor looks up each @BindView field by id
 * under a root view and assigns it to the activity, then wires the check-order button to the
 * activity's onClick through a debouncing listener. unbind() reverses this by nulling every field
 * and detaching the listener, and it can run only once.
 */
package com.dravidor.dianrui.module.pay.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Keeps the check-order button so unbind can clear its click listener after the activity fields
   * are nulled.
   */
  private View view2131296638;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // With no root given, binds against the window's decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so the
    // layout must contain every one of these ids.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tep = Utils.findRequiredViewAsType(source, R.id.tv_tep, "field 'tv_tep'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.im_pay_ico = Utils.findRequiredViewAsType(source, R.id.im_pay_ico, "field 'im_pay_ico'", ImageView.class);
    target.tv_pay_result_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_desc, "field 'tv_pay_result_desc'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    // Fetched once as a plain View, then cast for the field, and the same instance receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_check_order, "field 'btn_check_order' and method 'onClick'");
    target.btn_check_order = Utils.castView(view, R.id.btn_check_order, "field 'btn_check_order'", Button.class);
    view2131296638 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_tep = null;
    target.tv_phone = null;
    target.im_pay_ico = null;
    target.tv_pay_result_desc = null;
    target.view = null;
    target.ll_result = null;
    target.btn_check_order = null;

    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
