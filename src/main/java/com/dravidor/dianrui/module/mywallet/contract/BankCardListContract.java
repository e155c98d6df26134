/*
 * Links the bank card list screen to its presenter. The presenter loads cards by page, unbinds a
 * card and sets the default card, and returns each loaded page with the isClear flag it was asked
 * for.
 */
package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.model.response.BankCardResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface BankCardListContract {
    /**
     * BankCardListPresenter passes null as the response when loading fails, so implementations of
     * getBankCardListSuccess must accept it.
     */
    interface View extends IView {

        /**
         * 获取我的银行卡信息
         *
         * @param bankCardResponse
         */
        void getBankCardListSuccess(BankCardResponse bankCardResponse, boolean isClear);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取我的银行卡信息
         *
         * @param isClear
         * @param page
         */
        void getBankCardList(boolean isClear, int page);

        /**
         * 解绑银行卡
         *
         * @param id
         * @param mobile
         */
        void deleteBankCard(String id, String mobile);

        /**
         * 设置默认银行卡
         *
         * @param id
         */
        void setDefaultBankCard(String id);
    }
}
