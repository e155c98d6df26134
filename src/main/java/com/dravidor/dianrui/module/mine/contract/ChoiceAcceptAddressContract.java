/*
 * Declares the address list screen and its presenter: the presenter loads, deletes and sets a
 * default address, and the view receives the list with a success flag or is asked to reload.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.model.response.AddressResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface ChoiceAcceptAddressContract {

    interface View extends IView {
        /**
         * The presenter echoes isUpdata back from getAddrlist on success, and on failure passes
         * false with a null list.
         */
        void getAddrlistSuccess(boolean isSuccess, List<AddressResponse>responses, boolean isUpdata);
        void refreshAddrlist();
    }


    interface Presenter extends IPresenter<View> {
        void getAddrlist(boolean isUpdata);
        void deleteAddress(String id);
        void setDefaultAddress(String addId);
    }


}
