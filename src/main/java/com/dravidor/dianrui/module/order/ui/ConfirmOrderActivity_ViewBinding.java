/*
 * Binds the views of ConfirmOrderActivity's layout to the activity's fields and forwards clicks
 * from two views to the activity's click method, using ButterKnife's helpers. The constructor
 * looks up each required view under a root view, stores it in a target field, and keeps the two
 * clickable views in fields of its own. unbind later uses those fields to detach the listeners and
 * clears every target field. Bindings can be cleared only once.
 */
package com.dravidor.dianrui.module.order.ui;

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
import com.dravidor.dianrui.croe.view.NOScrollListView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296315;

  private View view2131297105;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With only the activity given, the window's decor view is the search root, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rl_add_receive_address1 = Utils.findRequiredViewAsType(source, R.id.rl_add_receive_address1, "field 'rl_add_receive_address1'", RelativeLayout.class);
    target.tv_accept_address = Utils.findRequiredViewAsType(source, R.id.tv_accept_address, "field 'tv_accept_address'", TextView.class);
    // accept_address is bound as a plain View, so no type check or cast happens here.
    target.accept_address = Utils.findRequiredView(source, R.id.accept_address, "field 'accept_address'");
    target.lv_goods_list = Utils.findRequiredViewAsType(source, R.id.act_confirm_order_lv_goods_list, "field 'lv_goods_list'", NOScrollListView.class);
    target.tv_wuliu_fee = Utils.findRequiredViewAsType(source, R.id.act_confirm_order_tv_wuliu_fee, "field 'tv_wuliu_fee'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.act_confirm_order_tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.act_confirm_order_tv_amount, "field 'tv_amount'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.act_confirm_order_et_remark, "field 'et_remark'", EditText.class);
    target.expressName = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'expressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_confirm_order_tv_submit, "method 'click'");
    view2131296315 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both views call the same target.click, which receives the pressed view and can branch on
        // its id.
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_e, "method 'click'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.tv_realname = null;
    target.tv_phone = null;
    target.rl_add_receive_address1 = null;
    target.tv_accept_address = null;
    target.accept_address = null;
    target.lv_goods_list = null;
    target.tv_wuliu_fee = null;
    target.tv_goods_price = null;
    target.tv_amount = null;
    target.et_remark = null;
    target.expressName = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
