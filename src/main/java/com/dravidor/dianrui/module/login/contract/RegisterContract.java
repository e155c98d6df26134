/*
 * Contract between the registration screen and its presenter: the presenter requests an SMS code
 * and submits registration, and the view receives the returned code and a success callback.
 */
package com.dravidor.dianrui.module.login.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface RegisterContract {
    interface View extends IView{
        void registerSuccess();
        void getSMS(int code);
    }
    interface Presenter extends IPresenter<View>{
        void sendYzm(String mobile);
        void register(String phone,String smsCode,String password);
    }
}
