/*
 * Collects a cardholder name, an ID number and a bank card number, and asks the presenter to bind
 * the card once all three are non-blank. When the presenter reports success through
 * bindBankCardSuccess, the screen posts a CommonEvent tagged "change_bank_card" on the default
 * EventBus and then closes. BankCardListActivity listens for that event to reload its list.
 */
package com.dravidor.dianrui.module.mywallet.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.common.event.CommonEvent;
import com.dravidor.dianrui.croe.utils.StringUtils;
import com.dravidor.dianrui.croe.utils.ToastUtils;
import com.dravidor.dianrui.module.base.ui.BaseActivity;
import com.dravidor.dianrui.module.mywallet.contract.BankCardAddContract;
import com.dravidor.dianrui.module.mywallet.presenter.BankCardAddPresenter;

import org.greenrobot.eventbus.EventBus;

public class BankCardAddActivity extends BaseActivity<BankCardAddPresenter> implements BankCardAddContract.View {

    @BindView(R.id.act_bank_card_add_et_name)
    EditText et_name;
    @BindView(R.id.act_bank_card_add_et_id)
    EditText et_id;
    @BindView(R.id.act_bank_card_add_et_bank_card)
    EditText et_bank_card;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_bank_card_add;
    }

    @Override
    protected void initViewsAndEvents() {
        setActionBarTitle("添加银行卡");
    }


    @OnClick({R.id.act_bank_card_btn_save_bankcard})
    public void click() {
        // Input is trimmed, so a field holding only spaces counts as empty and blocks the request.
        String name = et_name.getText().toString().trim();
        String id = et_id.getText().toString().trim();
        String bank_card = et_bank_card.getText().toString().trim();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(id) || StringUtils.isEmpty(bank_card)) {
            showMessage("请将信息填写完成");
            return;
        }
        // The arguments go in the order name, card number, then ID, which is not the order of the
        // fields on screen.
        mPresenter.bindBankCard(name, bank_card, id);
    }

    @Override
    public void bindBankCardSuccess() {
        showMessage("绑定成功");
        // This tag must match the one BankCardListActivity compares against, or the list will not
        // refresh after a card is bound.
        EventBus.getDefault().post(new CommonEvent("change_bank_card"));
        finish();
    }

    @Override
    public void showLoading(String title) {
        showWaitDialog();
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
