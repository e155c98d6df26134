/*
 * Connects the fans screen's layout to MyFansActivity. The constructor looks up each required view
 * under the given root, stores it into the activity's fields, and wires the follow and fans tab
 * rows to the activity's click method. unbind reverses all of this and may run only once per
 * binding. The one-argument constructor searches the window's decor view, so the activity's
 * content view must be set before binding.
 */
package com.dravidor.dianrui.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

/**
 * 我的关注
 */

public class MyFansActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind, which nulls it; a null value is how a second unbind
     * call is detected.
     */
    private MyFansActivity target;

    /**
     * These row views are kept only so unbind can detach their click listeners.
     */
    private View view689;
    private View view688;

    @UiThread
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field when the id is absent from the
        // layout, so the field is never silently left null.
        target.view_line_my_fans = Utils.findRequiredView(source, R.id.act_my_fans_view_line_my_fans, "field 'view_line_my_fans'");
        target.view_line_my_follow = Utils.findRequiredView(source, R.id.act_my_fans_view_line_my_follow, "field 'view_line_my_follow'");
        // Typed lookups also fail when the view found is not of the given class, for example if
        // the refresh layout id points at a plain view.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_my_fans_refreshlayout, "field 'refreshLayout'", PullToRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.act_my_fans_listview, "field 'listView'", PullableListView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        view689 = Utils.findRequiredView(source, R.id.act_my_fans_ll_my_follow, "method 'click'");
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap calls click once.
        view689.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view688 = Utils.findRequiredView(source, R.id.act_my_fans_ll_my_fans, "method 'click'");
        view688.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears every field it set and detaches both listeners so the rows no longer reach the
     * activity; the target is taken and nulled first, so a repeated call throws before touching
     * anything.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_line_my_fans = null;
        target.view_line_my_follow = null;
        target.refreshLayout = null;
        target.listView = null;
        target.ll_no_data = null;
        target.iv_no_data = null;
        target.tv_no_data = null;

        view689.setOnClickListener(null);
        view689 = null;
        view688.setOnClickListener(null);
        view688 = null;
    }
}
