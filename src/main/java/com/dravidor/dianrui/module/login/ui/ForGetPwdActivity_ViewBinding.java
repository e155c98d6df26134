/*
 * Binds ForGetPwdActivity's fields and click handler to views in a layout. The constructor finds
 * and casts each view by id and sets the activity's fields. The send and update views are wired to
 * target.click(), but the update view is kept only for its listener and not stored as a field.
 * unbind() clears everything once and throws on a second call.
 */
package com.dravidor.dianrui.module.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class ForGetPwdActivity_ViewBinding implements Unbinder {
    private ForGetPwdActivity target;

    private View view2131296322;
    private View view2131297643;

    @UiThread
    public ForGetPwdActivity_ViewBinding(ForGetPwdActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForGetPwdActivity_ViewBinding(final ForGetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if the id is missing or the view has a different type.
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_tel, "field 'et_tel'", EditText.class);
        target.et_security_code = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_security_code, "field 'et_security_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_edit_login_pwd_tv_send_yzm, "field 'tv_send_yzm' and method 'click'");
        target.tv_send_yzm = Utils.castView(view, R.id.act_edit_login_pwd_tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_psw_one = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_psw_one, "field 'et_psw_one'", EditText.class);
        target.et_psw_two = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_psw_two, "field 'et_psw_two'", EditText.class);
        // findRequiredView still throws if the layout lacks update_pwd, even though no field
        // receives it.
        view = Utils.findRequiredView(source, R.id.update_pwd, "method 'click'");
        view2131297643 = view;
        // The debounce ignores clicks that arrive before the previous one has been handled, so a
        // double tap on save calls click() once.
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
        ForGetPwdActivity target = this.target;
        // Clearing target first makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_tel = null;
        target.et_security_code = null;
        target.tv_send_yzm = null;
        target.et_psw_one = null;
        target.et_psw_two = null;

        // Detaching listeners drops their reference back to the activity.
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
    }
}
