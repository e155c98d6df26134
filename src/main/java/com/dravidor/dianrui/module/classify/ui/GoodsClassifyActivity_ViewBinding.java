/*
 * Looks up the classify screen's name label, list view and pull-to-refresh layout by id and stores
 * them in the activity's fields. It also routes taps on the back button and the query row to the
 * activity's click method. The binding keeps the target and both tapped views so that unbind can
 * clear the fields and detach the listeners. It can be unbound only once.
 */
package com.dravidor.dianrui.module.classify.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GoodsClassifyActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131296305;

  private View view2131296309;

  @UiThread
  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyActivity_ViewBinding(final GoodsClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_classify_name = Utils.findRequiredViewAsType(source, R.id.act_classify_tv_classify_name, "field 'tv_classify_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.act_classify_listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_classify_refreshlayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.act_classify_iv_back, "method 'click'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_classify_rl_query, "method 'click'");
    view2131296309 = view;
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
    GoodsClassifyActivity target = this.target;
    // A second call throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify_name = null;
    target.listView = null;
    target.refreshLayout = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
