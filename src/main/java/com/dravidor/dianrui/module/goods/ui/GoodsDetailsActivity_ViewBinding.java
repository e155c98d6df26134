/*
 * Looks up the views of a GoodsDetailsActivity by id, assigns four of them to the activity's
 * fields and routes clicks from six views to its click method. The constructor does all of the
 * binding at once. unbind reverses it by clearing the fields and the listeners, and it may be
 * called only once. The six View fields keep the clickable views so unbind can still remove their
 * listeners after the activity's fields are nulled.
 */
package com.dravidor.dianrui.module.goods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

/**
 * Binds the list, the share icon and the two bottom buttons, and wires the six clickable views to
 * click().
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private GoodsDetailsActivity target;

  private View shareView;

  private View addToCartView;

  private View maiView;

  private View backView;

  private View liaoliaoView;

  private View maijiaView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.act_goods_details_listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.act_goods_details_iv_share, "field 'iv_share' and method 'click'");
    target.iv_share = Utils.castView(view, R.id.act_goods_details_iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    // The debouncing listener ignores a click that follows another one too closely, so a rapid
    // double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so click() has to tell them apart by the view it
        // receives.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_goods_details_tv_add_to_cart, "field 'tv_add_to_cart' and method 'click'");
    target.tv_add_to_cart = Utils.castView(view, R.id.act_goods_details_tv_add_to_cart, "field 'tv_add_to_cart'", TextView.class);
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_goods_details_tv_mai, "field 'tv_mai' and method 'click'");
    target.tv_mai = Utils.castView(view, R.id.act_goods_details_tv_mai, "field 'tv_mai'", TextView.class);
    maiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back, chat and seller views have no activity field, so the View kept here is the only
    // way unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.act_goods_details_iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_goods_details_ll_liaoliao, "method 'click'");
    liaoliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_goods_details_ll_maijia, "method 'click'");
    maijiaView = view;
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
    GoodsDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.iv_share = null;
    target.tv_add_to_cart = null;
    target.tv_mai = null;

    // Removing the anonymous listeners, which capture the activity, means these views no longer
    // hold on to it.
    shareView.setOnClickListener(null);
    shareView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    maiView.setOnClickListener(null);
    maiView = null;
    backView.setOnClickListener(null);
    backView = null;
    liaoliaoView.setOnClickListener(null);
    liaoliaoView = null;
    maijiaView.setOnClickListener(null);
    maijiaView = null;
  }
}
