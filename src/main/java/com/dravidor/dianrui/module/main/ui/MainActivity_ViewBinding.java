/*
 * Finds the views of a MainActivity by id, fills its eight view fields and sends clicks from the
 * four tab labels and the publish entry to its click method. All of the binding happens in the
 * constructor. unbind undoes it once, nulling the fields and removing the listeners through the
 * View references kept here.
 */
package com.dravidor.dianrui.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

/**
 * Binds the tab areas and the bottom bar, and wires the four tabs and the publish entry to click().
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the binding as already cleared.
   */
  private MainActivity target;
  /**
   * Each of these holds a clicked view only so that unbind can remove its listener. The publish
   * view has no activity field, so fabuView is the only reference to it here.
   */
  private View homeView;
  private View classifyView;
  private View messageView;
  private View mineView;
  private View fabuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // These four views take no clicks and are only found and cast. A missing id or a wrong type
    // throws, and the error names the field.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.act_main_fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.act_main_ll_message, "field 'll_message'", LinearLayout.class);
    target.message_tablayout = Utils.findRequiredViewAsType(source, R.id.act_main_message_tablayout, "field 'message_tablayout'", TabLayout.class);
    target.message_pager = Utils.findRequiredViewAsType(source, R.id.act_main_message_pager, "field 'message_pager'", ViewPager.class);
    // The same view object is stored in the field and given the listener, so the field and the
    // click source are always the same view.
    view = Utils.findRequiredView(source, R.id.act_main_tv_home, "field 'tv_home' and method 'click'");
    target.tv_home = Utils.castView(view, R.id.act_main_tv_home, "field 'tv_home'", TextView.class);
    homeView = view;
    // Debouncing ignores a click that comes too soon after another one, so a double tap on a tab
    // calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call this one method, and click() tells them apart by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_tv_classify, "field 'tv_classify' and method 'click'");
    target.tv_classify = Utils.castView(view, R.id.act_main_tv_classify, "field 'tv_classify'", TextView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_tv_message, "field 'tv_message' and method 'click'");
    target.tv_message = Utils.castView(view, R.id.act_main_tv_message, "field 'tv_message'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_tv_mine, "field 'tv_mine' and method 'click'");
    target.tv_mine = Utils.castView(view, R.id.act_main_tv_mine, "field 'tv_mine'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a listener is bound here, because the publish entry has no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_main_tv_fabu, "method 'click'");
    fabuView = view;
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
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.ll_message = null;
    target.message_tablayout = null;
    target.message_pager = null;
    target.tv_home = null;
    target.tv_classify = null;
    target.tv_message = null;
    target.tv_mine = null;

    // Removing the listeners drops the hold that the anonymous classes have on the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
