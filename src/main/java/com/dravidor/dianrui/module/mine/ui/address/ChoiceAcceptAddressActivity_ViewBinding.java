/*
 * Connects ChoiceAcceptAddressActivity's annotated fields and its add-address click method to
 * views in its layout. The constructor looks up the list, the empty-state views and the
 * add-address text under a root view, and a missing view or a wrong type throws. unbind nulls the
 * fields, removes the one click listener, and throws if called twice.
 */
package com.dravidor.dianrui.module.mine.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class ChoiceAcceptAddressActivity_ViewBinding implements Unbinder {
  private ChoiceAcceptAddressActivity target;

  private View view2131297605;

  @UiThread
  public ChoiceAcceptAddressActivity_ViewBinding(ChoiceAcceptAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAcceptAddressActivity_ViewBinding(final ChoiceAcceptAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.lv_accept_address = Utils.findRequiredViewAsType(source, R.id.lv_accept_address, "field 'lv_accept_address'", ListView.class);
    target.view_nodata = Utils.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // The "new address" text has no field, only a debounced click that forwards to addAddress, and
    // it is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_new_add_address, "method 'addAddress'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAcceptAddressActivity target = this.target;
    // Clearing target first turns a second unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_accept_address = null;
    target.view_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // handler.
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
  }
}
