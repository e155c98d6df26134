/*
 * Binds the release screen's layout to MyReleaseActivity. Each view field the activity reads is
 * filled from a required lookup, and the supply and buy tab rows are wired to its click method.
 * unbind clears those fields and listeners and can run only once per binding. The lookups search
 * the given root, or the decor view when only the activity is passed, so the layout must already
 * be set.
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
 * 我的发布
 */

public class MyReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings were already
     * cleared.
     */
    private MyReleaseActivity target;

    /**
     * The tab row views are kept only so unbind can detach their click listeners.
     */
    private View view27;
    private View view26;

    /**
     * Searching the decor view finds the views set through the activity's content layout.
     */
    @UiThread
    public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
        this.target = target;

        // A missing id throws an exception naming the field; the typed lookups below also fail
        // when the view found is not of the given class.
        target.view_line_supply_baby = Utils.findRequiredView(source, R.id.act_my_release_view_line_supply_baby, "field 'view_line_supply_baby'");
        target.view_line_buy_baby = Utils.findRequiredView(source, R.id.act_my_release_view_line_buy_baby, "field 'view_line_buy_baby'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_my_release_refreshlayout, "field 'refreshLayout'", PullToRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.act_my_release_listview, "field 'listView'", PullableListView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        view27 = Utils.findRequiredView(source, R.id.act_my_release_ll_supply_baby, "method 'click'");
        // Debouncing drops a second click that arrives before the first is handled, so a double
        // tap does not start two reloads of the tab.
        view27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view26 = Utils.findRequiredView(source, R.id.act_my_release_ll_buy_baby, "method 'click'");
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Reads and nulls target first, so a second call throws IllegalStateException before any field
     * is touched; the fields are then nulled and both listeners removed so the rows no longer
     * reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_line_supply_baby = null;
        target.view_line_buy_baby = null;
        target.refreshLayout = null;
        target.listView = null;
        target.ll_no_data = null;
        target.iv_no_data = null;
        target.tv_no_data = null;

        view27.setOnClickListener(null);
        view27 = null;
        view26.setOnClickListener(null);
        view26 = null;
    }
}
