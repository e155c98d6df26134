/*
 * Connects EditLoginPwdActivity's annotated fields and its click handler to views in a layout. The
 * constructor finds each view by id, casts it, stores it in the activity, and wires the send and
 * save views to target.click(). unbind() undoes this by clearing every field and listener. It
 * works once; a second call throws IllegalStateException. The two stored View fields exist only so
 * unbind can detach their listeners.
 */
package com.dravidor.dianrui.module.login.ui;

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

public class EditLoginPwdActivity_ViewBinding implements Unbinder {
    private EditLoginPwdActivity target;

    private View view2131296322;
    private View view2131297643;

    @UiThread
    public EditLoginPwdActivity_ViewBinding(EditLoginPwdActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditLoginPwdActivity_ViewBinding(final EditLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_tel, "field 'et_tel'", EditText.class);
        target.et_security_code = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_security_code, "field 'et_security_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_edit_login_pwd_tv_send_yzm, "field 'tv_send_yzm' and method 'click'");
        target.tv_send_yzm = Utils.castView(view, R.id.act_edit_login_pwd_tv_send_yzm, "field 'tv_send_yzm'", TextView.class);
        view2131296322 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled on the main thread, so a fast double tap reaches click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_psw_one = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_psw_one, "field 'et_psw_one'", EditText.class);
        target.et_psw_two = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_psw_two, "field 'et_psw_two'", EditText.class);
        view = Utils.findRequiredView(source, R.id.update_pwd, "field 'updateBtn' and method 'click'");
        target.updateBtn = Utils.castView(view, R.id.update_pwd, "field 'updateBtn'", Button.class);
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_old_one = Utils.findRequiredViewAsType(source, R.id.act_edit_login_pwd_et_psw_old, "field 'et_old_one'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditLoginPwdActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_tel = null;
        target.et_security_code = null;
        target.tv_send_yzm = null;
        target.et_psw_one = null;
        target.et_psw_two = null;
        target.updateBtn = null;
        target.et_old_one = null;

        // Removing the listeners drops their reference back to the activity held through target.
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
    }
}
