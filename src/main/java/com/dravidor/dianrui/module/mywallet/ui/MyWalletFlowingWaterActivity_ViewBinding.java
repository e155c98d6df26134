/*
 * Binds MyWalletFlowingWaterActivity's month label, two total labels and list view, and sends taps
 * on the select-time view to the activity's no-argument click. The constructor finds each view by
 * id and fails if one is missing or has the wrong type. It keeps the clickable view so unbind can
 * remove its listener. unbind works only once and throws on a second call.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class MyWalletFlowingWaterActivity_ViewBinding implements Unbinder {
  private MyWalletFlowingWaterActivity target;

  private View view2131296475;

  @UiThread
  public MyWalletFlowingWaterActivity_ViewBinding(MyWalletFlowingWaterActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletFlowingWaterActivity_ViewBinding(final MyWalletFlowingWaterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_flowing_water_tv_month, "field 'tv_month'", TextView.class);
    target.tv_income_money = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_flowing_water_tv_income_money, "field 'tv_income_money'", TextView.class);
    target.tv_expenditure_money = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_flowing_water_tv_expenditure_money, "field 'tv_expenditure_money'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_flowing_water_listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.act_my_wallet_flowing_water_iv_select_time, "method 'click'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click takes no view argument, so the tapped view is not passed on. Debouncing keeps a
        // fast double tap from opening two pickers.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletFlowingWaterActivity target = this.target;
    // A null target marks bindings that were already cleared, and nulling it first makes a
    // repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.tv_income_money = null;
    target.tv_expenditure_money = null;
    target.listview = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // field is cleared.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
