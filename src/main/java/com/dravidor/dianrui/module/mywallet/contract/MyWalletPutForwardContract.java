package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.model.response.BankDefaultResponse;
import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyWalletPutForwardContract {
    /**
     * Each password check comes in a plain and a WeChat form with separate callbacks, so the
     * screen can tell which flow a result belongs to.
     */
    interface View extends IView {

        /**
         * 获取默认银行卡回调
         */
        void getBankDefaultSuccess(BankDefaultResponse bankDefaultResponse);

        /**
         * 提现回调
         *
         * @param moneyBalance
         */
        void withDrawSuccess(String moneyBalance);

        /**
         * 是否设置支付密码回调
         *
         * @param payKeyResponse
         */
        void payPswExistenceSuccess(CommonCodeResponse payKeyResponse);

        /**
         * 微信是否设置支付密码回调
         *
         * @param payKeyResponse
         */
        void payWxPswExistenceSuccess(CommonCodeResponse payKeyResponse);

        /**
         * 验证支付密码回调
         *
         * @param payPasswordResponse
         */
        void matchPayPswSuccess(CommonCodeResponse payPasswordResponse);

        /**
         * 微信验证支付密码回调
         *
         * @param payPasswordResponse
         */
        void wxmatchPayPswSuccess(CommonCodeResponse payPasswordResponse);

        /**
         * 提现到银行卡回调
         */
        void putForwardForBankCardSuccess();


    }

    /**
     * Amounts, card numbers and passwords all travel as strings. Draw takes money and reMoney
     * separately, and putForwardForBankCard ties the withdrawal to orderNumber.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * 获取默认银行卡信息
         */
        void getBankDefault();

        /**
         * 提现
         *
         * @param name
         * @param type
         * @param cardNum
         * @param payPwd
         * @param money
         * @param reMoney
         */
        void Draw(String name, String type, String cardNum, String payPwd, String money, String reMoney);

        /**
         * 微信判段是否设置支付密码
         */
        void wxpayPswExistence();

        /**
         * 判段是否设置支付密码
         */
        void payPswExistence();

        /**
         * 验证支付密码
         *
         * @param payPwd
         */
        void matchPayPsw(String payPwd);

        /**
         * 微信验证支付密码
         *
         * @param payPwd
         */
        void wxmatchPayPsw(String payPwd);

        /**
         * 提现到银行卡
         *
         * @param payPwd
         * @param money
         * @param orderNumber
         */
        void putForwardForBankCard(String payPwd, String money, String orderNumber);
    }
}
