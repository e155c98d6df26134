package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface EditPayPswContract {
    /**
     * getSMS receives the code carried in the send-code response. editSuccess follows both
     * setPayPsw and forgetPayPsw, while setSuccess follows savePayPsw.
     */
    interface View extends IView {

        /**
         * 发送验证码回调
         *
         * @param code
         */
        void getSMS(int code);


        /**
         * 获取验证码修改支付密码回调
         */
        void editSuccess();

        /**
         * 设置支付密码回调
         */
        void setSuccess();
    }

    /**
     * Every call shows loading first. On failure the server message is shown and no callback of
     * this view is made.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * 发送验证码
         *
         * @param mobile
         */
        void sendYzm(String mobile);

        /**
         * 设置支付密码
         *
         * @param newPassword
         * @param rePayPassword
         */
        void setPayPsw(String newPassword, String rePayPassword);

        /**
         * 获取验证码修改支付密码
         *
         * @param mobile
         * @param code
         * @param password
         */
        void forgetPayPsw(String mobile, String code, String password);

        /**
         * 修改支付密码
         *
         * @param newPassword
         * @param rePayPassword
         */
        void savePayPsw(String newPassword, String rePayPassword);
    }
}
