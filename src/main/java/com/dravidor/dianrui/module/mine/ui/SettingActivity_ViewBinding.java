/*
 * Wires SettingActivity's two text views and eight clickable rows with ButterKnife. The
 * constructor finds each required view by id, stores the two TextViews on the activity, and gives
 * every row a debouncing listener that forwards to the activity's clcik(View). That method then
 * picks the action by switching on the view id. Each row is kept in its own field so unbind can
 * remove its listener. unbind nulls the target first and throws once bindings are already cleared,
 * so it must run exactly once, after binding.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0a012d;

  private View view7f0a0130;

  private View view7f0a0128;

  private View view7f0a0125;

  private View view7f0a0133;

  private View view7f0a0132;

  private View view7f0a0127;

  private View view7f0a012a;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view works as the root only after the content view is set; otherwise the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The text views are assigned before the rows are wired, and any missing id or wrong view type
    // throws here with the quoted field name in the message.
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.act_setting_tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.act_setting_tv_app_version, "field 'tv_app_version'", TextView.class);
    // The quoted method text only labels the lookup error; a layout without this row makes binding
    // fail here, not later on a click.
    view = Utils.findRequiredView(source, R.id.iv_login_out, "method 'clcik'");
    view7f0a012d = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a double tap on a row opens its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    // This row starts the update check, so a debounced click also keeps duplicate update requests
    // from reaching the presenter.
    view = Utils.findRequiredView(source, R.id.act_setting_ll_updata_apk, "method 'clcik'");
    view7f0a0130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    // A debounced click here also keeps clearCache from stacking a second loading dialog over the
    // first.
    view = Utils.findRequiredView(source, R.id.act_setting_rl_clear_cache, "method 'clcik'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_rl_about_us, "method 'clcik'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_rl_xinshou, "method 'clcik'");
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_rl_feedback, "method 'clcik'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_rl_account_security, "method 'clcik'");
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_setting_rl_customer_service_center, "method 'clcik'");
    view7f0a012a = view;
    // The last row is wired the same way; adding a row means a new field, a lookup here and a
    // matching removal in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind finds
    // null and throws instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the text view fields keeps the activity from referring to views of a window that is
    // gone.
    target.tv_cache_size = null;
    target.tv_app_version = null;

    // Each listener holds the activity through its anonymous class, so removing all eight lets the
    // activity be collected even if a row view outlives it.
    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
  }
}
