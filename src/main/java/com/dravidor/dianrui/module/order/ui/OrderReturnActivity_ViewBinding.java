/*
 * Wires OrderReturnActivity's view fields and submit button when constructed, and clears them in
 * unbind. Each field is looked up by id in the source view, and the lookup fails if the view is
 * missing or has another type. Submit taps pass through a debouncing listener to the activity's
 * click method.
 */
package com.dravidor.dianrui.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  private View submitView;

  @UiThread
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnActivity_ViewBinding(final OrderReturnActivity target, View source) {
    this.target = target;

    View view;
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.act_order_return_ll_pic, "field 'll_pic'", LinearLayout.class);
    target.tv_monery = Utils.findRequiredViewAsType(source, R.id.act_order_return_tv_monery, "field 'tv_monery'", TextView.class);
    target.spinner_reason = Utils.findRequiredViewAsType(source, R.id.act_order_return_spinner_reason, "field 'spinner_reason'", Spinner.class);
    target.spinner_kuaidi = Utils.findRequiredViewAsType(source, R.id.act_order_return_spinner_kuaidi, "field 'spinner_kuaidi'", Spinner.class);
    target.et_kuaidi_no = Utils.findRequiredViewAsType(source, R.id.act_order_return_et_kuaidi_no, "field 'et_kuaidi_no'", EditText.class);
    target.et_cause = Utils.findRequiredViewAsType(source, R.id.act_order_return_et_cause, "field 'et_cause'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_order_return_btn_submit, "method 'click'");
    // Kept so that unbind can detach the click listener from this same view.
    submitView = view;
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
    OrderReturnActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pic = null;
    target.tv_monery = null;
    target.spinner_reason = null;
    target.spinner_kuaidi = null;
    target.et_kuaidi_no = null;
    target.et_cause = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
