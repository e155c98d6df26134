/*
 * Connects MyAuthActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and, on the seven views that the click method handles, sets a debouncing
 * listener that forwards to click. Those click views are also kept here so that unbind can detach
 * their listeners. unbind clears the activity's view fields and listeners and works only once: a
 * second call throws IllegalStateException. Because required lookups are used, a missing id fails
 * at bind time with a message naming the field or method involved.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class MyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyAuthActivity target;

  /**
   * Kept only so unbind can remove their listeners; the two tab rows have no field in the
   * activity, so these are the only references held to them.
   */
  private View ivUserCard1ClickView;
  private View ivUserCard2ClickView;
  private View btnUserSubmitClickView;

  private View ivCommpanyYyzzClickView;
  private View btnCommpanySubmitClickView;

  private View llAuthPersonalClickView;
  private View llAuthCompanyClickView;

  @UiThread
  public MyAuthActivity_ViewBinding(MyAuthActivity target) {
    // Binds against the window's decor view, so the content layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthActivity_ViewBinding(final MyAuthActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: found once, cast to the
    // field's type, remembered here, then given its listener.
    View view;
    target.view_line_auth_personal = Utils.findRequiredView(source, R.id.act_my_auth_view_line_auth_personal, "field 'view_line_auth_personal'");
    target.view_line_auth_company = Utils.findRequiredView(source, R.id.act_my_auth_view_line_auth_company, "field 'view_line_auth_company'");
    target.layout_auth_personal = Utils.findRequiredView(source, R.id.act_my_auth_layout_auth_personal, "field 'layout_auth_personal'");
    target.layout_auth_company = Utils.findRequiredView(source, R.id.act_my_auth_layout_auth_company, "field 'layout_auth_company'");
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.act_my_auth_et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_card = Utils.findRequiredViewAsType(source, R.id.act_my_auth_et_user_card, "field 'et_user_card'", EditText.class);
    // The description names both the field and the method, so a lookup failure points at both uses
    // of the id.
    view = Utils.findRequiredView(source, R.id.act_my_auth_iv_user_card1, "field 'iv_user_card1' and method 'click'");
    target.iv_user_card1 = Utils.castView(view, R.id.act_my_auth_iv_user_card1, "field 'iv_user_card1'", ImageView.class);
    ivUserCard1ClickView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the main thread
    // has finished handling the previous one, so a quick double tap on a submit button reaches
    // click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_auth_iv_user_card2, "field 'iv_user_card2' and method 'click'");
    target.iv_user_card2 = Utils.castView(view, R.id.act_my_auth_iv_user_card2, "field 'iv_user_card2'", ImageView.class);
    ivUserCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_auth_btn_user_submit, "field 'btn_user_submit' and method 'click'");
    target.btn_user_submit = Utils.castView(view, R.id.act_my_auth_btn_user_submit, "field 'btn_user_submit'", Button.class);
    btnUserSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound without a listener; the activity also uses it as the anchor for the photo popup.
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.act_my_auth_tv_status, "field 'tv_auth_status'", TextView.class);
    target.et_commpany_name = Utils.findRequiredViewAsType(source, R.id.act_my_auth_et_commpany_name, "field 'et_commpany_name'", EditText.class);
    target.et_commpany_person = Utils.findRequiredViewAsType(source, R.id.act_my_auth_et_commpany_person, "field 'et_commpany_person'", EditText.class);
    target.et_commpany_addriess = Utils.findRequiredViewAsType(source, R.id.act_my_auth_et_commpany_addriess, "field 'et_commpany_addriess'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_my_auth_iv_commpany_yyzz, "field 'iv_commpany_yyzz' and method 'click'");
    target.iv_commpany_yyzz = Utils.castView(view, R.id.act_my_auth_iv_commpany_yyzz, "field 'iv_commpany_yyzz'", ImageView.class);
    ivCommpanyYyzzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_auth_btn_commpany_submit, "field 'btn_commpany_submit' and method 'click'");
    target.btn_commpany_submit = Utils.castView(view, R.id.act_my_auth_btn_commpany_submit, "field 'btn_commpany_submit'", Button.class);
    btnCommpanySubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This id has a different prefix from the other ids in the layout; the field name does not
    // change with it.
    target.tv_commpany_status = Utils.findRequiredViewAsType(source, R.id.act_my_commpany_tv_status, "field 'tv_commpany_status'", TextView.class);
    target.ll_user_status = Utils.findRequiredViewAsType(source, R.id.act_my_auth_ll_user_status, "field 'll_user_status'", LinearLayout.class);
    target.ll_commpany_status = Utils.findRequiredViewAsType(source, R.id.act_my_auth_ll_commpany_status, "field 'll_commpany_status'", LinearLayout.class);
    // Tab rows are bound only for their clicks, so the failure message names just the method.
    view = Utils.findRequiredView(source, R.id.act_my_auth_ll_auth_personal, "method 'click'");
    llAuthPersonalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_auth_ll_auth_company, "method 'click'");
    llAuthCompanyClickView = view;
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
    MyAuthActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even a failure later in this method makes a repeated call
    // throw.
    this.target = null;

    // Drops the activity's references to its views; a null is written back into every field the
    // constructor set.
    target.view_line_auth_personal = null;
    target.view_line_auth_company = null;
    target.layout_auth_personal = null;
    target.layout_auth_company = null;
    target.et_user_name = null;
    target.et_user_card = null;
    target.iv_user_card1 = null;
    target.iv_user_card2 = null;
    target.btn_user_submit = null;
    target.tv_auth_status = null;
    target.et_commpany_name = null;
    target.et_commpany_person = null;
    target.et_commpany_addriess = null;
    target.iv_commpany_yyzz = null;
    target.btn_commpany_submit = null;
    target.tv_commpany_status = null;
    target.ll_user_status = null;
    target.ll_commpany_status = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity
    // through its captured target.
    ivUserCard1ClickView.setOnClickListener(null);
    ivUserCard1ClickView = null;
    ivUserCard2ClickView.setOnClickListener(null);
    ivUserCard2ClickView = null;
    btnUserSubmitClickView.setOnClickListener(null);
    btnUserSubmitClickView = null;
    ivCommpanyYyzzClickView.setOnClickListener(null);
    ivCommpanyYyzzClickView = null;
    btnCommpanySubmitClickView.setOnClickListener(null);
    btnCommpanySubmitClickView = null;
    llAuthPersonalClickView.setOnClickListener(null);
    llAuthPersonalClickView = null;
    llAuthCompanyClickView.setOnClickListener(null);
    llAuthCompanyClickView = null;
  }
}
