/*
 * Binds SearchShopResultActity's layout: four views are assigned to the activity's fields, and the
 * cancel and query views get debounced listeners that call target.click. unbind nulls those
 * fields, detaches both listeners and can run only once. The one-argument constructor binds
 * against the window's decor view, so the content view has to be set beforehand.
 */
package com.dravidor.dianrui.module.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

public class SearchShopResultActity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which lets a repeated unbind be detected and rejected.
   */
  private SearchShopResultActity target;

  private View view2131296547;

  private View view2131296539;

  @UiThread
  public SearchShopResultActity_ViewBinding(SearchShopResultActity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopResultActity_ViewBinding(final SearchShopResultActity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // message names the field.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.act_search_result_tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.act_search_result_refreshlayout, "field 'refreshlayout'", PullToRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.act_search_result_listview, "field 'listview'", PullableListView.class);
    target.shop_et_query = Utils.findRequiredViewAsType(source, R.id.act_search_et_query, "field 'shop_et_query'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_search_tv_cancel, "method 'click'");
    view2131296547 = view;
    // Debounced, so a second click arriving while one is still pending is dropped before it
    // reaches click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_iv_query, "method 'click'");
    view2131296539 = view;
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
    SearchShopResultActity target = this.target;
    // Because target is nulled on the first call, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
    target.refreshlayout = null;
    target.listview = null;
    target.shop_et_query = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
