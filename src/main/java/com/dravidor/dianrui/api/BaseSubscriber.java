/*
 * Turns the Rx callbacks of an API call into two hooks, onSuccess and onFailure. onNext treats a
 * BaseResponse with status 1 as success and passes any other status, with the server message, to
 * onFailure. onError maps errors to user-facing messages.
 */
package com.dravidor.dianrui.api;

import com.dravidor.dianrui.api.httpexception.ResultException;
import com.dravidor.dianrui.application.BaseApplication;
import com.dravidor.dianrui.croe.utils.log.LogUtils;
import com.dravidor.dianrui.croe.utils.netstatus.NetUtils;
import com.dravidor.dianrui.model.response.base.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {


    private BaseSubscriber<T> simpleCallback;//自定义的回调函数

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        // This check runs first, so while offline every error reports the offline message,
        // whatever its type; -1 marks client-side failures.
        if (!NetUtils.isNetworkConnected(BaseApplication.getContext())) {
            onFailure("请打开手机网络", -1);
        } else if (e instanceof SocketTimeoutException ||
                e instanceof TimeoutException) {
            onFailure("网络超时，请检查您的网络状态", -1);
        } else if (e instanceof ConnectException) {
            onFailure("网络中断，请检查您的网络状态", -1);
        } else if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;
            LogUtils.e("error == status!=1 status == " + resultException.getErrCode());
            // Server-side status errors keep their own code, unlike the -1 used elsewhere.
            onFailure(resultException.getMsg(), resultException.getErrCode());
        } else {
            onFailure("" + e.getMessage(), -1);
            LogUtils.e("error == " + e.toString());
        }
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {

        LogUtils.e("----------------------  onNext: ");
        // T must be a BaseResponse subtype; any other item type throws ClassCastException here.
        BaseResponse baseResponse = (BaseResponse) t;
        LogUtils.e("Status==" + baseResponse.getStatus() + ",msg==" + baseResponse.getMessage());

        if (baseResponse.getStatus() == 1) {
            onSuccess(t);
        } else {
            onFailure(baseResponse.getMessage(), baseResponse.getStatus());
        }

    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String msg, int status);
}
