/*
 * Looks up the views of the withdrawal screen inside a root view, stores them in the activity's
 * fields, and sends clicks on seven views to the activity's single click(View) method. The
 * constructor must run after the activity's layout is set, because each lookup throws if its id is
 * missing under the given root. unbind reverses the constructor: it nulls each activity field,
 * then detaches and drops each listener. It works only once per binding, because the target
 * reference is cleared first.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravidor.dianrui.R;

public class MyWalletPutForwardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private MyWalletPutForwardActivity target;
    /**
     * Each of these View fields holds a clickable view only so that unbind can remove its
     * listener. The activity's own typed field for the same view, where there is one, is nulled
     * separately.
     */
    private View crdLayoutView;
    private View walletView;//钱包

    private View bankCheckView;//银行卡选择
    private View allDrawView;//全部提现
    private View putMoneyView;
    private View weixinView;
    private View aliView;

    /**
     * Binds against the window's decor view, so the lookups search the whole window content. The
     * content view must already be set, or the required lookups throw.
     */
    @UiThread
    public MyWalletPutForwardActivity_ViewBinding(MyWalletPutForwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletPutForwardActivity_ViewBinding(final MyWalletPutForwardActivity target, View source) {
        this.target = target;

        target.iv_bank = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_iv_bank, "field 'iv_bank'", ImageView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.tv_bank_cart = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_tv_bank_cart, "field 'tv_bank_cart'", TextView.class);

        target.et_money = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_et_money, "field 'et_money'", EditText.class);
        target.tv_tack_money = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_tv_tack_money, "field 'tv_tack_money'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_tv_hint, "field 'tv_hint'", TextView.class);

        target.ll_crd = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_ll_crd, "field 'll_crd'", LinearLayout.class);
        // A view that is both a field and a click source is found once as a plain View and kept
        // for unbind. It is then cast separately for the typed activity field.
        View view = Utils.findRequiredView(source, R.id.act_my_wallet_put_forward_ll_crd_layout, "field 'll_crd_layout' and method 'click'");
        target.ll_crd_layout = Utils.castView(view, R.id.act_my_wallet_put_forward_ll_crd_layout, "field 'll_crd_layout'", LinearLayout.class);
        crdLayoutView = view;
        // The debouncing listener drops a click that arrives right after another accepted click,
        // so a double tap calls click only once.
        crdLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_my_wallet_put_forward_ll_wallet, "field 'll_wallet' and method 'click'");
        target.ll_wallet = Utils.castView(view, R.id.act_my_wallet_put_forward_ll_wallet, "field 'll_wallet'", LinearLayout.class);
        walletView = view;
        walletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These two check boxes are bound as fields only and get no listener here. Taps on the
        // surrounding ll_weixin and ll_ali rows are wired further down.
        target.cb_ali = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_cb_ali, "field 'cb_ali'", CheckBox.class);
        target.cb_weixin = Utils.findRequiredViewAsType(source, R.id.act_my_wallet_put_forward_cb_weixin, "field 'cb_weixin'", CheckBox.class);


        // The bank check box, unlike the two above, has a click listener as well as a field, so
        // tapping it reaches click directly.
        view = Utils.findRequiredView(source, R.id.wallet_cb_bank, "field 'cb_bank' and method 'click'");
        target.cb_bank = Utils.castView(view, R.id.wallet_cb_bank, "field 'cb_bank'", CheckBox.class);
        bankCheckView = view;
        bankCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.all_draw_txt, "field 'allDraw' and method 'click'");
        target.allDraw = Utils.castView(view, R.id.all_draw_txt, "field 'allDraw'", TextView.class);
        allDrawView = view;
        allDrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The withdraw button and the weixin and ali rows have no activity field. The binding
        // keeps them only to attach their listeners and later remove them.
        putMoneyView = Utils.findRequiredView(source, R.id.act_my_wallet_put_forward_btn_put_money, "method 'click'");
        putMoneyView.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View p0) {
                                                target.click(p0);
                                            }
                                        }
        );

        weixinView = Utils.findRequiredView(source, R.id.act_my_wallet_put_forward_ll_weixin, "method 'click'");
        weixinView.setOnClickListener(new DebouncingOnClickListener() {
                                          @Override
                                          public void doClick(View p0) {
                                              target.click(p0);
                                          }
                                      }
        );
        aliView = Utils.findRequiredView(source, R.id.act_my_wallet_put_forward_ll_ali, "method 'click'");
        aliView.setOnClickListener(new DebouncingOnClickListener() {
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
        MyWalletPutForwardActivity target = this.target;
        // Guards against a repeated call. Target is cleared before anything else, so any later
        // unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its references to these views even while the activity
        // object itself lives on.
        target.iv_bank = null;
        target.tv_bank_name = null;
        target.tv_bank_cart = null;

        target.et_money = null;
        target.tv_tack_money = null;
        target.tv_hint = null;

        target.ll_crd = null;
        target.ll_crd_layout = null;
        target.ll_wallet = null;
        target.cb_ali = null;
        target.cb_weixin = null;
        target.cb_bank = null;
        target.allDraw = null;

        // Removing each listener drops the anonymous class that captures target, and then the
        // binding's own view reference is dropped as well.
        crdLayoutView.setOnClickListener(null);
        crdLayoutView = null;

        walletView.setOnClickListener(null);
        walletView = null;

        bankCheckView.setOnClickListener(null);
        bankCheckView = null;

        allDrawView.setOnClickListener(null);
        allDrawView = null;

        putMoneyView.setOnClickListener(null);
        putMoneyView = null;


        weixinView.setOnClickListener(null);
        weixinView = null;

        aliView.setOnClickListener(null);
        aliView = null;
    }
}
