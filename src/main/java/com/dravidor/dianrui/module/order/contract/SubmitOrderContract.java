/*
 * Declares the submit-order payment contract: the presenter checks whether a payment password
 * exists, matches an entered one, loads wallet info and makes a payment, and each of these four
 * calls has one matching success callback on the view.
 */
package com.dravidor.dianrui.module.order.contract;

import com.dravidor.dianrui.model.response.CommonCodeResponse;
import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.model.response.PayResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface SubmitOrderContract {

    interface View extends IView {
        void payPswExistenceSuccess(CommonCodeResponse response);

        void matchPayPswSuccess(CommonCodeResponse response);

        void getMyWalletInfoSuccess(MyWalletResponse response);

        void paymentSuccess(PayResponse response);
    }

    interface Presenter extends IPresenter<View> {
        void payPswExistence();

        void matchPayPsw(String payPsw);

        void getMyWalletInfo();

        void payment(String mark, String orderId, String payType, String payPsw);
    }

}
