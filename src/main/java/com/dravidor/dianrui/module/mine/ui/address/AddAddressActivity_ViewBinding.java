/*
 * Connects AddAddressActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id under a root view, and the required lookups throw when a
 * view is missing or has the wrong type. The save button and the choose-address row get debouncing
 * click listeners that forward to saveAddress and choose_address. unbind nulls the fields and
 * removes both listeners, and a second call throws.
 */
package com.dravidor.dianrui.module.mine.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131296286;

  private View view2131296281;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.act_add_address_et_contact_name, "field 'et_contact_name'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.act_add_address_et_contact_phone, "field 'et_contact_phone'", EditText.class);
    target.tv_location_city = Utils.findRequiredViewAsType(source, R.id.act_add_address_tv_location_city, "field 'tv_location_city'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.act_add_address_et_detail_address, "field 'et_detail_address'", EditText.class);
    target.et_youbian = Utils.findRequiredViewAsType(source, R.id.act_add_address_et_youbian, "field 'et_youbian'", EditText.class);
    // One lookup serves both the button field and its click handler, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.act_add_address_btn_save_address, "field 'btn_save_address' and method 'saveAddress'");
    target.btn_save_address = Utils.castView(view, R.id.act_add_address_btn_save_address, "field 'btn_save_address'", Button.class);
    view2131296281 = view;
    // The debouncing listener ignores a second tap that arrives while the first is still pending,
    // so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
    target.view_default_top = Utils.findRequiredView(source, R.id.view_default_top, "field 'view_default_top'");
    // The choose-address row has no field, only a click binding, so only the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.act_add_address_ll_choose_address, "method 'choose_address'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_address();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.tv_location_city = null;
    target.et_detail_address = null;
    target.et_youbian = null;
    target.btn_save_address = null;
    target.view_default_top = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous handlers.
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
