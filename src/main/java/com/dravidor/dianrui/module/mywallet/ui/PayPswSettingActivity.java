/*
 * Shows three rows on a payment settings screen and opens a new screen on each tap. The set row
 * opens EditPayPswActivity with type 1 and the forget row opens it with type 2. The bank card row
 * opens BankCardListActivity with type 2.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.module.base.contract.DefaultContract;
import com.dravidor.dianrui.module.base.present.DefaultPresenter;
import com.dravidor.dianrui.module.base.ui.BaseActivity;

public class PayPswSettingActivity extends BaseActivity<DefaultPresenter>
        implements DefaultContract.View {
    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("支付中心");
    }

    @OnClick({R.id.act_pay_psw_setting_ll_set_pay_psw,
            R.id.act_pay_psw_setting_ll_forget_pay_psw,
            R.id.act_pay_psw_setting_ll_bank_card})
    void click(View view) {
        // A fresh bundle per tap, so no key from an earlier tap carries over.
        Bundle bundle = new Bundle();
        // Only the three ids in the OnClick annotation reach here. With no default case, any other
        // id would open nothing.
        switch (view.getId()) {
            case R.id.act_pay_psw_setting_ll_set_pay_psw:
                //type 1 设置支付密码 2 忘记支付密码
                bundle.putInt("type", 1);
                readyGo(EditPayPswActivity.class, bundle);
                break;
            case R.id.act_pay_psw_setting_ll_forget_pay_psw:
                //type 1 设置支付密码 2 忘记支付密码
                bundle.putInt("type", 2);
                readyGo(EditPayPswActivity.class, bundle);
                break;
            case R.id.act_pay_psw_setting_ll_bank_card:
                // The same key "type" is reused here with value 2. What the value means is up to
                // BankCardListActivity.
                bundle.putInt("type", 2);
                readyGo(BankCardListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_pay_psw_setting;
    }
}
