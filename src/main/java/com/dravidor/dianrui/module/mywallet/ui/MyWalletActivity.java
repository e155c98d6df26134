/*
 * Shows the wallet balance and the deduction amount, fetched through the injected presenter, and
 * opens the recharge, withdraw, statement and pay-password screens. initViewsAndEvents requests
 * the wallet info once. The same request runs again on every pull down or up, on return from a
 * screen started for a result, and on each RechargeEvent. The presenter answers through
 * getMyWalletInfoSuccess. mBalance keeps the last balance received and is handed to the withdraw
 * screen.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.RechargeEvent;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.contract.MyWalletContract;
import com.dravidor.dianrui.module.mywallet.presenter.MyWalletPresenter;
import com.dravidor.dianrui.pullToRefresh.PullToRefreshBase;
import com.dravidor.dianrui.pullToRefresh.PullToRefreshScrollView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View {

    @BindView(R.id.act_my_wallet_tv_account_balance)
    TextView tv_account_balance;
    @BindView(R.id.act_my_wallet_tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.act_wallet_scrollview)
    PullToRefreshScrollView actWalletScrollview;

    /**
     * Starts as "0.00" so the withdraw screen gets a value even before the first response arrives.
     * Each successful response replaces it.
     */
    private String mBalance = "0.00";

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("我的钱包");
        mPresenter.getMyWalletInfo();
        // With Mode BOTH the view can be pulled from either end, and both directions reload the
        // same wallet info rather than loading more.
        actWalletScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        actWalletScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPresenter.getMyWalletInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPresenter.getMyWalletInfo();
            }
        });
    }

    @Override
    public void getMyWalletInfoSuccess(MyWalletResponse response) {
        // The null check covers the case where the view field has already been cleared, for
        // example by the binding's unbind.
        if(actWalletScrollview!=null){
            actWalletScrollview.onRefreshComplete();
        }
        // A null response throws on the first getter and is only logged, so the old text and
        // mBalance stay in place.
        try{
            mBalance = response.getBalance();
            // The balance string is shown as it arrives, so "12.50" appears as "¥ 12.50".
            tv_account_balance.setText("¥ "+response.getBalance());
            tv_coupon.setText("交易抵扣金:  "+response.getDeduction()+" 元");
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }

    @OnClick({R.id.act_my_wallet_ll_recharge, R.id.act_my_wallet_ll_putforward, R.id.act_my_wallet_ll_flowingwater, R.id.act_my_wallet_iv_setting})
    void click(View v) {
        switch (v.getId()) {
            case R.id.act_my_wallet_ll_recharge://充值
                readyGo(MyWalletRechargeActivity.class);
                break;
            case R.id.act_my_wallet_ll_putforward://提现
                Bundle bundle = new Bundle();
                // The withdraw screen receives the balance under "key_wallet_money". Request code
                // 0 is not checked when the result comes back.
                bundle.putString("key_wallet_money", mBalance);
                readyGoForResult(MyWalletPutForwardActivity.class, 0, bundle);
                break;
            case R.id.act_my_wallet_ll_flowingwater://流水明细
                readyGo(MyWalletFlowingWaterActivity.class);
                break;
            case R.id.act_my_wallet_iv_setting://支付密码设置
                readyGo(PayPswSettingActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request and result code, including a cancelled withdrawal, so the
        // balance reflects whatever the other screen did.
        mPresenter.getMyWalletInfo();
    }
    /**
     * Runs on the main thread, so a recharge completed elsewhere reloads the balance and the later
     * view updates stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent event) {
        mPresenter.getMyWalletInfo();
    }
    @Override
    public void showLoading(String message) {
        showWaitDialog(message);
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }
}
