/*
 * A ButterKnife binding for ShopCartActivity. The constructor finds each required view under the
 * source view, casts it into the activity's fields, and attaches a debouncing click listener to
 * five views, all forwarding to the single click method, which dispatches on view id. The clicked
 * views are kept in fields so unbind can detach their listeners later. unbind nulls the activity
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View view2131296566;

  private View view2131297069;

  private View view2131296564;

  private View view2131296565;

  private View view2131296562;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    // One local is reused for each click target so its reference can be copied into the matching
    // field.
    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.act_shop_cart_listview, "field 'listView'", ListView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.act_shop_cart_ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_subimit = Utils.findRequiredViewAsType(source, R.id.act_shop_cart_ll_subimit, "field 'll_subimit'", LinearLayout.class);
    // This view is both a field and a click target. It is found once, cast for the field, and then
    // given the listener. The description string is used in the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.act_shop_cart_tv_go_settlement, "field 'tv_go_settlement' and method 'click'");
    target.tv_go_settlement = Utils.castView(view, R.id.act_shop_cart_tv_go_settlement, "field 'tv_go_settlement'", TextView.class);
    view2131296566 = view;
    // The debouncing listener drops a click that comes too soon after another one, which keeps
    // double taps from starting two orders or deletions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.act_shop_cart_tv_total_price, "field 'tv_total_price'", TextView.class);
    target.cb_isqx = Utils.findRequiredViewAsType(source, R.id.act_shop_cart_cb_isqx, "field 'cb_isqx'", CheckBox.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_no_shop_card_tv_rush_buy, "field 'tv_rush_buy' and method 'click'");
    target.tv_rush_buy = Utils.castView(view, R.id.layout_no_shop_card_tv_rush_buy, "field 'tv_rush_buy'", TextView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The favorite, delete and select-all views have no field in the activity, so they are only
    // found and given the click handler.
    view = Utils.findRequiredView(source, R.id.act_shop_cart_tv_add_collection, "method 'click'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_cart_tv_delete_cart, "method 'click'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_shop_cart_ll_quanxuan, "method 'click'");
    view2131296562 = view;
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
    ShopCartActivity target = this.target;
    // Clearing target first makes unbind one-shot, so a repeated call fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ll_edit = null;
    target.ll_subimit = null;
    target.tv_go_settlement = null;
    target.tv_total_price = null;
    target.cb_isqx = null;
    target.ll_no_data = null;
    target.tv_rush_buy = null;

    // The listeners are removed so the retained views can no longer call click on an unbound
    // activity.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
