/*
 * Connects EditUserNameActivity's annotated fields and click method to the views in its layout.
 * The constructor looks each view up under the given source view and writes it into the activity's
 * fields. It also keeps the clear icon, so unbind can later detach its listener. unbind may run
 * once; afterwards the activity no longer holds the views.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class EditUserNameActivity_ViewBinding implements Unbinder {
    private EditUserNameActivity target;

    private View view2131296331;

    @UiThread
    public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
        // With no explicit root, the activity's whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing. The text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.act_edit_user_name_iv_clear, "field 'iv_clear' and method 'click'");
        target.iv_clear = Utils.castView(view, R.id.act_edit_user_name_iv_clear, "field 'iv_clear'", ImageView.class);
        view2131296331 = view;
        // Taps are passed to click(View) through a debouncing listener, which drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.act_edit_user_name_et_name, "field 'et_name'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserNameActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_clear = null;
        target.et_name = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
    }
}
