/*
 * Connects MineFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each required view in source, stores six of them in the fragment's view
 * fields, and attaches a debouncing listener to twelve views that passes the tapped view to
 * MineFragment.click, keeping each of those twelve in its own field here. unbind reverses this: it
 * detaches the listeners and clears both the fragment's view fields and its own, and it may be
 * called only once.
 */
package com.dravidor.dianrui.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, which
   * unbind uses to reject a second call.
   */
  private MineFragment target;

  /**
   * These twelve fields hold the views that were given click listeners, so unbind can remove those
   * listeners later without looking the views up again.
   */
  private View view2131296796;

  private View view2131296798;

  private View view2131296797;

  private View view2131296807;

  private View view2131296803;

  private View view2131296804;

  private View view2131296805;

  private View view2131296806;

  private View view2131296801;

  private View view2131296802;

  private View view2131296799;

  private View view2131296800;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.frg_mine_iv_icon, "field 'iv_icon' and method 'click'");
    target.iv_icon = Utils.castView(view, R.id.frg_mine_iv_icon, "field 'iv_icon'", ImageView.class);
    view2131296796 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before it re-enables itself, so
    // a quick double tap does not start two screens; each listener passes the tapped view on so
    // that click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.frg_mine_tv_username, "field 'tv_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_info, "field 'll_info' and method 'click'");
    target.ll_info = Utils.castView(view, R.id.frg_mine_ll_info, "field 'll_info'", LinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.frg_mine_tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.frg_mine_tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.tv_user_introduction = Utils.findRequiredViewAsType(source, R.id.frg_mine_tv_user_introduction, "field 'tv_user_introduction'", TextView.class);
    // From here on, each view serves only as a click target: no fragment field receives it, only
    // the field in this class.
    view = Utils.findRequiredView(source, R.id.frg_mine_iv_setting, "method 'click'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_userinfo, "method 'click'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_order_buy, "method 'click'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_order_sale, "method 'click'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_shop_cart, "method 'click'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_shoucang, "method 'click'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_my_shop, "method 'click'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_my_wallet, "method 'click'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_my_auth, "method 'click'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_ll_my_issue, "method 'click'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so that the clearing below still runs.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment itself lives on.
    target.iv_icon = null;
    target.tv_username = null;
    target.ll_info = null;
    target.tv_attention_num = null;
    target.tv_fans_num = null;
    target.tv_user_introduction = null;

    // Removing each listener drops the reference from the view back to the fragment that the
    // anonymous listener holds.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}
