/*
 * Butter Knife binding that, on construction, fills the fragment's refreshLayout and listView from
 * the inflated view, and sets both to null again on unbind.
 */
package com.dravidor.dianrui.module.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.view.pullableview.PullToRefreshLayout;
import com.dravidor.dianrui.croe.view.pullableview.PullableListView;

public class TransactionMessageFragment_ViewBinding implements Unbinder {
    private TransactionMessageFragment target;

    @UiThread
    public TransactionMessageFragment_ViewBinding(TransactionMessageFragment target, View source) {
        this.target = target;

        // "Required" lookup: it fails when the id is absent from the layout or the view has a
        // different type, and the quoted field name is used in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frg_transaction_message_refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.frg_transaction_message_listview, "field 'listView'", PullableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionMessageFragment target = this.target;
        // target is cleared below, so a second unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which is why its response callback
        // checks refreshLayout before using it.
        target.refreshLayout = null;
        target.listView = null;
    }
}
