/*
 * Binds MyShopActivity's two @BindView fields, the goods grid and the refresh layout, to views in
 * the given root with ButterKnife. unbind clears them again. Only these two fields are bound here;
 * the header views are looked up by hand in MyShopActivity.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullableGridView;
import com.dravidor.dianrui.croe.view.pullableview.special.MyPullToRefreshLayout;

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated type;
    // the quoted field name appears in that message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.act_my_shop_gridview, "field 'gridView'", PullableGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_my_shop_refreshlayout, "field 'refreshLayout'", MyPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.refreshLayout = null;
  }
}
