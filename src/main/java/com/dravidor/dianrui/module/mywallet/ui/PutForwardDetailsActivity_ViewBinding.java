/*
 * Binds the refresh layout, list view and empty hint of the withdrawal history screen into the
 * activity's fields, and nulls them in unbind. It sets no listeners, because the activity attaches
 * its own in initViewsAndEvents.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

public class PutForwardDetailsActivity_ViewBinding implements Unbinder {
    private PutForwardDetailsActivity target;

    @UiThread
    public PutForwardDetailsActivity_ViewBinding(PutForwardDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutForwardDetailsActivity_ViewBinding(PutForwardDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class throws
        // during binding.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_put_forward_details_refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.act_put_forward_details_listview, "field 'listView'", PullableListView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.act_put_forward_details_tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutForwardDetailsActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are nulled here, since this binding attached no listeners that would
        // need detaching.
        target.refreshLayout = null;
        target.listView = null;
        target.tv_hint = null;
    }
}
