/*
 * Sends JSON POST requests through OkGo from one lazily created shared instance and hands each
 * outcome to an XCallBack on the main thread. A non-empty response body is logged on a new
 * background thread before delivery, while an empty body is delivered straight away. Any error is
 * delivered as a null result, which is how callers tell failure apart.
 */
package com.dravidor.dianrui.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dravidor.dianrui.croe.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class OkGoNet {

    /**
     * Marked volatile so the double-checked creation below publishes a fully built instance to
     * other threads.
     */
    private static volatile OkGoNet instance;

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread finishes the
     * request.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    //单例
    public static OkGoNet getInstance() {
        if (instance == null) {           //外层if效率高
            synchronized (OkGoNet.class) {
                if (instance == null) {  //内层if控制实例的创建
                    instance = new OkGoNet();
                }
            }
        }
        return instance;
    }

    /**
     * Every request is tagged with the shared instance, so all of them carry the same tag;
     * requestMeaning only labels the log entry.
     */
    public void Post(final String url, final String requestparams, final String requestMeaning, final XCallBack callback) {

        ((PostRequest<String>) OkGo.<String>post(url)
                .tag(this))
                .upJson(requestparams)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (!StringUtils.isEmpty(response.body())) {
                            // The body is logged off the UI thread, and the callback is posted
                            // only after the log call.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("返回数据---->", "====================================网络请求[" + requestMeaning + "]执行完毕,执行日志如下===================================\n" +
                                            "请求地址:" + url + "\n" +
                                            "发送的数据:" + requestparams +
                                            "\n服务器返回的数据>" + response.body());

                                    onSuccessResponse(response.body(), callback);

                                }
                            }).start();
                        } else {
                            onSuccessResponse(response.body(), callback);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        boolean httpError = response.getException() instanceof HttpException;

                        // Errors reach the callback as a null result, whatever the cause.
                        onSuccessResponse(null, callback);
                    }
                });
    }

    /**
     * Posts delivery to the main looper and skips it when no callback was given.
     */
    private void onSuccessResponse(final String result, final XCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onResponse(result);
                }
            }
        });
    }

    public interface XCallBack {
        void onResponse(String result);
    }
}
