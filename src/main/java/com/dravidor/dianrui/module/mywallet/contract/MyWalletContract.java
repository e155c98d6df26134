/*
 * Connects the wallet screen to its presenter: the view asks getMyWalletInfo for the wallet data
 * and receives it as one MyWalletResponse through getMyWalletInfoSuccess.
 */
package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.model.response.MyWalletResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

public interface MyWalletContract {
    interface View extends IView {

        /**
         * 获取我的钱包信息
         *
         * @param myWalletResponse
         */
        void getMyWalletInfoSuccess(MyWalletResponse myWalletResponse);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 获取我的钱包信息
         */
        void getMyWalletInfo();
    }
}
