/*
 * Attaches one debounced listener to each of the three rows of the payment settings screen, all
 * forwarding to the activity's click method, and detaches them in unbind. No view is stored in the
 * activity, so the binding's own view fields are the only references kept. The constructor must
 * run after the layout is in place, because each row is a required lookup.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class PayPswSettingActivity_ViewBinding implements Unbinder {
    private PayPswSettingActivity target;

    /**
     * These fields are held only so that unbind can clear each listener. The activity has no
     * fields for these rows.
     */
    private View setPayPswView;
    private View forgetPayPswView;
    private View bankCardView;

    /**
     * Uses the whole window as the search root, so call it only after the content view is set.
     */
    @UiThread
    public PayPswSettingActivity_ViewBinding(PayPswSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPswSettingActivity_ViewBinding(final PayPswSettingActivity target, View source) {
        this.target = target;
        // Each lookup is required. A missing id throws, with a message that names method 'click'.
        setPayPswView = Utils.findRequiredView(source, R.id.act_pay_psw_setting_ll_set_pay_psw, "method 'click'");
        setPayPswView.setOnClickListener(new DebouncingOnClickListener() {
                                             @Override
                                             public void doClick(View p0) {
                                                 target.click(p0);
                                             }
                                         }
        );
        forgetPayPswView = Utils.findRequiredView(source, R.id.act_pay_psw_setting_ll_forget_pay_psw, "method 'click'");
        forgetPayPswView.setOnClickListener(new DebouncingOnClickListener() {
                                                @Override
                                                public void doClick(View p0) {
                                                    target.click(p0);
                                                }
                                            }
        );
        bankCardView = Utils.findRequiredView(source, R.id.act_pay_psw_setting_ll_bank_card, "method 'click'");
        bankCardView.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View p0) {
                                                target.click(p0);
                                            }
                                        }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is checked and cleared directly. No local copy of target is needed, because
        // there are no activity fields to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the anonymous class that captured the final target
        // parameter, so the views stop referring to the activity.
        setPayPswView.setOnClickListener(null);
        setPayPswView = null;

        forgetPayPswView.setOnClickListener(null);
        forgetPayPswView = null;

        bankCardView.setOnClickListener(null);
        bankCardView = null;
    }
}
