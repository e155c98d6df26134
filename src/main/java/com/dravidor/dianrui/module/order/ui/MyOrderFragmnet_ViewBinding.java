/*
 * ButterKnife binding for MyOrderFragmnet: the constructor finds four views in the given root and
 * assigns them to the fragment's fields, and unbind clears those fields again. Each lookup is
 * required, so a layout that lacks one of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.dravidor.dianrui.module.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;
import com.dravidor.dianrui.module.order.view.PasswordView;

public class MyOrderFragmnet_ViewBinding implements Unbinder {
  private MyOrderFragmnet target;

  @UiThread
  public MyOrderFragmnet_ViewBinding(MyOrderFragmnet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.pull_to_refresh_layout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pull_to_refresh_layout'", PullToRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.act_submit_order_new_vpwd_views, "field 'pwdView'", PasswordView.class);
    target.plv_order_list = Utils.findRequiredViewAsType(source, R.id.lv_one, "field 'plv_order_list'", PullableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragmnet target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.pull_to_refresh_layout = null;
    target.ll_no_data = null;
    target.pwdView = null;
    target.plv_order_list = null;
  }
}
