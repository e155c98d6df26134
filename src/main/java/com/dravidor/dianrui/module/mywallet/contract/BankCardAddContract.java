/*
 * Pairs the bank card binding screen with its presenter. The view calls bindBankCard with holder
 * name, bank name and card number, and hears back through bindBankCardSuccess.
 */
package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface BankCardAddContract {
    interface View extends IView {

        /**
         * 绑定银行卡
         */
        void bindBankCardSuccess();
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 绑定银行卡
         *
         * @param real_name  姓名
         * @param bank_name  银行名称
         * @param bank_value 银行卡号
         */
        void bindBankCard(String real_name, String bank_name, String bank_value);

    }
}
