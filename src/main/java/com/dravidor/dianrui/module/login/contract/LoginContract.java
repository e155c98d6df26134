/*
 * Contract between the login screen and its presenter: the presenter requests a verification code
 * or logs in by SMS code or by password, and on success gives the view the token together with the
 * full response.
 */
package com.dravidor.dianrui.module.login.contract;

import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface LoginContract {
    interface View extends IView{
        void loginSuccess(String token,LoginResponse response);

    }
    interface Presenter extends IPresenter<View>{
        void sendYzm(String username);
        void smsLogin(String username,String code);
        void pswLogin(String username,String psw);

    }
}
