/*
 * Pairs the address editing screen with its presenter: the form fields go to editAddress as a
 * key-value map, and saveAddressSuccess reports the result.
 */
package com.dravidor.dianrui.module.mine.contract;

import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.Map;

public interface AddAddressContract {

    interface View extends IView {
        void saveAddressSuccess();
    }


    interface Presenter extends IPresenter<View> {
        void editAddress(Map<String, String> param);
    }
}
