/*
 * Binds GetTextEditActivity to its six views under a root view. It attaches one debounced click
 * listener to each of scanner_button, real_save and head_left, and all three call the activity's
 * single onClick, which tells them apart by view id. The three clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing the activity's
 * fields. unbind throws if it is called twice.
 */
package com.dravidor.dianrui.module.tools.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class GetTextEditActivity_ViewBinding implements Unbinder {
  private GetTextEditActivity target;

  private View view2131297476;

  private View view2131297440;

  private View view2131296835;

  @UiThread
  public GetTextEditActivity_ViewBinding(GetTextEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTextEditActivity_ViewBinding(final GetTextEditActivity target, View source) {
    this.target = target;

    View view;
    target.express_num = Utils.findRequiredViewAsType(source, R.id.express_num, "field 'express_num'", EditText.class);
    target.express_cord_button = Utils.findRequiredViewAsType(source, R.id.express_cord_button, "field 'express_cord_button'", LinearLayout.class);
    // For views that are both a field and a click target, the plain view is found first and then
    // cast, so the same object gets the listener. A wrong type fails in the cast with a message
    // naming the field.
    view = Utils.findRequiredView(source, R.id.scanner_button, "field 'scanner_button' and method 'onClick'");
    target.scanner_button = Utils.castView(view, R.id.scanner_button, "field 'scanner_button'", LinearLayout.class);
    view2131297476 = view;
    // The debouncing listener ignores taps that arrive before the previous tap's handling has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_save, "field 'real_save' and method 'onClick'");
    target.real_save = Utils.castView(view, R.id.real_save, "field 'real_save'", LinearLayout.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.show_edit = Utils.findRequiredViewAsType(source, R.id.show_edit, "field 'show_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_left, "field 'head_left' and method 'onClick'");
    target.head_left = Utils.castView(view, R.id.head_left, "field 'head_left'", ImageView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.express_num = null;
    target.express_cord_button = null;
    target.scanner_button = null;
    target.real_save = null;
    target.show_edit = null;
    target.head_left = null;

    // Listeners are removed through the kept views, because the activity's fields were just
    // cleared and cannot be used for this.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
