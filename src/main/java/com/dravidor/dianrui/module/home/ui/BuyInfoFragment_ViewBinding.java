/*
 * Binds BuyInfoFragment's refresh layout, list and no-data views through ButterKnife. The
 * constructor looks up each required view under the given root, and unbind clears them again.
 */
package com.dravidor.dianrui.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

public class BuyInfoFragment_ViewBinding implements Unbinder {
  private BuyInfoFragment target;

  @UiThread
  public BuyInfoFragment_ViewBinding(BuyInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these IDs fails during binding instead
    // of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_home_buy_info_refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.act_home_buy_info_listview, "field 'listView'", PullableListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyInfoFragment target = this.target;
    // A second unbind call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.refreshLayout = null;
    target.listView = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
  }
}
