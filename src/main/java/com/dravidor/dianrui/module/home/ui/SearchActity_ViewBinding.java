/*
 * Binds SearchActity's layout to its fields and click handler. The constructor looks up seven
 * views into the activity's fields. It then attaches debounced listeners to five clickable views,
 * and each listener forwards to target.click, which tells them apart by id. Each clickable view is
 * kept in a field of this binding. unbind reverses all of this and may be called only once per
 * binding. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set or every required lookup fails.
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
import com.dravidor.dianrui.module.main.view.FlowLayout;

public class SearchActity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SearchActity target;

  /**
   * Keeps the cancel view so unbind can remove its listener; the four fields below do the same for
   * the query, delete, goods and shop views.
   */
  private View view2131296547;

  private View view2131296539;

  private View view2131296538;

  private View view2131296542;

  private View view2131296543;

  @UiThread
  public SearchActity_ViewBinding(SearchActity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActity_ViewBinding(final SearchActity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message, so a layout without any of these views fails here rather than on
    // later use.
    target.flowlayout_history = Utils.findRequiredViewAsType(source, R.id.act_search_flowlayout_history, "field 'flowlayout_history'", FlowLayout.class);
    target.flowlayout_hot = Utils.findRequiredViewAsType(source, R.id.act_search_flowlayout_hot, "field 'flowlayout_hot'", FlowLayout.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.act_search_et_query, "field 'et_query'", EditText.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.act_search_tv_goods, "field 'tv_goods'", TextView.class);
    // Both line views are bound as plain View with no cast, so any view type is accepted for them.
    target.line_goods = Utils.findRequiredView(source, R.id.act_search_line_goods, "field 'line_goods'");
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.act_search_tv_shop, "field 'tv_shop'", TextView.class);
    target.line_shop = Utils.findRequiredView(source, R.id.act_search_line_shop, "field 'line_shop'");
    view = Utils.findRequiredView(source, R.id.act_search_tv_cancel, "method 'click'");
    view2131296547 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a rapid double tap reaches click only once.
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
    view = Utils.findRequiredView(source, R.id.act_search_iv_delete, "method 'click'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_ll_goods, "method 'click'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_ll_shop, "method 'click'");
    view2131296543 = view;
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
    SearchActity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout_history = null;
    target.flowlayout_hot = null;
    target.et_query = null;
    target.tv_goods = null;
    target.line_goods = null;
    target.tv_shop = null;
    target.line_shop = null;

    // Listeners are removed because each anonymous listener references the activity, and the views
    // would otherwise keep it reachable.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
