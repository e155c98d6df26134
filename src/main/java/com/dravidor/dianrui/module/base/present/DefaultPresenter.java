/*
 * Gives screens that send no request of their own an injectable presenter; it adds nothing to
 * BasePresenter, so attach, detach and subscription clean-up work as there.
 */
package com.dravidor.dianrui.module.base.present;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.base.contract.DefaultContract;

import javax.inject.Inject;

public class DefaultPresenter extends BasePresenter<DefaultContract.View> implements DefaultContract.Presenter {

    @Inject
    public DefaultPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }
}
