/*
 * Ties the fund detail screen to its presenter: getRecordMoney takes a month string, and the
 * records for it come back as a list through getRecordMoneySuccess.
 */
package com.dravidor.dianrui.module.mywallet.contract;

import com.dravidor.dianrui.model.response.RecordMoneyResponse;
import com.dravidor.dianrui.module.base.present.IPresenter;
import com.dravidor.dianrui.module.base.view.IView;

import java.util.List;

public interface MyWalletFlowingWaterContract {
    interface View extends IView {

        /**
         * 获取资金明细列表回调
         *
         * @param recordMoneyList
         */
        void getRecordMoneySuccess(List<RecordMoneyResponse> recordMoneyList);

    }

    /**
     * MyWalletFlowingWaterPresenter forwards the month unchanged to the data layer.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * 获取资金明细
         *
         * @param month
         */
        void getRecordMoney(String month);
    }
}
