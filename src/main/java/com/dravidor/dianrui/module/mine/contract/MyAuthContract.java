/*
 * Declares the verification screen contract: the presenter reads and submits personal and company
 * verification details, and the view receives the personal or company result bodies once they
 * load.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.AuthCompanyResponse;
import com.dravidor.dianrui.model.response.UserAuthResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyAuthContract {

    interface View extends IView {
        void getUserAuthSuccess(UserAuthResponse body);

        void getAuthCompanySuccess(AuthCompanyResponse body);
    }


    interface Presenter extends IPresenter<View> {
        void getUserAuth();
        void getAuthCompany();
        void setAuthCompany(String companyName, String companyNumber, String companyOwner, String companyAddress);
        void setUserAuth(String realName, String number, String picHead, String picBack);
    }
}
