/*
 * Connects a ScreenActivity to its layout by filling eight view fields, and routes clicks on three
 * views (a close icon, reset and confirm) to the activity's single click method. The constructor
 * fills the fields and keeps each clickable view in its own field. unbind nulls the fields and
 * removes the three listeners. The target is cleared on the first unbind, so calling unbind again
 * throws instead of touching the views a second time.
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

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * Kept only so that unbind can detach the close icon's listener.
   */
  private View view2131296527;

  private View view2131296534;

  private View view2131296533;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message.
    target.girdview_type = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_type, "field 'girdview_type'", GridView.class);
    target.girdview_power = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_power, "field 'girdview_power'", GridView.class);
    target.girdview_service = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_service, "field 'girdview_service'", GridView.class);
    target.girdview_expre = Utils.findRequiredViewAsType(source, R.id.act_screen_girdview_expre, "field 'girdview_expre'", GridView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_power = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_power, "field 'll_power'", LinearLayout.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_service, "field 'll_service'", LinearLayout.class);
    target.ll_expre = Utils.findRequiredViewAsType(source, R.id.act_screen_ll_expre, "field 'll_expre'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_screen_iv_colse, "method 'click'");
    view2131296527 = view;
    // The handler receives the clicked view, which is how click tells the close, reset and confirm
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_screen_tv_reset, "method 'click'");
    view2131296534 = view;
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
    ScreenActivity target = this.target;
    // Copying target to a local and then nulling the field marks the binding as spent while the
    // rest of the method still uses the activity.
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

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
