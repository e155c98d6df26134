/*
 * ButterKnife binding for HomeFragment: the constructor fills its three @BindView fields from the
 * given root view, and unbind sets them back to null so the fragment lets go of those views.
 */
package com.dravidor.dianrui.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullableGridView;
import com.dravidor.dianrui.croe.view.pullableview.special.MyPullToRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type.
    target.rl_home_query = Utils.findRequiredViewAsType(source, R.id.view_main_rl_query, "field 'rl_home_query'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.act_main_gridview, "field 'gridView'", PullableGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_main_refreshlayout, "field 'refreshLayout'", MyPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so unbind works once and a second call fails the check above.
    this.target = null;

    target.rl_home_query = null;
    target.gridView = null;
    target.refreshLayout = null;
  }
}
