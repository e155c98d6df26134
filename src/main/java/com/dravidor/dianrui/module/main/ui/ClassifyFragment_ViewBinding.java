/*
 * Connects ClassifyFragment's three `@BindView` fields to views found by id in an inflated layout,
 * and releases them again on `unbind`.
 */
package com.dravidor.dianrui.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.titlebar.CommonEasyTitleBar;
import com.dravidor.dianrui.module.main.view.FlowLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes the lookup throw, and the quoted field
        // name identifies the culprit in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.frg_lassify_titlebcar, "field 'titleBar'", CommonEasyTitleBar.class);
        target.lv_zuo = Utils.findRequiredViewAsType(source, R.id.frg_classfiy_lv_zuo, "field 'lv_zuo'", ListView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.frg_classsfiy_flowlayout, "field 'flowlayout'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFragment target = this.target;
        // `target` is nulled before the fields are cleared, so a second `unbind` call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.lv_zuo = null;
        target.flowlayout = null;
    }
}
