/*
 * Binds the amount field and the next button of the top-up screen to the activity, sends debounced
 * button taps to its cilck method, and undoes both in unbind.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class MyWalletRechargeActivity_ViewBinding implements Unbinder {
    private MyWalletRechargeActivity target;

    /**
     * Held only so that unbind can remove the listener. The activity has no field for this button.
     */
    private View nextView;

    @UiThread
    public MyWalletRechargeActivity_ViewBinding(MyWalletRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletRechargeActivity_ViewBinding(final MyWalletRechargeActivity target, View source) {
        this.target = target;
        target.et_monery = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_recharge_et_monery, "field 'et_monery'", EditText.class);
        // This is a required lookup. If the layout lacks the button id, construction throws before
        // any listener is set.
        nextView = Utils.findRequiredView(source, R.id.act_my_wallet_recharge_btn_next, "method 'cilck'");
        nextView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every accepted tap goes to cilck, which tells the button apart by its
                        // id.
                        target.cilck(p0);
                    }
                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletRechargeActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_monery = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
