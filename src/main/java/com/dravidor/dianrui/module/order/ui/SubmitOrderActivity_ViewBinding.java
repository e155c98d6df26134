/*
 * Butter Knife binding for SubmitOrderActivity. The constructor looks up every bound id in the
 * source view, assigns the activity's view fields and attaches debouncing listeners that pass the
 * four clickable views to click. unbind clears the fields and listeners again. The one-argument
 * constructor binds against the window's decor view, so the content layout must already be set.
 */
package com.dravidor.dianrui.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.order.view.PasswordView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private SubmitOrderActivity target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can detach its listener.
   */
  private View view2131296582;

  private View view2131296574;

  private View view2131296583;

  private View view2131296580;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, so the layout must
    // contain every bound id.
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_tv_order_info, "field 'tv_order_info'", TextView.class);
    target.tv_qianbao_money = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_tv_qianbao_money, "field 'tv_qianbao_money'", TextView.class);
    target.cb_qianbao = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_cb_qianbao, "field 'cb_qianbao'", CheckBox.class);
    target.cb_weixin = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_cb_weixin, "field 'cb_weixin'", CheckBox.class);
    target.cb_ali = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_cb_ali, "field 'cb_ali'", CheckBox.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_vpwd_view, "field 'pwdView'", PasswordView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_ll_pay, "field 'll_pay'", LinearLayout.class);
    // The wallet row is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.act_submit_order_new_ll_qianbao, "field 'll_qianbao' and method 'click'");
    target.ll_qianbao = Utils.castView(view, R.id.act_submit_order_new_ll_qianbao, "field 'll_qianbao'", LinearLayout.class);
    view2131296582 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.line_qianbao = Utils.findRequiredView(source, R.id.act_submit_order_new_line_qianbao, "field 'line_qianbao'");
    view = Utils.findRequiredView(source, R.id.act_submit_order_new_btn_go_pay, "field 'btn_go_pay' and method 'click'");
    target.btn_go_pay = Utils.castView(view, R.id.act_submit_order_new_btn_go_pay, "field 'btn_go_pay'", Button.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The WeiXin and Ali rows have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.act_submit_order_new_ll_weixin, "method 'click'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_submit_order_new_ll_ali, "method 'click'");
    view2131296580 = view;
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
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_money = null;
    target.tv_order_info = null;
    target.tv_qianbao_money = null;
    target.cb_qianbao = null;
    target.cb_weixin = null;
    target.cb_ali = null;
    target.pwdView = null;
    target.ll_pay = null;
    target.ll_qianbao = null;
    target.line_qianbao = null;
    target.btn_go_pay = null;

    // Clears each listener so the views no longer hold a reference to the activity.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
