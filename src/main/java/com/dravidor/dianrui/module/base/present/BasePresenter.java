package com.dravidor.dianrui.module.base.present;

import android.app.Activity;

import com.dravidor.dianrui.model.DataManager;
import com.dravidor.dianrui.module.base.view.IView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the activity and the DataManager; the requests a presenter starts go through
 * addSubscribe and are cancelled when the view detaches, so no answer reaches a closed screen.
 */
public class BasePresenter<T extends IView> implements IPresenter<T> {

    protected T mView;
    protected Activity mActivity;
    protected DataManager dataManager;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(Activity activity, DataManager dataManager) {
        this.mActivity = activity;
        this.dataManager = dataManager;
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
        this.mView = null;
    }
}
