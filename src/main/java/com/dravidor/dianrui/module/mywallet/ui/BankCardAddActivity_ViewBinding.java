/*
 * Connects a BankCardAddActivity to its layout. It looks up the three input fields and the save
 * button by id and routes save clicks to the activity's click(). On unbind it clears those
 * references and the listener.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View view2131296291;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // The window's decor view is the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not an EditText, so a layout
    // change fails at bind time rather than as a later null field.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.act_bank_card_add_et_name, "field 'et_name'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.act_bank_card_add_et_id, "field 'et_id'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.act_bank_card_add_et_bank_card, "field 'et_bank_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_bank_card_btn_save_bankcard, "method 'click'");
    view2131296291 = view;
    // The debouncing listener ignores rapid repeated taps, which limits duplicate bind requests
    // from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_id = null;
    target.et_bank_card = null;

    // Detaching the listener removes the button's reference back to the activity through the
    // anonymous listener.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
