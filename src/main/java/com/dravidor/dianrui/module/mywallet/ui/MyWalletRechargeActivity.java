/*
 * Collects a top-up amount and, when it is not blank, opens SubmitOrderActivity with the user id,
 * the amount and order type 2 in a bundle. This class makes no presenter call, and its loading and
 * message callbacks are left empty.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.order.ui.SubmitOrderActivity;

/**
 * Description: 充值
 */

public class MyWalletRechargeActivity extends BaseActivity<DefaultPresenter>
        implements DefaultContract.View {

    @BindView(R.id.act_my_wallet_recharge_et_monery)
    EditText et_monery;
    /**
     * The last amount read, trimmed of spaces. It is read again on every tap of the next button.
     */
    private String totalMoney;

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("充值");
    }

    @OnClick({R.id.act_my_wallet_recharge_btn_next})
    void cilck(View view) {
        switch (view.getId()) {
            case R.id.act_my_wallet_recharge_btn_next://下一步
                totalMoney = et_monery.getText().toString().trim();
                // Input made only of spaces trims to empty and is rejected with a toast. Any other
                // text is passed on exactly as typed.
                if (StringUtils.isEmpty(totalMoney)) {
                    ToastUtils.showToast("请输入充值金额");
                } else {
                    // A new bundle is built on each accepted tap, so values from an earlier
                    // attempt never carry over.
                    Bundle bundle = new Bundle();
                    //用户id
                    bundle.putString("key_order_id", DataManager.getInstance().getUserId());
                    //充值金额
                    bundle.putString("key_order_money", totalMoney);
                    //订单类型：充值
                    bundle.putInt("key_order_type", 2);
                    // readyGo is the base activity's helper for opening another screen with this
                    // bundle as its extras.
                    readyGo(SubmitOrderActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_wallet_recharge;
    }

    /**
     * Left empty, so nothing is injected for this screen.
     */
    @Override
    public void initInjector() {
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
