/*
 * Wires the three click targets of FabuActivity's layout to its `fabuClick` method. It keeps a
 * reference to each view so that `unbind` can detach the listeners. Construction must precede
 * `unbind`, and `unbind` may run only once.
 */
package com.dravidor.dianrui.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class FabuActivity_ViewBinding implements Unbinder {
    private FabuActivity target;

    private View view2131296345;
    private View view2131296346;
    private View view2131296347;

    @UiThread
    public FabuActivity_ViewBinding(FabuActivity target) {
        // With no explicit root, views are searched for in the activity window's decor view, which
        // includes the content set from `getContentViewLayoutID`.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FabuActivity_ViewBinding(final FabuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.act_fabu_iv_colse, "method 'fabuClick'");
        view2131296345 = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
        // does not run `fabuClick` twice. All three views route to the same method, which tells
        // them apart by `getId`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_fabu_ll_supply, "method 'fabuClick'");
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_fabu_ll_buy, "method 'fabuClick'");
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fabuClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because `target` is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners releases the anonymous classes that capture `target`, so the
        // views no longer hold the activity.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
    }
}
