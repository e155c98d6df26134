/*
 * Wires MyShopEditActivity's layout to its fields and click handler with ButterKnife. The
 * constructor looks up five views by id and assigns them to the activity. It then attaches a
 * debouncing listener to three clickable views, and all three route into the activity's single
 * click(View) method, which has to tell them apart by view id. Each clickable view is kept in a
 * field so unbind can detach its listener. unbind clears the target first and throws on a second
 * call, so it must run exactly once, after binding.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyShopEditActivity_ViewBinding implements Unbinder {
  private MyShopEditActivity target;

  private View view7f0a0205;

  private View view7f0a0213;

  private View view7f0a0072;

  @UiThread
  public MyShopEditActivity_ViewBinding(MyShopEditActivity target) {
    // Binding against the window's decor view needs no explicit root, but the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopEditActivity_ViewBinding(final MyShopEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text only names the field in that error.
    target.iv_shop_photo = Utils.findRequiredViewAsType(source, R.id.act_my_shop_edit_iv_shop_photo, "field 'iv_shop_photo'", RoundedImageView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.act_my_shop_edit_et_shop_name, "field 'et_shop_name'", EditText.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.act_my_shop_edit_tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.et_shop_info = Utils.findRequiredViewAsType(source, R.id.act_my_shop_edit_et_shop_info, "field 'et_shop_info'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.act_my_shop_edit_tv_number, "field 'tv_number'", TextView.class);
    // The view is stored in its own field as well as the local, because unbind needs it to remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.act_my_shop_edit_ll_shop_head, "method 'click'");
    view7f0a0205 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread has run, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_shop_edit_ll_shop_time, "method 'click'");
    view7f0a0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_shop_edit_btn_confirm, "method 'click'");
    view7f0a0072 = view;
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
    // The target is copied to a local and the field is nulled before the views are cleared, so any
    // second unbind sees null and throws.
    MyShopEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shop_photo = null;
    target.et_shop_name = null;
    target.tv_shop_time = null;
    target.et_shop_info = null;
    target.tv_number = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view kept
    // elsewhere cannot keep the activity alive.
    view7f0a0205.setOnClickListener(null);
    view7f0a0205 = null;
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
  }
}
