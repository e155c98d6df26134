/*
 * Contract between the password screen and its presenter: the presenter sends an SMS code or
 * submits a username, code and new password twice over, and the view hears of success through
 * saveSucceed with a state value.
 */
package com.dravidor.dianrui.module.login.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface EditPwdContract {
    interface View extends IView{
        void saveSucceed(int state);

    }
    interface Presenter extends IPresenter<View>{
        void sendSms(String mobile);
        void editLoginPwd(String username, String smsCode, String password, String confirmPwd);
        void LoginPwd(String username, String smsCode, String password, String confirmPwd);
    }

}
