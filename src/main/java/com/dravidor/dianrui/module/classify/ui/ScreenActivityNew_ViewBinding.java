/*
 * Connects a ScreenActivityNew to its layout: the constructor looks up four grid views and four
 * linear layouts by id and stores them in the activity's fields, then routes clicks on the reset
 * and confirm views to the activity's click method. unbind reverses this by clearing the fields
 * and detaching both listeners. The target is cleared on the first unbind, so a second call
 * throws.
 */
package com.dravidor.dianrui.module.classify.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class ScreenActivityNew_ViewBinding implements Unbinder {
  private ScreenActivityNew target;

  /**
   * Holds the reset view so that unbind can remove its listener.
   */
  private View view2131296534;

  private View view2131296533;

  @UiThread
  public ScreenActivityNew_ViewBinding(ScreenActivityNew target) {
    // Roots the lookups at the decor view, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivityNew_ViewBinding(final ScreenActivityNew target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another class, and the
    // error message names the quoted field.
    target.girdview_type = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_type, "field 'girdview_type'", GridView.class);
    target.girdview_power = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_power, "field 'girdview_power'", GridView.class);
    target.girdview_service = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_service, "field 'girdview_service'", GridView.class);
    target.girdview_expre = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_expre, "field 'girdview_expre'", GridView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_power = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_power, "field 'll_power'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_service, "field 'll_service'", LinearLayout.class);
    target.ll_expre = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_expre, "field 'll_expre'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_screen_tv_reset, "method 'click'");
    view2131296534 = view;
    // Both listeners call the same click method, so click has to tell reset from confirm by the
    // view it receives. The debouncing listener drops a click that follows too closely on one
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_screen_tv_confirm, "method 'click'");
    view2131296533 = view;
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
    ScreenActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.girdview_type = null;
    target.girdview_power = null;
    target.girdview_service = null;
    target.girdview_expre = null;
    target.ll_type = null;
    target.ll_power = null;
    target.ll_service = null;
    target.ll_expre = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
