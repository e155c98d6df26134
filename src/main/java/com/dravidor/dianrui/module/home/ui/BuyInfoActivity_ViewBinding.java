/*
 * Binds BuyInfoActivity's views and its publish-button click through ButterKnife. The constructor
 * looks up the required views and wires the click, and unbind later drops every reference it set.
 */
package com.dravidor.dianrui.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.viewpager.viewpagerindicator.TabPageIndicator2;

public class BuyInfoActivity_ViewBinding implements Unbinder {
  private BuyInfoActivity target;

  private View view2131296364;

  @UiThread
  public BuyInfoActivity_ViewBinding(BuyInfoActivity target) {
    // With no root given, lookups start from the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInfoActivity_ViewBinding(final BuyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.act_home_buy_info_indicator, "field 'indicator'", TabPageIndicator2.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.act_home_buy_info_pager, "field 'pager'", ViewPager.class);
    // The clicked view is kept in view2131296364 so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.act_home_buy_info_iv_fabu, "method 'click'");
    view2131296364 = view;
    // The debouncing listener ignores clicks that come in quick succession and forwards the rest
    // to target.click.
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
    BuyInfoActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener stops the activity and the view from holding each other
    // after unbinding.
    target.indicator = null;
    target.pager = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
