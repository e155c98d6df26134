/*
 * Connects a collection activity to its layout. The constructor looks up the four required views
 * by id, stores them in the activity's fields, and attaches listeners to the select-all and delete
 * controls that forward to the activity's click method. unbind reverses this by clearing the
 * fields and the listeners, and may run only once.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View view2131296438;

  private View view2131296440;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_my_collection_refreshlayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.act_my_collection_listview, "field 'listView'", PullableListView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.act_my_collection_ll_edit, "field 'll_edit'", RelativeLayout.class);
    target.cb_isqx = Utils.findRequiredViewAsType(source, R.id.act_my_collection_cb_isqx, "field 'cb_isqx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.act_my_collection_ll_quanxuan, "method 'click'");
    // The clicked views are kept so that unbind can detach their listeners.
    view2131296438 = view;
    // The debouncing listener stops a burst of taps from calling click more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_collection_tv_delete_cart, "method 'click'");
    view2131296440 = view;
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
    MyCollectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.ll_edit = null;
    target.cb_isqx = null;

    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
