/*
 * Binds MyWalletActivity's three view fields and sends taps on four views to its single click
 * method, which tells them apart by view id. The constructor finds each view by id and fails if
 * one is missing or has the wrong type. It keeps the four clickable views in fields so unbind can
 * detach their listeners. unbind works only once: it nulls the activity's fields and listeners,
 * and a second call throws.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.pullToRefresh.PullToRefreshScrollView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131296483;

  private View view2131296482;

  private View view2131296481;

  private View view2131296480;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The whole decor view is searched, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_tv_account_balance, "field 'tv_account_balance'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_tv_coupon, "field 'tv_coupon'", TextView.class);
    target.actWalletScrollview = Utils.findRequiredViewAsType(source, R.id.act_wallet_scrollview, "field 'actWalletScrollview'", PullToRefreshScrollView.class);
    // The recharge, withdraw, statement and setting views are click sources only. Each passes
    // itself to click so the switch on its id can pick the screen to open.
    view = Utils.findRequiredView(source, R.id.act_my_wallet_ll_recharge, "method 'click'");
    view2131296483 = view;
    // Debouncing stops a quick double tap from reaching click twice and starting the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_wallet_ll_putforward, "method 'click'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_wallet_ll_flowingwater, "method 'click'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_wallet_iv_setting, "method 'click'");
    view2131296480 = view;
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
    MyWalletActivity target = this.target;
    // target serves as the bound flag. Nulling it before the fields makes a repeated call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account_balance = null;
    target.tv_coupon = null;
    target.actWalletScrollview = null;

    // Each listener is removed before its field is cleared, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
